package co.ab180.airbridge.internal.context

import android.content.Context
import co.ab180.airbridge.internal.storage.device.DeviceInfoProvider

/** Stand-in for the Airbridge SDK's internal ContextInitializer: has the device info read from the app's context. */
internal class ContextInitializer {
    fun initialize(context: Context, deviceInfo: DeviceInfoProvider) = deviceInfo.load(context)

    companion object {
        val instance = ContextInitializer()
    }
}
