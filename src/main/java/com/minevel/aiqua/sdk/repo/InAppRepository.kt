/*
 * Builds an in-app request URL from the caller's flags and returns the server's JSON for it,
 * keeping each response in CacheStorage under a key derived from that exact URL. getInAppSync only
 * reads the cache and never touches the network. getInApp holds a mutex while it checks the cache,
 * fetches on the executor if needed and writes the result back. It reports every outcome as an
 * ApiResult instead of throwing.
 */
package com.minevel.aiqua.sdk.repo

import android.net.Uri
import com.minevel.aiqua.sdk.HttpClient
import com.minevel.aiqua.sdk.JsonResponseParser
import com.minevel.aiqua.sdk.AiquaUtils
import com.minevel.aiqua.sdk.model.ApiResult
import com.minevel.common.CacheStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class InAppRepository(
    private val userServerUrl: String,
    private val cacheStorage: CacheStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val httpClient: HttpClient = HttpClient(),
    private val executor: Executor = Executors.newSingleThreadExecutor()
) {

    /**
     * Holds concurrent getInApp calls back until the current cache check, fetch and write finish,
     * so a later caller can find the entry the earlier one just wrote.
     */
    private val mutex = Mutex()

    /**
     * Returns null when nothing is cached for these flags. It passes isSync = true to the cache
     * read, unlike getInApp.
     */
    fun getInAppSync(
        appId: String, userId: String, pushNotifications: Boolean, exitPush: Boolean, firstTime: Boolean
    ): ApiResult<JSONObject>? {
        val url = buildUrl(appId, userId, pushNotifications, exitPush, firstTime)
        val cacheValue = readCache(url, true)
        return if (cacheValue != null) {
            ApiResult.Success(cacheValue, null)
        } else {
            null
        }
    }

    /**
     * With skipCache true the cache is not read, but the fresh response is still written. A cache
     * hit returns a null duration. Any exception from the fetch or the cache write becomes
     * ApiResult.Failure.
     */
    suspend fun getInApp(
        appId: String, userId: String, pushNotifications: Boolean, exitPush: Boolean, firstTime: Boolean, skipCache: Boolean
    ): ApiResult<JSONObject> = withContext(dispatcher) {
        val url = buildUrl(appId, userId, pushNotifications, exitPush, firstTime)
        mutex.withLock {
            try {
                if (!skipCache) {
                    val cacheValue = readCache(url, false)
                    if (cacheValue != null) {
                        return@withContext ApiResult.Success(cacheValue, null)
                    }
                }
                // The duration covers only the network call, not the cache read or write.
                val startTimeMillis = System.currentTimeMillis()
                val resp = fetchJsonAsync(url)
                val durationMs = System.currentTimeMillis() - startTimeMillis
                writeCache(url, resp)
                ApiResult.Success(resp, durationMs)
            } catch (e: Exception) {
                ApiResult.Failure(e)
            }
        }
    }

    // Runs the request on the executor and resumes the caller with its result.
    private suspend fun fetchJsonAsync(url: URL): JSONObject = suspendCoroutine { continuation ->
        executor.execute(InAppFetchTask(continuation, this, url))
    }

    /**
     * Runs on the executor thread and hands the parsed JSON, or the thrown exception, back to the
     * suspended caller. An exception then surfaces inside getInApp's try block.
     */
    private class InAppFetchTask(
        private val continuation: Continuation<JSONObject>,
        private val repository: InAppRepository,
        private val url: URL
    ) : Runnable {

        override fun run() {
            try {
                continuation.resume(repository.httpClient.execute(url, JsonResponseParser()))
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * The key is "in_app_" plus the first eight characters of the URL's SHA-256 hash, so each
     * distinct combination of parameters gets its own entry.
     */
    private fun getCacheKey(url: URL): String = buildString {
        append("in_app_")
        append(AiquaUtils.sha256hash(url.toString()).take(8))
    }

    /**
     * For example, pushNotifications = true, exitPush = false and firstTime = false yield
     * ...&pushNotifications=1&firstTime=0. exitPush is appended only when true, while the other
     * two flags are always present.
     */
    private fun buildUrl(
        appId: String, userId: String, pushNotifications: Boolean, exitPush: Boolean, firstTime: Boolean
    ): URL = URL(Uri.parse(userServerUrl).buildUpon().apply {
        appendQueryParameter("device", "android")
        appendQueryParameter("appId", appId)
        appendQueryParameter("userId", userId)
        appendQueryParameter("inapp", "1")
        appendQueryParameter("pushNotifications", if (pushNotifications) "1" else "0")
        if (exitPush) {
            appendQueryParameter("exitPush", "1")
        }
        appendQueryParameter("firstTime", if (firstTime) "1" else "0")
    }.toString())

    private fun readCache(url: URL, isSync: Boolean): JSONObject? = cacheStorage.getJSONObject(getCacheKey(url), null, isSync)

    /**
     * Uses the same key as readCache so later reads for the same URL find this entry. The value
     * 300 is passed to CacheStorage as given.
     */
    private fun writeCache(url: URL, value: JSONObject) = cacheStorage.putJSONObject(getCacheKey(url), value, 300)
}
