/*
 * Reports the device's AdServices SDK extension version, or 0 before Android R.
 */
package app.adservices

import android.os.Build
import android.os.ext.SdkExtensions

object AdServicesVersion {
    fun version(): Int =
        when {
            // SdkExtensions exists only from R, hence the guard.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> AdServicesExtension.adServicesVersion
            else -> 0
        }

    object AdServicesExtension {
        val adServicesVersion: Int
            get() = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }
}
