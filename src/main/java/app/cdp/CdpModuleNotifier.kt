/*
 * Hands a generic module to a CDP ready listener after casting it to the CDP module interface.
 */
package app.cdp

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleReadyListener

object CdpModuleNotifier {

    fun notifyReady(listener: CdpModuleReadyListener, module: ModuleInterface) {
        // The unchecked cast throws ClassCastException when the module is not a
        // CdpModuleInterface.
        listener.ready(module as CdpModuleInterface)
    }
}
