/*
 * Forwards an IBinder to Bundle.putBinder through a static helper that bundleOf uses.
 */
package bundle

import android.os.Bundle
import android.os.IBinder

internal object BundleBinder {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
        bundle.putBinder(key, value)
    }
}
