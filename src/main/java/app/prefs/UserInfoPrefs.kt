/*
 * Stores strings in EncryptedSharedPreferences and moves values out of plain preferences into it.
 * Each secure access rebuilds the master key and encrypted prefs through getSecurePrefs. The
 * migrate getter copies a non-empty plain value across and erases the plain copy only after
 * reading it back from the secure store, then returns the secure value.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * SharedPreferences 에서 사용하는 공통 함수
 */
object UserInfoPrefs {
    const val TAG = "사용자정보"

    private const val SECURE_PREF_NAME: String = "amore_prefs_secure"

    fun setSecureString(context: Context, key: String?, value: String?) {
        if (context == null || TextUtils.isEmpty(key)) {
            return
        }
        try {
            // apply() writes to disk in the background but updates memory at once, so the
            // read-back check in getMigrateSecurePref sees the new value.
            val secureEdit = getSecurePrefs(context).edit()
            secureEdit.putString(key, value)
            secureEdit.apply()
        } catch (_: Exception) {
        }
    }

    private fun getSecurePrefs(context: Context): SharedPreferences {
        // Keys use deterministic AES256_SIV so the same key name maps to the same stored entry,
        // and values use AES256_GCM. Building these can throw, and every caller catches it.
        val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            SECURE_PREF_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * SharedPreferences 에서 사용하는 공통 함수 (마이그레이션)
     * 일반 pref -> secure pref
     */
    fun getMigrateSecurePref(
        context: Context,
        prefName: String,
        secureKey: String,
        defaultValue: String
    ): String? {
        try {
            // 기존 값이 있으면 이관 처리
            val str = PrefHelper.getStringPref(prefName, "")
            if (!TextUtils.isEmpty(str)) {
                // secure pref 쓰기
                setSecureString(context, secureKey, str)

                // 일반 pref -> 빈 값, 쓰기
                if (getSecurePrefs(context).getString(secureKey, null) == str) {
                    // Reached only when the secure read returns exactly the copied value, so a
                    // failed encrypted write leaves the plain original in place for the next call.
                    PrefHelper.setStringPref(context, prefName, "")
                }
            }
        } catch (_: java.lang.Exception) {
        }

        return try {
            // An empty secureKey returns "" rather than defaultValue, while a failure opening the
            // secure store returns defaultValue.
            if (TextUtils.isEmpty(secureKey)) {
                ""
            } else {
                getSecurePrefs(context).getString(secureKey, defaultValue)
            }
        } catch (_: java.lang.Exception) {
            defaultValue
        }
    }

    /**
     * SharedPreferences 에서 사용하는 공통 함수 (마이그레이션)
     * 일반 pref -> secure pref
     */
    fun setMigrateSecurePref(
        context: Context,
        prefName: String,
        secureKey: String,
        str: String
    ) {
        try {
            // 기존 값이 있으면 이관 처리
            val oldValue = PrefHelper.getStringPref(prefName, "")
            // The old plain value is blanked whatever the new value is, because the new one goes
            // only to the secure store.
            if (!TextUtils.isEmpty(oldValue)) {
                // 일반 pref -> 빈 값, 쓰기
                PrefHelper.setStringPref(context, prefName, "")
            }
        } catch (_: java.lang.Exception) {
        }
        // Outside the try because setSecureString catches its own errors; an empty secureKey makes
        // this write a no-op.
        setSecureString(context, secureKey, str)
    }
}
