package com.minevel.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

/**
 * A key-value storage with typed values and expiration date support based on [SharedPreferences]
 */
open class CacheStorage
/**
 * Create [CacheStorage] with an [Application]
 *
 * @param application
 */
constructor(application: Application) {
    // MODE_PRIVATE keeps the file private to this app; all instances built from the same
    // application share the one NAMESPACE file.
    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(NAMESPACE, Context.MODE_PRIVATE)

    // Returns null for a missing, null-valued, unparsable or expired entry, so every getter falls
    // back to its default. With force, expiration is ignored.
    private fun getCache(key: String, force: Boolean): JSONObject? {
        try {
            // SharedPreferences.getString throws ClassCastException when the key holds a
            // non-string value. The catch below turns that into null.
            val json = sharedPreferences.getString(key, null) ?: return null
            val cache = JSONObject(json)
            if (cache.isNull(VALUE_KEY)) {
                return null
            }
            if (force) {
                return cache
            }
            // A missing or non-numeric expireAt raises JSONException, which also reads as absent.
            val expireAt = cache.getLong(EXPIRATION_KEY)
            val now = System.currentTimeMillis()
            // Strict comparison: an entry whose expireAt equals the current millisecond is still
            // returned.
            if (expireAt < now) {
                return null
            }
            return cache
        } catch (e: ClassCastException) {
            return null
        } catch (e: JSONException) {
            return null
        }

    }

    private fun put(key: String, value: Any, seconds: Int) {
        val payload = JSONObject()
        // The 1000L makes the product a Long, so large second counts don't overflow Int. For
        // example, 3600 seconds stores now + 3,600,000 ms. Zero or negative seconds gives an entry
        // that is already expired on the next read.
        payload.put(EXPIRATION_KEY, seconds * 1000L + System.currentTimeMillis())
        payload.put(VALUE_KEY, value)
        // Records the boxed class's simple name, such as "Integer", "Long" or "JSONObject". The
        // getters compare against it.
        payload.put(TYPE_KEY, value.javaClass.simpleName)

        val editor = sharedPreferences.edit()
        editor.putString(key, payload.toString())
        // apply writes to disk asynchronously, but the in-memory value is visible to the next read
        // at once.
        editor.apply()
    }

    @Throws(ClassCastException::class)
    private fun validateType(value: Any, storedType: String) {
        // org.json coerces between types, so the stored type name is what rejects a mismatch. For
        // example, getInt on a value stored with putLong compares "Integer" with "Long" and
        // throws.
        val valueType = value.javaClass.simpleName
        if (valueType != storedType) {
            throw ClassCastException("Value $value of type $storedType cannot be converted to $valueType")
        }
    }

    /**
     * Remove all keys from storage
     */
    fun clear() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Get a boolean value from storage
     *
     * @param key
     * @param defValue optional default value is null
     * @param force    optional default value is false
     * @return
     * @throws ClassCastException
     */
    @JvmOverloads
    @Throws(ClassCastException::class)
    fun getBoolean(key: String, defValue: Boolean? = null, force: Boolean = false): Boolean? {
        val cache = getCache(key, force) ?: return defValue

        try {
            val value = cache.getBoolean(VALUE_KEY)
            val type = cache.getString(TYPE_KEY)
            validateType(value, type)
            return value
        } catch (e: JSONException) {
            // Malformed payloads surface as ClassCastException, so callers handle one exception
            // type.
            throw ClassCastException(e.message)
        }

    }

    /**
     * Get an int value from storage
     *
     * @param key
     * @param defValue optional default value is null
     * @param force    optional default value is false
     * @return
     * @throws ClassCastException
     */
    @JvmOverloads
    @Throws(ClassCastException::class)
    fun getInt(key: String, defValue: Int? = null, force: Boolean = false): Int? {
        val cache = getCache(key, force) ?: return defValue

        try {
            val value = cache.getInt(VALUE_KEY)
            val type = cache.getString(TYPE_KEY)
            validateType(value, type)
            return value
        } catch (e: JSONException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * Get a [JSONObject] from storage
     *
     * @param key
     * @param defValue optional default value is null
     * @param force    optional default value is false
     * @return
     * @throws ClassCastException
     */
    @JvmOverloads
    @Throws(ClassCastException::class)
    fun getJSONObject(key: String, defValue: JSONObject? = null, force: Boolean = false): JSONObject? {
        val cache = getCache(key, force) ?: return defValue
        try {
            val value = cache.getJSONObject(VALUE_KEY)
            val type = cache.getString(TYPE_KEY)
            validateType(value, type)
            return value
        } catch (e: JSONException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * Get a long value from storage
     *
     * @param key
     * @param defValue optional default value is null
     * @param force    optional default value is false
     * @return
     * @throws ClassCastException
     */
    @JvmOverloads
    @Throws(ClassCastException::class)
    fun getLong(key: String, defValue: Long? = null, force: Boolean = false): Long? {
        val cache = getCache(key, force) ?: return defValue
        try {
            val value = cache.getLong(VALUE_KEY)
            val type = cache.getString(TYPE_KEY)
            validateType(value, type)
            return value
        } catch (e: JSONException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * Get a string value from storage
     *
     * @param key
     * @param defValue optional default value is null
     * @param force    optional default value is false
     * @return
     * @throws ClassCastException
     */
    @JvmOverloads
    @Throws(ClassCastException::class)
    fun getString(key: String, defValue: String? = null, force: Boolean = false): String? {
        val cache = getCache(key, force) ?: return defValue
        try {
            val value = cache.getString(VALUE_KEY)
            val type = cache.getString(TYPE_KEY)
            validateType(value, type)
            return value
        } catch (e: JSONException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * Put a boolean value to storage
     *
     * @param key
     * @param value
     * @param seconds expiration time in seconds
     */
    fun putBoolean(key: String, value: Boolean, seconds: Int) {
        // Boxing to Any makes javaClass yield the wrapper type, matching what the getters check.
        put(key, value as Any, seconds)
    }

    /**
     * Put an int value to storage
     *
     * @param key
     * @param value
     * @param seconds expiration time in seconds
     */
    fun putInt(key: String, value: Int, seconds: Int) {
        put(key, value as Any, seconds)
    }

    /**
     * Put a long value to storage
     *
     * @param key
     * @param value
     * @param seconds expiration time in seconds
     */
    fun putLong(key: String, value: Long, seconds: Int) {
        put(key, value as Any, seconds)
    }

    /**
     * Put a string value to storage
     *
     * @param key
     * @param value
     * @param seconds expiration time in seconds
     */
    fun putString(key: String, value: String, seconds: Int) {
        put(key, value as Any, seconds)
    }

    /**
     * Put a [JSONObject] to storage
     *
     * @param key
     * @param value
     * @param seconds expiration time in seconds
     */
    fun putJSONObject(key: String, value: JSONObject, seconds: Int) {
        put(key, value as Any, seconds)
    }

    /**
     * Remove the value by key
     *
     * @param key
     */
    fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    companion object {
        private const val NAMESPACE = "minevel_cache_storage"
        private const val VALUE_KEY = "value"
        private const val EXPIRATION_KEY = "expireAt"
        private const val TYPE_KEY = "type"
    }
}
