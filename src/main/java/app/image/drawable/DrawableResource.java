/*
 * Glide resource wrapper holding one non-null drawable: the constructor rejects null through
 * Preconditions, initialize prepares bitmap-backed drawables for drawing, and get hands out
 * copies. Subclasses supply the class, size and recycling.
 */
package app.image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        Bitmap firstFrame;
        T drawable2 = this.drawable;

        // Only BitmapDrawable and GifDrawable have a bitmap to prepare; any other type returns
        // without work.
        if (drawable2 instanceof BitmapDrawable) {
            firstFrame = ((BitmapDrawable) drawable2).getBitmap();
        } else if (!(drawable2 instanceof GifDrawable)) {
            return;
        } else {
            firstFrame = ((GifDrawable) drawable2).getFirstFrame();
        }

        firstFrame.prepareToDraw();
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();

        // newDrawable gives each caller its own instance sharing the constant state, so bounds or
        // alpha set by one user do not reach another. Drawables without constant state are
        // returned as the one shared instance.
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public abstract Class getResourceClass();

    @Override
    public abstract int getSize();

    @Override
    public abstract void recycle();
}
