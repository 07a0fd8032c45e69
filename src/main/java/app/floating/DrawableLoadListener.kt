/*
 * Turns a Glide drawable request's outcome into one callback: it passes the drawable on success
 * and null on failure.
 */
package app.floating

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DrawableLoadListener(val callback: ((Drawable?) -> Unit)?) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // With no callback set, the failure is still consumed silently.
        callback?.invoke(null)
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback?.invoke(resource)
        // Returning true tells Glide the event is handled, so Glide does not put the drawable into
        // the target itself; the callback must do that.
        return true
    }
}
