/*
 * Collects analytics events, profile values and user details, and uploads them in batches through
 * DataUploader. trackEvent stores events in EventDatabase, while profile and user-detail entries
 * live in in-memory JSON caches that are mirrored to PreferenceStorage and guarded by lock. A
 * single-thread scheduler calls flush at a fixed period, and trackEvent also flushes once 100
 * events are stored. flush snapshots everything through buildPayload, which empties the in-memory
 * caches. On success applyPayload deletes the sent events and drops unchanged stored entries; on
 * failure restoreCache puts back entries that were not set again meanwhile.
 */
package com.minevel.aiqua.sdk.datacollection

import android.content.Context
import com.minevel.aiqua.sdk.AiquaUtils
import com.minevel.aiqua.sdk.db.event_string.EventDatabase
import com.minevel.aiqua.sdk.repo.PreferenceStorage
import com.minevel.common.MinevelLogger
import com.minevel.common.rest.RestClientApi
import java.util.UUID
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * initialDelay and period are in seconds, as passed to scheduleAtFixedRate.
 */
class EventTracker(
    private val context: Context,
    restClient: RestClientApi,
    private val initialDelay: Long,
    private val period: Long,
    private val eventDb: EventDatabase
) {
    private val uploader: DataUploader = DataUploader(context, restClient)
    private val lock = ReentrantLock()
    private val localStore = PreferenceStorage(context)
    /**
     * One worker thread, so scheduled flushes run one after another.
     */
    private val scheduler = ScheduledThreadPoolExecutor(1)
    /**
     * Seeded from the persisted strings, so entries set before a restart but not yet uploaded go
     * into the next payload.
     */
    private var cachedProfiles = JSONObject(localStore.profileAsString)
    private var cachedUserDetails = JSONObject(localStore.userDetailsAsString)
    private var flushTask: ScheduledFuture<*>? = null

    /**
     * Set by flush and cleared only when the payload is empty or an upload callback runs.
     */
    private var isSending = false

    init {
        scheduleFlushTask()
    }

    // Remove the keys that have the same values between "incoming" and "existed" JSON objects
    private fun removeUnchanged(existed: JSONObject, incoming: JSONObject): JSONObject? {
        // Mutates and returns existed; org.json's put with a null value removes the key. Values
        // compare by toString, so 5 and "5" count as equal. Returns null only after a
        // JSONException.
        try {
            val keys = incoming.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val existedValue = existed.opt(key)
                if (existedValue != null) {
                    val incomingValue = incoming.opt(key)
                    if (incomingValue.toString() == existedValue.toString()) {
                        existed.put(key, null)
                    }
                }
            }
            return existed
        } catch (e: JSONException) {
            MinevelLogger.Loggers.e(e)
        }
        return null
    }

    private fun scheduleFlushTask() {
        // Keeps repeated calls from starting a second periodic task.
        if (flushTask != null) return
        flushTask = scheduler.scheduleAtFixedRate(
            { flush() }, initialDelay, period, TimeUnit.SECONDS
        )
    }

    fun buildPayload(): JSONObject {
        lock.lock()
        try {
            val events = JSONArray()
            // Events are only read here; they leave the database in applyPayload after a
            // successful upload.
            val eventList = eventDb.events
            for (eventString in eventList) {
                events.put(JSONObject(eventString))
            }
            val profiles = JSONObject()
            // The caches are copied key by key, so the payload keeps its entries after clearCache
            // swaps in new objects.
            var keys = cachedProfiles.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                profiles.put(key, cachedProfiles.opt(key))
            }
            val userDetails = JSONObject()
            keys = cachedUserDetails.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                userDetails.put(key, cachedUserDetails.opt(key))
            }
            // With no events and both caches empty, an empty object is returned and nothing is
            // cleared, which flush reads as nothing to send.
            if (events.length() + profiles.length() + userDetails.length() == 0) {
                return JSONObject()
            }
            val dataPoint = JSONObject()
            dataPoint.put("userId", userId)
            dataPoint.put("device", "android")
            dataPoint.put("events", events)
            dataPoint.put("profiles", profiles)
            dataPoint.put("user_details", userDetails)

            // Only memory is cleared; the persisted strings stay until setProfile, setUserDetails,
            // applyPayload or restoreCache rewrites them.
            clearCache()
            return dataPoint
        } catch (e: JSONException) {
            MinevelLogger.Loggers.e(e)
        } finally {
            lock.unlock()
        }
        // Reached only after a JSONException, with the caches left uncleared.
        return JSONObject()
    }

    @Synchronized
    fun flush() {
        // Stops a second payload from being built while the previous one is still uploading.
        if (isSending) {
            MinevelLogger.Loggers.i("The current batch of data had been collected. This collection request is skipped to avoid duplicated data.")
            return
        } else {
            isSending = true
        }

        val dataPoints = buildPayload()
        if (dataPoints.length() == 0) {
            isSending = false
            return
        }

        // isSending is reset in both callbacks, which re-enables flush once the upload settles.
        uploader.sendData(dataPoints, { result ->
            if (result) {
                MinevelLogger.Loggers.d("Sending data to server")
                applyPayload(dataPoints)
                isSending = false
            }
        }, {
            MinevelLogger.Loggers.w("Failed to send data to server. Probably because the network is not available.")
            restoreCache(dataPoints)
            isSending = false
        })
    }

    // Put back the unsent profile and user detail entries that were not set again meanwhile
    private fun restoreCache(dataPoints: JSONObject) {
        lock.lock()
        try {
            // The has(key) check lets a value set after buildPayload win; for example, a sent "a":
            // 1 is not put back when the cache already holds "a": 2.
            for ((cache, name) in listOf(cachedProfiles to "profiles", cachedUserDetails to "user_details")) {
                val sent = dataPoints.optJSONObject(name) ?: continue
                val keys = sent.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (!cache.has(key)) cache.put(key, sent.opt(key))
                }
            }
            // Both caches are written back so the restored entries survive a restart.
            localStore.profileAsString = cachedProfiles.toString()
            localStore.userDetailsAsString = cachedUserDetails.toString()
        } catch (e: JSONException) {
            MinevelLogger.Loggers.e(e)
        } finally {
            lock.unlock()
        }
    }

    fun clearCache() {
        lock.lock()
        // New empty objects replace the caches; the preference copies are not touched.
        cachedProfiles = JSONObject()
        cachedUserDetails = JSONObject()
        lock.unlock()
    }

    val userId: Long
        get() = AiquaUtils.getUserId(context)

    fun applyPayload(dataPoints: JSONObject) {
        // Each sent event is removed by passing its JSON string to the database.
        val events = dataPoints.optJSONArray("events") ?: JSONArray()
        val eventCount = events.length()
        for (i in 0 until eventCount) {
            eventDb.removeEvent(events.get(i).toString())
        }

        // Stored entries still equal to what was sent are dropped; if "a" was sent as 1 but is
        // stored as 2 by now, it stays for the next upload.
        val existedProfiles = JSONObject(localStore.profileAsString)
        val incomingProfiles = dataPoints.optJSONObject("profiles") ?: JSONObject()
        val updatedProfile = removeUnchanged(existedProfiles, incomingProfiles)
        if (updatedProfile != null) localStore.profileAsString = updatedProfile.toString()

        val existedUserDetails = JSONObject(localStore.userDetailsAsString)
        val incomingUserDetails = dataPoints.optJSONObject("user_details") ?: JSONObject()
        val updatedUserDetails = removeUnchanged(existedUserDetails, incomingUserDetails)
        if (updatedUserDetails != null) localStore.userDetailsAsString = updatedUserDetails.toString()
    }

    fun setUserDetails(details: JSONObject) {
        lock.lock()
        try {
            val keys = details.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Keys already present are overwritten; other cached keys are kept.
                cachedUserDetails.put(key, details.get(key))
            }
            // Persisted on every call so that details survive until they are uploaded.
            localStore.userDetailsAsString = cachedUserDetails.toString()
        } catch (e: JSONException) {
            MinevelLogger.Loggers.e(e, "Failed to set user details")
        } finally {
            lock.unlock()
        }
    }

    fun <T> setProfile(key: String, value: T) {
        lock.lock()
        try {
            // The value goes straight into org.json put, so it must be a type JSONObject accepts
            // or put throws.
            cachedProfiles.put(key, value)
            localStore.profileAsString = cachedProfiles.toString()
        } catch (e: JSONException) {
            MinevelLogger.Loggers.e(e, "Failed to set profile data")
        } finally {
            lock.unlock()
        }
    }

    fun trackEvent(event: JSONObject) {
        try {
            val timestamp = System.currentTimeMillis()
            // Add event uuid and qgts to the event data
            event.put("uuid", UUID.randomUUID().toString())
            // qgts holds whole seconds from the same clock reading that is stored with the event
            // in milliseconds; for example, 12345 ms gives 12.
            event.put("qgts", timestamp / 1000)
            // The caller's object is mutated, so it carries the added uuid and qgts afterwards.
            eventDb.addEvent(event, timestamp)
        } catch (e: JSONException) {
            MinevelLogger.Loggers.e(e, "Failed to add event")
        }

        // Flush immediately once 100 or more events are stored
        if (eventDb.eventCount >= 100) {
            // Runs on the caller's thread, and it returns at once if an upload is already in
            // progress.
            flush()
        }
    }
}
