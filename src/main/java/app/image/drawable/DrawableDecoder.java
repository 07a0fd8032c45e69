/*
 * Glide decoder that accepts every drawable and wraps it in DefaultDrawableResource unchanged; the
 * target width, height and options are ignored.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable drawable, Options options) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable drawable, int width, int height, Options options) {
        // A null input yields null instead of a resource.
        if (drawable != null) {
            return new DefaultDrawableResource(drawable);
        }
        return null;
    }
}
