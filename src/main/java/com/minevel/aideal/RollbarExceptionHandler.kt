/*
 * Reports uncaught crashes whose stack trace mentions the SDK package to the Rollbar item API,
 * then always hands the crash to the handler that was the default when this object was
 * constructed. The report is built as nested JSONObjects in the structure shown below, and is
 * queued through RequestManager. The POST goes out asynchronously, so uncaughtException does not
 * wait for the response.
 */
package com.minevel.aideal

import android.app.Application
import android.os.Build
import android.util.Log
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 *
 *  Data structure:
 *
 * {
 *   "access_token": "",
 *   "data": {
 *     "environment": "release",
 *     "body": {
 *       "message": {
 *         "body": "<stack trace>"
 *       },
 *       "level": "error",
 *       "timestamp": "1702978301",
 *       "code_version": 0,
 *       "platform": "android",
 *       "language": "java",
 *       "context": "refer_to_the_message",
 *       "client": {
 *         "model": "",
 *         "os_version": "",
 *         "app_version": "",
 *         "identifier": "",
 *         "build_number": ""
 *       },
 *       "custom": {
 *         "apikey": "",
 *         "uuid": "",
 *         "usid": ""
 *       }
 *     }
 *   }
 * }
 */
internal class RollbarExceptionHandler(
    private var application: Application,
    private var apikey: String,
    private var aiDealCacheStorage: AiDealCacheStorage,
    private var requestManager: RequestManager,
) : Thread.UncaughtExceptionHandler {

    companion object {
        private const val ROLLBAR_URL = "https://api.rollbar.com/api/1/item/"
        private const val LEVEL = "error"
        private const val PLATFORM = "android"
        private const val LANGUAGE = "java"
        private const val CONTEXT = "refer_to_the_message"
        private const val PACKAGE = "com.minevel.aideal"
    }

    /**
     * This is null when no default handler existed at construction, and the crash is then only
     * reported, not passed on.
     */
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler?

    init {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The check searches the whole text, including "Caused by" sections, so a frame anywhere
        // in com.minevel.aideal or one of its subpackages is enough to report.
        val stackTrace = Log.getStackTraceString(e)
        // Only crashes that pass through the SDK are reported
        if (stackTrace.contains(PACKAGE)) {
            sendException(stackTrace)
        }
        // This runs whether or not a report was sent, so the platform's normal crash handling
        // still takes place.
        defaultExceptionHandler?.uncaughtException(t, e)
    }

    private fun sendException(stacktrace: String) {
        try {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            // The timestamp is in whole seconds, for example 1702978301123 ms becomes 1702978301,
            // and it is sent as a string.
            val timestamp = System.currentTimeMillis() / 1000

            val dataJson = JSONObject().apply {
                put("access_token", "")
                put("data", JSONObject().apply {
                    put("environment", "release")
                    put("body", JSONObject().apply {
                        put("message", JSONObject().apply {
                            put("body", stacktrace)
                        })
                        put("level", LEVEL)
                        put("timestamp", "$timestamp")
                        put("code_version", packageInfo.versionCode)
                        put("platform", PLATFORM)
                        put("language", LANGUAGE)
                        put("context", CONTEXT)
                        put("client", JSONObject().apply {
                            put("model", "${Build.MANUFACTURER} ${Build.MODEL}")
                            put("os_version", "${Build.VERSION.SDK_INT}")
                            put("app_version", packageInfo.versionName)
                            put("identifier", application.packageName)
                            put("build_number", Build.VERSION.RELEASE)
                        })
                        put("custom", JSONObject().apply {
                            put("apikey", apikey)
                            // These ids come from the SDK's cache storage; if a lookup returns
                            // null, org.json's put drops that key from "custom".
                            put("uuid", aiDealCacheStorage.getString("aiDealUuid"))
                            put("usid", aiDealCacheStorage.getString("aiDealUsid"))
                        })
                    })
                })
            }

            val rollbarReq = JsonObjectRequest(
                Request.Method.POST,
                ROLLBAR_URL,
                dataJson,
                { Log.w("AID", "Send exception succeeded!") },
                { e -> Log.e("AID", "Send exception failed!", e) }
            )

            // The request is only queued here; success and failure are just logged under the tag
            // "AID".
            requestManager.add(rollbarReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
