package co.ab180.airbridge

import android.util.Log

/**
 * Stand-in for the Airbridge SDK's AirbridgeConfig (see Airbridge): the app's name and token and
 * the options the in-tree SDK reads, each at its plain default; the app sets the deferred deep link
 * listener.
 */
class AirbridgeConfig(val name: String, val token: String) {
    val customDomains: List<String> = emptyList()
    val isSdkEnabled = true
    val isAutoStartTrackingEnabled = true
    val isResetEventBufferEnabled = false
    val isSDKSignatureSecretEnabled = false
    val secretId: String? = null
    val secretKey: String? = null
    val isTrackInSessionLifeCycleEventEnabled = false
    val isTransmitEventOnBackgroundEnabled = false
    val isErrorLogCollectionEnabled = false
    val logLevel = Log.INFO
    val lifecycleIntegration: AirbridgeLifecycleIntegration? = null
    var onDeferredDeeplinkReceiveListener: OnDeferredDeeplinkReceiveListener? = null
    var onDeferredDeeplinkDetermineListener: OnDeferredDeeplinkDetermineListener? = null

    /** Told once the launch has settled whether a deferred deep link is opened. */
    fun interface OnDeferredDeeplinkDetermineListener {
        fun onLaunchDeterminedDeferredDeeplink()
    }
}

/** Stand-in (see Airbridge): a hook into the app's lifecycle; the app sets none. */
interface AirbridgeLifecycleIntegration
