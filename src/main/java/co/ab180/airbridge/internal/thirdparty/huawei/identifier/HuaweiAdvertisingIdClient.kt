/*
 * Fetches a Huawei advertising ID and limit-ad-tracking flag for the BrandAdapter base class.
 * request turns the callback-based bindService into a suspending call and reads both values
 * through HuaweiAdvertisingIdBinder into Info. The other overrides supply the package check,
 * service intent and names.
 */
package co.ab180.airbridge.internal.thirdparty.huawei.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import co.ab180.airbridge.internal.adapter.brand.BrandAdapter
import co.ab180.airbridge.internal.util.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class HuaweiAdvertisingIdClient(context: Context): BrandAdapter<HuaweiAdvertisingIdClient.Info>(context) {

    companion object {
        /**
         * Ten seconds; once it passes, withTimeoutOrNull cancels the wait and request returns
         * null.
         */
        private const val TIMEOUT_MILLIS = 10000L
        private const val HWID_PACKAGE = "com.huawei.hwid"
        private const val SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
    }
    
    data class Info(
        val id: String?,
        val limitAdTrackingEnabled: Boolean
    )

    // Binds to the OpenIDS service; yields null if binding fails or the timeout passes.
    override suspend fun request(): Info? {
        return withTimeoutOrNull(TIMEOUT_MILLIS) {
            suspendCancellableCoroutine { continuation ->
                if (!bindService { huaweiIBinder ->
                        val advertisingIdBinder = HuaweiAdvertisingIdBinder(huaweiIBinder)
                        continuation.resumeSafely(Info(advertisingIdBinder.id, advertisingIdBinder.limitAdTrackingEnabled))
                    }) {
                    // When bindService returns false no callback is expected, so this resumes with
                    // null at once rather than waiting out the timeout.
                    continuation.resumeSafely(null)
                }
            }
        }
    }

    override fun isHuaweiServiceInstalled(): Boolean {
        val pm = context.packageManager
        // The returned package info is unused; only whether the lookup throws matters.
        try {
            pm.getPackageInfo(HWID_PACKAGE, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    override fun createIntent(): Intent = Intent(SERVICE_ACTION).apply {
        // Setting the package makes the intent explicit to this one app.
        setPackage(HWID_PACKAGE)
    }

    override fun getServicePackageName(): String {
        return "com.huawei.hwid"
    }

    override fun getClientName(): String {
        return "Huawei/AdvertisingIdClient"
    }

}
