/*
 * Concrete Glide resource that reports the drawable's runtime class and an estimated byte size,
 * and has nothing to release.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

public final class DefaultDrawableResource extends DrawableResource<Drawable> {

    public DefaultDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes per intrinsic pixel, e.g. 100×50 gives 20000; a zero or negative product is
        // raised to 1.
        return Math.max(1, (4 * this.drawable.getIntrinsicWidth()) * this.drawable.getIntrinsicHeight());
    }

    @Override
    public void recycle() {
    }
}
