/*
 * Gathers the AIQUA SDK's static helpers around one private preferences file. They cover logging
 * that hides debug messages unless debugEnabled is set, typed reads and writes of stored values,
 * an install id created on first use and persisted, SHA-256 hashing, and opening deep links. Every
 * preference helper reaches the file through the application context, so any Context passed in
 * lands in the same store.
 */
package com.minevel.aiqua.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import java.io.Closeable
import java.security.MessageDigest
import java.util.Random

/**
 * The AIQUA SDK's shared helpers: its log, its preferences file (app id, user id, endpoints,
 * stored values), hashing, and opening what a notification or in-app message links to.
 */
object AiquaUtils {
    private const val PREFS_NAME = "com.minevel.aiqua.sdk"
    private const val TAG = "AIQUA"

    @JvmStatic
    var debugEnabled = false

    @JvmStatic
    fun log(level: LogLevel, tag: String, format: String, vararg args: Any?) {
        // Debug messages are dropped unless debugEnabled is true; messages at any other level are
        // always written.
        if (level == LogLevel.DEBUG && !debugEnabled) return
        // The format step runs only when arguments are given, so a message holding a stray % with
        // no arguments is logged as it stands instead of throwing.
        val message = if (args.isEmpty()) format else String.format(format, *args)
        if (level == LogLevel.DEVELOPER_ERRORS) Log.e(tag, message) else Log.d(tag, message)
    }

    @JvmStatic
    fun logError(t: Throwable, tag: String, message: String) {
        Log.e(tag, message, t)
    }

    @JvmStatic
    fun logException(e: Exception, tag: String, message: String) {
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    /**
     * Reads from the map of all entries, so defaultValue is returned when the key is absent or
     * maps to null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getPreference(context: Context, key: String, defaultValue: T): T =
        (getPreferences(context).all[key] as? T) ?: defaultValue

    @JvmStatic
    fun <T> setPreference(key: String, value: T, context: Context) {
        getPreferences(context).edit().apply {
            // A null value removes the key; a type SharedPreferences cannot hold is stored as its
            // toString text and reads back as a String.
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    @JvmStatic
    fun clearPreferences(context: Context) {
        getPreferences(context).edit().clear().apply()
    }

    @JvmStatic
    fun loadString(context: Context, key: String): String? = getPreferences(context).getString(key, null)

    @JvmStatic
    fun saveString(key: String, value: String, context: Context) = setPreference(key, value, context)

    /** The id AIQUA knows this install by; made (with its creation time) the first time it is asked for. */
    @JvmStatic
    @Synchronized
    fun getUserId(context: Context): Long {
        // Runs under the object's lock, which renewUserId shares, so two threads asking at once
        // cannot both create an id; a stored 0 stands for no id yet.
        val stored = getPreference(context, "userId", 0L)
        if (stored > 0) return stored
        return renewUserId(context)
    }

    @JvmStatic
    @Synchronized
    fun renewUserId(context: Context): Long {
        // Masking with Long.MAX_VALUE clears the sign bit, and coerceAtLeast lifts 0 to 1, so the
        // id lies in 1..Long.MAX_VALUE; for example, a draw of -5 masks to Long.MAX_VALUE - 4.
        val id = (Random().nextLong() and Long.MAX_VALUE).coerceAtLeast(1)
        setPreference("userId", id, context)
        setPreference("userIdCreateTime", System.currentTimeMillis(), context)
        return id
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Encodes the text as UTF-8 and writes each digest byte as two lowercase hex digits, giving 64
     * characters.
     */
    @JvmStatic
    fun sha256hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Keeps the first 16 hex characters, which are the first 8 bytes of the SHA-256 digest.
     */
    @JvmStatic
    fun hash(text: String): String = sha256hash(text).take(16)

    @JvmStatic
    fun hashAppSecret(appId: String): String = sha256hash(appId)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // Any exception thrown while closing is swallowed, and a null closeable is skipped.
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun toBundle(map: Map<String, Any?>): Bundle = Bundle().apply {
        // Every value becomes a String, with null staying null, so typed values can only be read
        // back with getString.
        map.forEach { (key, value) -> putString(key, value?.toString()) }
    }

    /** Remembers that the user opened the notification, so it counts as read. */
    @JvmStatic
    fun markNotificationClicked(context: Context, notificationId: Long) {
        // The flag lives under a key built from the id; for example, notification 42 is stored as
        // clicked_42.
        setPreference("clicked_$notificationId", true, context)
    }

    @JvmStatic
    fun openDeepLink(context: Context, deepLink: String, extras: Bundle?) {
        // An empty link opens nothing.
        if (deepLink.isEmpty()) return
        try {
            // NEW_TASK allows a non-Activity context, such as the application, to start the
            // activity. Failures such as no app handling the link are logged, not thrown.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "Cannot open $deepLink", e)
        }
    }
}
