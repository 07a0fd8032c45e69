package app.floating

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util2.ImageUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads a floating event image into an ImageView on the UI thread and reports the
 * loaded drawable (or null on failure) to the given callback.
 */
class FloatingItemLoader(private val _context: Context) {
    suspend fun startLoad(
        bike: String,
        shrinkOption: Int?,
        shrinkFormat: String?,
        lifecycleObserver: ImageView?,
        mainCallback: (Drawable?) -> Unit
    ) = try {
        coroutineScope {
            launch {
                // With no ImageView nothing loads and mainCallback is never called.
                lifecycleObserver?.let {
                    // Integer.MIN_VALUE keeps the original image size
                    val convertShrinkOption = shrinkOption?.takeIf { i -> i > 0 }
                        ?: Integer.MIN_VALUE
                    // Without a format the url is used unchanged. Shrink option 76 stays 76; 0,
                    // negatives and null become Integer.MIN_VALUE.
                    val tailUrl = if (shrinkFormat != null) {
                        ImageUtils.getConvertShrinkUrl(bike, shrinkFormat)
                    } else bike
                    // Only an Activity context loads; any other context never calls mainCallback.
                    if (_context is Activity) {
                        (_context as Activity).runOnUiThread {
                            // into() must run on the main thread, so the request is posted there;
                            // startLoad returns before the image arrives.
                            Glide.with(_context)
                                .load(tailUrl)
                                .override(convertShrinkOption)
                                .listener(DrawableLoadListener { drawable -> mainCallback(drawable) })
                                .into(it)
                        }
                    }
                }
            }
        }
    } catch (ignored: Exception) {
    }

}
