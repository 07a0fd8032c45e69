/*
 * Loads the shared ImageUtils.shrinkUrl, read at run time rather than at construction, as a bitmap
 * into a RoundBitmapTarget that receives the circular flag, with a transparent placeholder. The
 * mode only decides whether an error drawable is also set. Both branches bind Glide to the
 * application context of an Activity.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.alvobex.amorepacificmall.R;

import com.bumptech.glide.Glide;

public final class ImageLoadRunnable implements Runnable {

    public final Context context;
    /**
     * Only 0 is distinguished; any other value, negatives included, takes the default branch.
     */
    public final int mode;
    public final ImageView target;
    public final boolean circular;

    public ImageLoadRunnable(Context context, ImageView target, int mode, boolean circular) {
        this.mode = mode;
        this.context = context;
        this.circular = circular;
        this.target = target;
    }

    @Override
    public final void run() {

        // Mode 0 also shows the transparent placeholder on error and uses ImageUtils.RoundBitmapTarget. Every
        // other mode sets no error image and uses the same target.
        switch (mode) {
            case 0:
                // context must be an Activity or this cast throws ClassCastException.
                Glide.with(((Activity) context).getApplicationContext())
                        .asBitmap()
                        .load(ImageUtils.shrinkUrl)
                        .error(R.drawable.placeholder_tran)
                        .placeholder(R.drawable.placeholder_tran)
                        .into(new ImageUtils.RoundBitmapTarget(context, circular, target));
                break;

            default:
                Glide.with(((Activity) context).getApplicationContext())
                        .asBitmap()
                        .load(ImageUtils.shrinkUrl)
                        .placeholder(R.drawable.placeholder_tran)
                        .into(new ImageUtils.RoundBitmapTarget(context, circular, target));
                break;
        }

    }
}
