/*
 * Receives AppsFlyer attribution callbacks. On a non-organic first launch, it forwards the
 * deferred deep link (af_dp) to EventBus as a "process_app_link" message for whichever observer
 * handles app links. App-open attribution data is only logged.
 */
package analytics.tracking

import app.data.EventBus
import app.data.MessageItem
import app.util2.AppLog
import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerAttributionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        try {
            // A missing af_status, is_first_launch or af_dp key makes !! throw, which the catch
            // logs, so nothing is posted.
            val launcheStatus = conversionData["af_status"]!!
            if (launcheStatus.toString() == "Non-organic") {
                val firstStatus = conversionData["is_first_launch"]!!
                if (firstStatus.toString() == "true") {
                    val defferDeeplink = conversionData["af_dp"]!!
                    val deferredDeeplink = defferDeeplink.toString()
                    // If no observer is registered yet, the deep link is dropped rather than
                    // queued.
                    if (EventBus.getDefault().hasObservers()) {
                        EventBus.getDefault().post(MessageItem("process_app_link", deferredDeeplink))
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.error(e)
        }
    }

    override fun onConversionDataFail(error: String) {
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
        try {
            for (attrKey in map.keys)
            {
                AppLog.debug("appsFlyer onAppOpenAttribution  : "+attrKey+" = "+map[attrKey])
            }
        } catch (e: Exception) {
        }
    }

    override fun onAttributionFailure(error: String) {
    }
}
