package co.ab180.airbridge.internal.storage.device

import android.content.Context
import android.os.Build

/** Stand-in for the Airbridge SDK's internal DeviceInfoProvider: the device's facts and aliases that the events carry. */
interface DeviceInfoProvider {
    val values: Map<String, Any?>
    fun load(context: Context)
    fun setDeviceAlias(key: String, value: String)
    fun removeDeviceAlias(key: String)
    fun clearDeviceAlias()
}

/** Stand-in (see DeviceInfoProvider): the app's package and version, the OS and the model, and the aliases set. */
internal class DeviceInfoImpl : DeviceInfoProvider {
    private val info = LinkedHashMap<String, Any?>()
    private val alias = LinkedHashMap<String, String>()

    override val values: Map<String, Any?>
        @Synchronized get() = LinkedHashMap(info).apply { put("alias", LinkedHashMap(alias)) }

    @Synchronized
    override fun load(context: Context) {
        info["packageName"] = context.packageName
        info["appVersion"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        info["osVersion"] = Build.VERSION.RELEASE
        info["deviceModel"] = Build.MODEL
    }

    @Synchronized override fun setDeviceAlias(key: String, value: String) { alias[key] = value }
    @Synchronized override fun removeDeviceAlias(key: String) { alias.remove(key) }
    @Synchronized override fun clearDeviceAlias() = alias.clear()
}
