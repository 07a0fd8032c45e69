/*
 * Wraps a named SharedPreferences instance, fetched from the factory again on every access, with
 * typed reads and chainable writes. Writes go through the inner Editor, which hands itself to the
 * outer persist, where the configured strategy picks commit or apply. The one-shot set, remove and
 * clear each open an editor, make one change and persist it. Only String, Long, Float, Int and
 * Boolean values are supported.
 */
package com.minevel.common.prefs

import android.content.SharedPreferences
import android.util.Log
import kotlin.reflect.KClass

class PreferencesHelper(
    private val name: String,
    private val factory: PreferencesFactory,
    private val persistStrategy: PersistStrategy = PersistStrategy.COMMIT)
{
    enum class PersistStrategy { COMMIT, APPLY }

    companion object {
        val LOG_TAG: String = PreferencesHelper::class.java.simpleName
    }

    /**
     * May be null; writes then become no-ops that report false, and reads return the fallback or
     * null.
     */
    private val prefs: SharedPreferences?
        get() = factory.getSharedPreferences(name)

    /**
     * When the wrapped editor is null, every call is a no-op and persist reports false.
     */
    inner class Editor constructor(val editor: SharedPreferences.Editor?) {
        fun <T> set(key: String, value: T?): Editor {
            // A null value removes the key, so set(key, null) behaves like remove(key).
            if (value == null)
                remove(key)
            else when (value) {
                is String -> editor?.putString(key, value)
                is Long -> editor?.putLong(key, value)
                is Float -> editor?.putFloat(key, value)
                is Int -> editor?.putInt(key, value)
                is Boolean -> editor?.putBoolean(key, value)
                else -> throw RuntimeException("Value type not supported: $key => ${value.javaClass}")
            }
            return this
        }
        fun remove(key: String): Editor {
            editor?.remove(key)
            return this
        }
        fun clear(): Editor {
            editor?.clear()
            return this
        }
        fun persist() = persist(this)
    }

    private fun persist(editor: Editor): Boolean {
        if (editor.editor == null)
            return false
        try {
            // APPLY reports true without waiting for the disk write, so a failed write goes
            // unreported; COMMIT returns the real result.
            return when (persistStrategy) {
                PersistStrategy.COMMIT -> {
                    val result = editor.editor.commit()
                    if (!result)
                        Log.e(LOG_TAG, "Failed to commit shared preferences")
                    result
                }
                PersistStrategy.APPLY -> {
                    editor.editor.apply()
                    true
                }
            }
        } catch (err: Exception) {
            Log.e(LOG_TAG, "Failed to persist shared preferences", err)
            return false
        }
    }

    fun clear() = edit().clear().persist()

    fun edit(): Editor = Editor(prefs?.edit())

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, fallback: T): T {
        val p = prefs ?: return fallback
        var value = fallback
        try {
            // The getter is chosen by the fallback's runtime class, so get("n", 0) reads an Int
            // and get("n", 0L) reads a Long.
            value = when (fallback::class) {
                Boolean::class -> p.getBoolean(key, fallback as Boolean) as T
                Float::class -> p.getFloat(key, fallback as Float) as T
                Int::class -> p.getInt(key, fallback as Int) as T
                Long::class -> p.getLong(key, fallback as Long) as T
                String::class -> p.getString(key, fallback as String) as T
                else -> throw RuntimeException("Value type not supported: $key => ${fallback::class}")
            }
        } catch (err: ClassCastException) {
            // The stored value has another type: overwrite it with the fallback
            set(key, fallback)
        }
        // After a type clash, value still holds the fallback: a stored "5" read with fallback 0
        // returns 0, and the key is overwritten with 0.
        return value
    }

    fun <T> set(key: String, value: T?) {
        edit().set(key, value).persist()
    }

    fun remove(key: String) = edit().remove(key).persist()

    fun <T : Any> get(key: String, kClass: KClass<T>): T? {
        val p = prefs ?: return null
        var value: Any? = null
        // Checking contains first means the placeholder defaults below are never returned; an
        // absent key gives null.
        if (!p.contains(key))
            return null
        try {
            @Suppress("UNCHECKED_CAST")
            value = when (kClass) {
                Boolean::class -> p.getBoolean(key, false)
                Float::class -> p.getFloat(key, 0f)
                Int::class -> p.getInt(key, 0)
                Long::class -> p.getLong(key, 0)
                String::class -> p.getString(key, null) as T
                else -> throw RuntimeException("Value type not supported: $key => $kClass")
            }
        } catch (err: ClassCastException) {}
        // A type clash is swallowed and gives null, and unlike the fallback variant the stored
        // value is left untouched.
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    /**
     * Lets callers write get<Int>("count"), passing the reified class to the KClass variant.
     */
    inline operator fun <reified  T : Any> get(key: String): T? = get(key, T::class)

}
