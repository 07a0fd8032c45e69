package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.TrackingController
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.TriggerType
import co.ab180.airbridge.internal.util.DeeplinkUtils
import org.koin.core.context.stopKoin

/**
 * Stand-in for the Airbridge attribution SDK's facade (no registry here serves the SDK): only the
 * members the app calls. It hands on to the in-tree SDK: init starts an AirbridgeInstance, events
 * and the user go to its TrackingController, device aliases to AirbridgeDeviceInfoImpl.
 */
object Airbridge {
    private var instance: AirbridgeInstance? = null
    private var user: AirbridgeUser = AirbridgeUserNullImpl()
    private var deviceInfo: AirbridgeDeviceInfo? = null

    private val tracker: TrackingController?
        get() = instance?.koin?.getOrNull<TrackingController>()

    /** One SDK a process: a second start (a test's new Application) first closes the one before. */
    @JvmStatic
    @Synchronized
    fun init(app: Application, config: AirbridgeConfig) {
        instance?.disableSDK()
        stopKoin()
        val sdk = AirbridgeInstance().also { it.init(app, config) }
        instance = sdk
        user = TrackedUser()
        deviceInfo = sdk.koin.run { AirbridgeDeviceInfoImpl(get(), get(), get(), get()) }
    }

    /**
     * Hands the Airbridge link the app was opened with (one carrying airbridge_referrer, as the
     * app's callback checks) to the callback; false when there is none.
     */
    @JvmStatic
    fun getDeeplink(intent: Intent?, callback: AirbridgeCallback<Uri>): Boolean {
        val uri = intent?.data?.takeIf {
            DeeplinkUtils.isDeeplinkLaunch(intent.action, intent.dataString) && it.query?.contains("airbridge_referrer") == true
        }
        if (uri != null) callback.onSuccess(uri)
        callback.onComplete()
        return uri != null
    }

    @JvmStatic
    fun trackEvent(
        category: String, action: String?, label: String?, value: Double?,
        customAttributes: Map<String, Any>?, semanticAttributes: Map<String, Any?>?
    ) {
        tracker?.trackEvent(EventType.CUSTOM, TriggerType.USER, Event(category).also {
            it.action = action
            it.label = label
            it.value = value
            it.customAttributes = customAttributes?.toMutableMap()
            it.semanticAttributes = semanticAttributes?.let { m ->
                LinkedHashMap<String, Any>().apply { m.forEach { (k, v) -> if (v != null) put(k, v) } }
            }
        })
    }

    @JvmStatic
    fun getCurrentUser(): AirbridgeUser = user

    @JvmStatic
    fun setDeviceAlias(key: String, value: String) {
        deviceInfo?.setDeviceAlias(key, value)
    }

    /** The started SDK's user: each change goes to the tracker, which sends it with the events. */
    private class TrackedUser : AirbridgeUser {
        override var id: String? = null
            set(v) { field = v; push() }
        override var email: String? = null
            set(v) { field = v; push() }
        override var phone: String? = null
            set(v) { field = v; push() }
        override val attributes = LinkedHashMap<String, Any>()
        override val alias = LinkedHashMap<String, String>()

        override fun setAttribute(key: String, value: String) = put(key, value)
        override fun setAttribute(key: String, value: Int) = put(key, value)
        override fun setAttribute(key: String, value: Float) = put(key, value)
        override fun setAttribute(key: String, value: Long) = put(key, value)
        override fun setAttribute(key: String, value: Boolean) = put(key, value)
        override fun removeAttribute(key: String) { attributes.remove(key); push() }
        override fun clearAttributes() { attributes.clear(); push() }
        override fun setAlias(key: String, value: String) { alias[key] = value; push() }
        override fun removeAlias(key: String) { alias.remove(key); push() }
        override fun clearAlias() { alias.clear(); push() }

        private fun put(key: String, value: Any) { attributes[key] = value; push() }

        private fun push() = synchronized(Airbridge) {
            tracker?.setUserAttributes(id, email, phone, LinkedHashMap(alias), LinkedHashMap(attributes))
        }
    }
}
