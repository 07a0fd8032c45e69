/*
 * Loads url as a bitmap, resized to a size-by-size square and center-cropped, into an
 * ActivityBitmapTarget, showing placeholderRes while loading and on error.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public final class GlideSizedRunnable implements Runnable {
    public final Context context;
    public final String url;
    public final ImageView target;
    public final int placeholderRes;
    public final int size;

    /**
     * The parameter order differs from the field order: placeholderRes and size come first, url
     * last.
     */
    public GlideSizedRunnable(int placeholderRes, int size, Context context, ImageView target, String url) {
        this.context = context;
        this.url = url;
        this.placeholderRes = placeholderRes;
        this.size = size;
        this.target = target;

    }

    @Override
    public final void run() {
        // context must be an Activity or this cast throws ClassCastException.
        RequestBuilder<Bitmap> rb=Glide.with(((Activity) context).getApplicationContext())
                .asBitmap()
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes);

        // With size 200 the bitmap is requested at 200x200, and the longer side is cropped to fit.
        rb.override(size,size).centerCrop().into(new ImageUtils.ActivityBitmapTarget(placeholderRes, context, target));

    }
}
