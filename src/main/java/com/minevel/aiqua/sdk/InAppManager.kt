/*
 * Fetches in-app campaign JSON for the device and turns it into stored campaigns and inbox
 * entries. startInApp launches a coroutine that calls getInApp, which races a network request
 * against a cached response released after timeoutMillis. Only a Fetched result with non-null meta
 * is processed: handleFirstExitPush runs first, then processInAppObject splits campaigns of type 4
 * into AiqInbox entries and passes the rest to InAppStore. The result then goes to the optional
 * callback. The Factory companion keeps one shared instance, built under a lock from the stored
 * user endpoint.
 */
package com.minevel.aiqua.sdk

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import com.minevel.aiqua.sdk.ext.awaitFirst
import com.minevel.aiqua.sdk.inapp.model.Campaign
import com.minevel.aiqua.sdk.inapp.model.InAppDataModel
import com.minevel.aiqua.sdk.model.InAppResult
import com.minevel.aiqua.sdk.repo.InAppRepository
import com.minevel.aiqua.sdk.repo.PreferenceStorage
import com.minevel.common.CacheStorage
import com.minevel.common.json.deserialization.deserialize
import com.syleza.sdk.AiqInbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.StringReader
import java.net.MalformedURLException

internal class InAppManager(
    private val application: Application,
    private val inAppRepository: InAppRepository,
    private val preferenceRepository: PreferenceStorage,
    private val sharedPreferences: SharedPreferences,
    private val inApp: InAppStore,
    private val scope: CoroutineScope = GlobalScope,
    private val timeoutMillis: Long = 10_000
) {
    /**
     * Does nothing when the response has no "inapp" object, so neither the store nor the inboxes
     * are updated in that case.
     */
    private fun processInAppObject(json: JSONObject) {
        val inAppObject = json.optJSONObject("inapp")
        inAppObject?.let {
            val jsonStr = inAppObject.toString()
            val inAppDataModel =
                StringReader(jsonStr).deserialize(InAppDataModel::class)
            val campaignList = ArrayList<Campaign>()
            val inboxMap = HashMap<String, AiqInbox>()

            inAppDataModel.campaigns.forEach { campaign ->
                val content = campaign.inApp
                // Type 4 campaigns go only to the inbox map and never reach InAppStore; every
                // other type is kept in the campaign list.
                if (content.type == 4) {
                    //process in aiq inbox object
                    if (inboxMap.size < AiqInbox.recordLimit) {
                        val currentTime = System.currentTimeMillis()
                        // Start and end times are in seconds, so they are scaled to milliseconds.
                        // For example, startTime 1_700_000_000 becomes 1_700_000_000_000 ms. The
                        // window includes its start and excludes its end.
                        if (currentTime >= content.startTime * 1000 && System.currentTimeMillis() < content.endTime * 1000) {
                            val id = "${content.notificationId}"
                            inboxMap[id] = AiqInbox.getAiqInbox(content)
                        }
                    }
                } else {
                    campaignList.add(campaign)
                }
            }

            // Both updates run even when the lists are empty, so an empty campaign array replaces
            // what was stored before.
            inApp.update(campaignList)
            AiqInbox.updateInboxes(application, inboxMap)
        }

    }

    private suspend fun getInApp(isForeground: Boolean) : InAppResult<JSONObject> {
        val appId = sharedPreferences.getString("appId", "") ?: ""
        val deviceId = "${AiquaUtils.getDeviceId(application)}"
        val isSessionStart = LifecycleRegistrar.isForeground
        val fep = sharedPreferences.getString("fep", "") ?: ""
        // The request is told the first exit push is pending while no "fep" value has been saved
        // by handleFirstExitPush.
        val isFirstExitPushPending = fep.isEmpty()
        // 86_400_000 ms is 24 hours, so the install counts as new for one day after the user id
        // was created.
        val isNewInstall =
            System.currentTimeMillis() - preferenceRepository.userIdCreateTime < 86_400_000L

        val deferredList = mutableListOf<Deferred<InAppResult<JSONObject>>>()

        scope.async {
            inAppRepository.getInApp(
                appId, deviceId, isSessionStart, isFirstExitPushPending, isNewInstall, isForeground
            )
        }.also { deferredList.add(it) }

        // A null result here means no cache entry, and then only the network request is awaited.
        val deferredCache =
            inAppRepository.getInAppSync(
                appId, deviceId, isSessionStart, isFirstExitPushPending, isNewInstall
            )
        
        // A cached result competes with the request and wins once timeoutMillis has passed
        deferredCache?.let {
            scope.async {
                delay(timeoutMillis)
                deferredCache
            }.also { deferredList.add(it) }
        }

        val result = deferredList.awaitFirst()
        // A Cached winner is swapped for the cache object itself, so the caller gets the exact
        // value read before the race.
        return if (result is InAppResult.Cached && deferredCache != null) deferredCache else result

    }

    /**
     * The first exit push is saved only once: after "fep" holds a value, later responses never
     * overwrite it. Any exception is logged and swallowed, so processInAppObject still runs.
     */
    private fun handleFirstExitPush(json: JSONObject) {
        val fep = sharedPreferences.getString("fep", "") ?: ""
        val isFirstExitPushExecuted = fep.isNotEmpty()
        try {
            LifecycleRegistrar.process(application, json)
            if (!isFirstExitPushExecuted && json.has("exit-push")) {
                val firstExitPush = json.optJSONObject("exit-push")
                AiquaUtils.log(LogLevel.DEBUG, TAG, "First exit push message: $firstExitPush")
                if (firstExitPush != null) sharedPreferences.edit { putString("fep", firstExitPush.toString()) }
            }
        } catch (e: Exception) {
            AiquaUtils.log(LogLevel.DEBUG, TAG, "Exception in fetch/add first exit push: %s", e)
        }
    }

    fun startInApp(isForeground: Boolean) {
        startInApp(isForeground, null as ((InAppResult<JSONObject>) -> Unit)?)
    }

    fun startInApp(isForeground: Boolean, callback: ResultCallback<JSONObject>) {
        startInApp(isForeground, InAppCallbackAdapter(callback))
    }

    fun startInApp(isForeground: Boolean, onResult: ((InAppResult<JSONObject>) -> Unit)?) {
        scope.launch {
            val result = getInApp(isForeground)
            // Cached results and results without meta skip all processing but are still passed to
            // onResult.
            if (result is InAppResult.Fetched && result.meta != null) {
                handleFirstExitPush(result.json)
                processInAppObject(result.json)
            }
            onResult?.invoke(result)
        }
    }

    /**
     * Lets Java-style ResultCallback users share the lambda-based startInApp path.
     */
    private class InAppCallbackAdapter(
        private val callback: ResultCallback<JSONObject>
    ) : (InAppResult<JSONObject>) -> Unit {
        override fun invoke(result: InAppResult<JSONObject>) {
            callback.onResult(result)
        }
    }

    companion object Factory {
        @Volatile
        private var inAppManager: InAppManager? = null
        private const val TAG = "k"

        @JvmStatic
        @Throws(MalformedURLException::class)
        fun createInstance(application: Application): InAppManager =
            createInstance(application, PreferenceStorage(application))

        @Throws(MalformedURLException::class)
        fun createInstance(
            application: Application,
            preferenceRepository: PreferenceStorage
        ): InAppManager {
            // Double-checked creation. The unlocked read returns quickly once an instance exists,
            // the second read inside the lock stops two threads from both building one, and
            // @Volatile makes the assignment visible to other threads.
            return inAppManager ?: run {
                synchronized(this) {
                    val appId = preferenceRepository.userEndpoint
                    // Throws before any repository or store is built, leaving the instance null so
                    // a later call can try again.
                    if (appId.isNullOrEmpty()) {
                        throw MalformedURLException("User service url is null or empty")
                    }
                    val inAppRepository = InAppRepository(appId, CacheStorage(application))
                    val sharedPreferences = AiquaUtils.getSharedPreferences(application)
                    val inApp = InAppStore.create(application)
                    inAppManager ?: InAppManager(
                        application,
                        inAppRepository,
                        preferenceRepository,
                        sharedPreferences,
                        inApp
                    ).also { inAppManager = it }
                }
            }
        }
    }
}
