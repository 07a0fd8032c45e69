/*
 * Runnable that starts a Glide image load into ImageUtils.DrawableTarget for the given ImageView
 * and LoadFinishListener, showing a placeholder drawable while it loads.
 */
package app.util2

import android.content.Context
import android.widget.ImageView
import app.filter.listener.LoadFinishListener
import com.alvobex.amorepacificmall.R
import com.bumptech.glide.Glide

/**
 * kind is fixed by the constructor used. The Any fields are cast back in run.
 */
class CallbackTask : Runnable {
    var kind: Int
    var placeholderRes = 0
    var context: Any
    var imageView: Any
    var callback: Any

    constructor(
        placeholderRes: Int,
        context: Context,
        imageView: ImageView,
        callback: LoadFinishListener
    ) {
        kind = 0
        this.placeholderRes = placeholderRes
        this.context = context
        this.imageView = imageView
        this.callback = callback
    }

    /**
     * The only constructor sets kind 0, so every run takes that branch. A placeholderRes of 0 or
     * less falls back to R.drawable.placeholder. Glide is bound to the application context, so the
     * request follows the application lifecycle rather than an activity's.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val context1 = context as Context
                val imageView1 = imageView as ImageView
                val callback1 = callback as LoadFinishListener
                var placeholder = placeholderRes
                if (placeholderRes <= 0) {
                    placeholder = R.drawable.placeholder
                }
                Glide.with(context1.applicationContext)
                    .load(ImageUtils.shrinkUrl)
                    .placeholder(placeholder)
                    .into(ImageUtils.DrawableTarget(imageView1, callback1))
            }
        }
    }
}
