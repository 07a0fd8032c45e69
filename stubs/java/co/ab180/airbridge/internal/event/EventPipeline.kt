package co.ab180.airbridge.internal.event

import android.content.Context
import co.ab180.airbridge.ReferrerDetails
import co.ab180.airbridge.internal.Repository
import co.ab180.airbridge.internal.thirdparty.huawei.identifier.HuaweiAdvertisingIdClient
import org.koin.java.KoinJavaComponent
import java.io.Closeable

/** Stand-in for the Airbridge SDK's internal EventCollector: the app stores' install referrers. */
interface EventCollector {
    suspend fun galaxyStoreInstallReferrerDetails(): ReferrerDetails?
    suspend fun googleInstallReferrerDetails(): ReferrerDetails?
    suspend fun huaweiInstallReferrerDetails(): ReferrerDetails?
    suspend fun oneStoreInstallReferrerDetails(): ReferrerDetails?
}

/** Stand-in for the Airbridge SDK's internal EventPipeline: no store's referrer service is on this host, so each is null. */
internal class EventPipeline : EventCollector, Closeable {
    override suspend fun galaxyStoreInstallReferrerDetails(): ReferrerDetails? = null
    override suspend fun googleInstallReferrerDetails(): ReferrerDetails? = null
    override suspend fun huaweiInstallReferrerDetails(): ReferrerDetails? = null
    override suspend fun oneStoreInstallReferrerDetails(): ReferrerDetails? = null
    override fun close() = Unit
}

/** Stand-in for the Airbridge SDK's internal EventPipelineHandle: the device's ids. */
interface EventPipelineHandle {
    fun getUuid(): String
    suspend fun uuid(): String
    fun airbridgeGeneratedUUID(): String
    suspend fun googleAdvertisingIdInfo(): AdId?
    suspend fun huaweiAdvertisingIdInfo(): AdId?

    class AdId(val advertisingId: String?, val isLimited: Boolean)
}

/**
 * Stand-in for the Airbridge SDK's internal EventDispatcher, the EventPipelineHandle: the device's
 * id is the repository's; the Huawei id comes from its service when installed; there are no Google
 * Play services here.
 */
internal class EventDispatcher : EventPipelineHandle, Closeable {
    private val context by KoinJavaComponent.inject<Context>(Context::class.java)
    private val repository by KoinJavaComponent.inject<Repository>(Repository::class.java)

    override fun getUuid() = repository.deviceUuid!!
    override suspend fun uuid() = getUuid()
    override fun airbridgeGeneratedUUID() = getUuid()
    override suspend fun googleAdvertisingIdInfo(): EventPipelineHandle.AdId? = null

    override suspend fun huaweiAdvertisingIdInfo() = HuaweiAdvertisingIdClient(context)
        .takeIf { it.isHuaweiServiceInstalled() }?.request()
        ?.let { EventPipelineHandle.AdId(it.id, it.limitAdTrackingEnabled) }

    override fun close() = Unit
}

/** Stand-in for the Airbridge SDK's internal EventFilter: what placement requests send as the client. */
internal interface EventFilter {
    fun getDeviceId(): String
}

/** Stand-in (see EventFilter): the platform's HTTP user agent. */
internal class EventFilterImpl : EventFilter {
    override fun getDeviceId(): String = System.getProperty("http.agent").orEmpty()
}
