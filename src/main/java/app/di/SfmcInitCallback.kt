/*
 * Callback that logs the outcome of Marketing Cloud SDK initialization.
 */
package app.di

import app.util2.AppLog
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus

object SfmcInitCallback : (InitializationStatus) -> Unit {
    override fun invoke(initStatus: InitializationStatus) {
        // Only status 1 (success) and -1 (failure) are logged; any other value does nothing.
        when (initStatus.status) {
            1 -> {
                AppLog.debug("SFMCSdk", "Marketing Cloud init was successful")
            }
            -1 -> {
                AppLog.error("SFMCSdk", "Marketing Cloud failed to initialize.")
            }
        }
    }
}
