/*
 * Loads the shared ImageUtils.shrinkUrl as a bitmap into a RoundBitmapTarget with circular always
 * on, using one drawable for both placeholder and error. The URL is read when run executes, not at
 * construction.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideBitmapRunnable implements Runnable {

    public final Context context;
    public final ImageView target;
    public final boolean circular;
    public final int placeholderRes;

    public GlideBitmapRunnable(Context context, ImageView target, int placeholderRes) {
        this.context = context;
        this.circular = true;
        this.target = target;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public final void run() {
        // context must be an Activity or this cast throws ClassCastException; Glide itself is
        // bound to the application context.
        Glide.with(((Activity) context).getApplicationContext())
                .asBitmap()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .load(ImageUtils.shrinkUrl)
                .into(new ImageUtils.RoundBitmapTarget(context, circular, target));

    }
}
