/*
 * Static helpers that forward Size and SizeF values to the matching Bundle put methods for
 * bundleOf.
 */
package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object BundleSize {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
