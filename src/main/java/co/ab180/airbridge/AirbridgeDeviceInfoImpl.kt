/*
 * Exposes device identifiers, advertising-id info, install referrer details, attribution results
 * and device aliases by passing each request to one of four injected collaborators. The suspend
 * getters convert the collaborators' results into the public ReferrerDetails and AdvertisingIdInfo
 * types. Each callback overload starts a coroutine on the main dispatcher, awaits the matching
 * suspend getter, then calls onSuccess and then onComplete. The class holds no state beyond the
 * four references.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.SessionManager
import co.ab180.airbridge.internal.event.EventCollector
import co.ab180.airbridge.internal.event.EventPipelineHandle
import co.ab180.airbridge.internal.storage.device.DeviceInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Routing: uuidProvider serves UUIDs and advertising ids, referrerInfo serves install referrers,
 * attribution serves attribution results, and preferences stores device aliases.
 */
class AirbridgeDeviceInfoImpl(
    private val uuidProvider: EventPipelineHandle,
    private val referrerInfo: EventCollector,
    private val attribution: SessionManager,
    private val preferences: DeviceInfoProvider,
) : AirbridgeDeviceInfo {

    /**
     * Runs synchronously on the caller's thread, with no coroutine involved.
     */
    override fun clearDeviceAlias() {
        preferences.clearDeviceAlias()
    }

    /**
     * Unlike getUUID, this is not a suspend function, so it can be called from plain code.
     */
    override fun getAirbridgeGeneratedUUID(): String {
        return uuidProvider.airbridgeGeneratedUUID()
    }

    override suspend fun getAttributionResult(): Map<String, String> {
        return attribution.attributionResult()
    }

    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        // A null from the collector stays null. Otherwise the referrer string, click timestamp and
        // install-begin timestamp (both in seconds) are copied in that order.
        return referrerInfo.galaxyStoreInstallReferrerDetails()
            ?.let { ReferrerDetails(it.installReferrer, it.referrerClickTimestampSeconds, it.installBeginTimestampSeconds) }
    }

    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        // A missing result falls back to an empty id with tracking not limited
        return uuidProvider.googleAdvertisingIdInfo()
            .let {
                // For example, a present result with isLimited true keeps its advertisingId and
                // sets isLimitAdTrackingEnabled to true.
                AdvertisingIdInfo(
                    advertisingId = it?.advertisingId ?: "",
                    isLimitAdTrackingEnabled = it?.isLimited ?: false,
                )
            }
    }

    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? {
        // Uses the same null-preserving field mapping as the Galaxy Store getter.
        return referrerInfo.googleInstallReferrerDetails()
            ?.let { ReferrerDetails(it.installReferrer, it.referrerClickTimestampSeconds, it.installBeginTimestampSeconds) }
    }

    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        // A missing result falls back to an empty id with tracking not limited
        return uuidProvider.huaweiAdvertisingIdInfo()
            .let {
                // Builds the result the same way as the Google variant, but from the Huawei
                // lookup.
                AdvertisingIdInfo(
                    advertisingId = it?.advertisingId ?: "",
                    isLimitAdTrackingEnabled = it?.isLimited ?: false,
                )
            }
    }

    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? {
        // A null from the collector stays null, so callers must handle the case where no details
        // are available.
        return referrerInfo.huaweiInstallReferrerDetails()
            ?.let { ReferrerDetails(it.installReferrer, it.referrerClickTimestampSeconds, it.installBeginTimestampSeconds) }
    }

    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? {
        // Uses the same null-preserving field mapping as the other referrer getters.
        return referrerInfo.oneStoreInstallReferrerDetails()
            ?.let { ReferrerDetails(it.installReferrer, it.referrerClickTimestampSeconds, it.installBeginTimestampSeconds) }
    }

    override suspend fun getUUID(): String {
        return uuidProvider.uuid()
    }

    /**
     * The key is passed through unchecked, so any validation is up to preferences.
     */
    override fun removeDeviceAlias(key: String) {
        preferences.removeDeviceAlias(key)
    }

    /**
     * Nothing here checks for duplicates. How a repeated key is handled is decided by preferences.
     */
    override fun setDeviceAlias(key: String, value: String) {
        preferences.setDeviceAlias(key, value)
    }

    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>) {
        // GlobalScope ties the work to no lifecycle, and this method returns at once. The
        // callbacks run on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // Calls the suspend overload with no arguments. onComplete is reached only after
            // onSuccess returns.
            callback.onSuccess(getAttributionResult())
            callback.onComplete()
        }
    }

    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGalaxyStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * Follows the same launch, onSuccess, onComplete order as the attribution callback.
     */
    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGoogleAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGoogleInstallReferrerDetails())
            callback.onComplete()
        }
    }

    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getHuaweiAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getHuaweiInstallReferrerDetails())
            callback.onComplete()
        }
    }

    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getOneStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * The UUID is fetched through the suspend getUUID inside the coroutine, so it never blocks the
     * caller.
     */
    override fun getUUID(callback: AirbridgeCallback<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getUUID())
            callback.onComplete()
        }
    }
}
