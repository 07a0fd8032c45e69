package co.ab180.airbridge

import android.app.Application

/** Stand-in for the Airbridge SDK's AirbridgeInterface (see Airbridge): what AirbridgeInstance does. */
interface AirbridgeInterface {
    fun init(app: Application, config: AirbridgeConfig)
    fun enableSDK()
    fun disableSDK()
    fun startTracking()
}

/** Stand-in (see Airbridge): the device's ids, referrers and attribution, as AirbridgeDeviceInfoImpl gives them. */
interface AirbridgeDeviceInfo {
    fun clearDeviceAlias()
    fun getAirbridgeGeneratedUUID(): String
    suspend fun getAttributionResult(): Map<String, String>
    suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails?
    suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo
    suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails?
    suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo
    suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails?
    suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails?
    suspend fun getUUID(): String
    fun removeDeviceAlias(key: String)
    fun setDeviceAlias(key: String, value: String)
    fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>)
    fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>)
    fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>)
    fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>)
    fun getUUID(callback: AirbridgeCallback<String>)
}

/** Stand-in (see Airbridge): an advertising id and whether ad tracking is limited. */
data class AdvertisingIdInfo(val advertisingId: String, val isLimitAdTrackingEnabled: Boolean)
