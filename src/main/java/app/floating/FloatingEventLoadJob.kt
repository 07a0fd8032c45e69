/*
 * Starts loading an event image for an ImageView through the event's cache, and swallows any
 * exception thrown while starting.
 */
package app.floating

import android.widget.ImageView
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingEvent

suspend fun FloatingEvent.loadFloatingEvent(url: String, imageView: ImageView) = try {
    // A failed load gives the callback null, so onLoaded then reports false.
    eventCache.startLoad(
        bike = url,
        shrinkOption = 76,
        shrinkFormat = "100:*",
        lifecycleObserver = imageView,
        mainCallback = {
            setView(it)
            onLoaded?.invoke(it != null)
        }
    )
} catch (e: Exception) {
}
