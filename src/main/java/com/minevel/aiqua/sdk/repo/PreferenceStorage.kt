/*
 * Exposes typed properties over AiquaUtils preference storage, each bound to a key constant in the
 * companion object. Every getter reads through to AiquaUtils on each access and supplies its own
 * default when nothing is stored: false, "", 0L, "{}" or null depending on the property. Writes go
 * straight back through AiquaUtils.setPreference, and no state is held in this class besides the
 * context.
 */
package com.minevel.aiqua.sdk.repo

import android.content.Context
import com.minevel.aiqua.sdk.AiquaUtils

class PreferenceStorage(private val context: Context) {

    /**
     * Reads false until markFirstLaunchInAppMatched has run. The setter is private, so callers can
     * only move this flag to true.
     */
    val isFirstLaunchInAppMatched: Boolean
        get() = AiquaUtils.getPreference(context, FIRST_LAUNCH_IN_APP_MATCHED, false)

    fun markFirstLaunchInAppMatched() {
        setFirstLaunchInAppMatched(true)
    }

    private fun setFirstLaunchInAppMatched(value: Boolean) =
        AiquaUtils.setPreference(FIRST_LAUNCH_IN_APP_MATCHED, value, context)

    /**
     * Has no setter here and yields "" when no app id is stored.
     */
    val appId: String
        get() {
            return AiquaUtils.getPreference(context, PREF_KEY_APP_ID, "")
        }

    /**
     * Defaults to 0 and is written through setErrors rather than a property setter.
     */
    val errors: Long
        get() {
            return AiquaUtils.getPreference(context, PREF_KEY_ERRORS, 0L)
        }

    /**
     * Defaults to "{}" rather than "", so a caller parsing the value as JSON gets an empty object
     * before anything is saved.
     */
    var userDetailsAsString: String
        get() {
            return AiquaUtils.getPreference(context, PREF_KEY_USER_DETAILS_AS_STRING, "{}")
        }
        set(value) = AiquaUtils.setPreference(PREF_KEY_USER_DETAILS_AS_STRING, value, context)

    /**
     * Reads 0 until a value has been set.
     */
    var userIdCreateTime: Long
        get() {
            return AiquaUtils.getPreference(context, PREF_KEY_USER_ID_CREATE_TIME, 0L)
        }
        set(value) = AiquaUtils.setPreference(PREF_KEY_USER_ID_CREATE_TIME, value, context)

    var profileAsString: String
        get() {
            return AiquaUtils.getPreference(context, PREF_KEY_PROFILE_AS_STRING, "{}")
        }
        set(value) = AiquaUtils.setPreference(PREF_KEY_PROFILE_AS_STRING, value, context)

    /**
     * The null default selects the nullable String overload of getPreference, letting callers tell
     * an unset endpoint from a stored one. The three endpoint properties below follow the same
     * pattern.
     */
    var userEndpoint: String?
        get() = AiquaUtils.getPreference(context, PREF_KEY_USER_ENDPOINT, null as String?)
        set(value) = AiquaUtils.setPreference(PREF_KEY_USER_ENDPOINT, value, context)

    var recommendationEndpoint: String?
        get() = AiquaUtils.getPreference(context, PREF_KEY_RECOMMENDATION_ENDPOINT, null as String?)
        set(value) = AiquaUtils.setPreference(PREF_KEY_RECOMMENDATION_ENDPOINT, value, context)

    var personalizationEndpoint: String?
        get() = AiquaUtils.getPreference(context, PREF_KEY_PERSONALIZATION_ENDPOINT, null as String?)
        set(value) = AiquaUtils.setPreference(PREF_KEY_PERSONALIZATION_ENDPOINT, value, context)

    var dbackEndpoint: String?
        get() = AiquaUtils.getPreference(context, PREF_KEY_DBACK_ENDPOINT, null as String?)
        set(value) = AiquaUtils.setPreference(PREF_KEY_DBACK_ENDPOINT, value, context)

    /**
     * Delegates entirely to AiquaUtils.clearPreferences. Which keys are removed is decided there,
     * not by the constants below.
     */
    fun clear() = AiquaUtils.clearPreferences(context)

    fun setErrors(value: Long) = AiquaUtils.setPreference(PREF_KEY_ERRORS, value, context)

    /**
     * Both SDK sub-fields default to "" when unset.
     */
    var sdkSubVersion: String
        get() {
            return AiquaUtils.getPreference(context, PREF_KEY_AIQ_SDK_SUB_VERSION, "")
        }
        set(value) = AiquaUtils.setPreference(PREF_KEY_AIQ_SDK_SUB_VERSION, value, context)

    var sdkSubType: String
        get() {
            return AiquaUtils.getPreference(context, PREF_KEY_AIQ_SDK_SUB_TYPE, "")
        }
        set(value) = AiquaUtils.setPreference(PREF_KEY_AIQ_SDK_SUB_TYPE, value, context)

    /**
     * These string values are the stored preference keys. Changing one makes values already saved
     * under the old key unreachable through this class.
     */
    companion object {

        private const val FIRST_LAUNCH_IN_APP_MATCHED = "firstLaunchInAppMatched"

        private const val PREF_KEY_APP_ID = "appId"

        private const val PREF_KEY_USER_ENDPOINT = "user_endpoint"

        private const val PREF_KEY_RECOMMENDATION_ENDPOINT = "recommendation_endpoint"

        private const val PREF_KEY_PERSONALIZATION_ENDPOINT = "personalization_endpoint"

        private const val PREF_KEY_DBACK_ENDPOINT = "dback_endpoint"

        private const val PREF_KEY_ERRORS = "errors"

        private const val PREF_KEY_USER_DETAILS_AS_STRING = "userDetailsAsString"

        private const val PREF_KEY_USER_ID_CREATE_TIME = "userIdCreateTime"

        private const val PREF_KEY_PROFILE_AS_STRING = "profileAsString"

        private const val PREF_KEY_AIQ_SDK_SUB_VERSION = "aiq_sdk_sub_version"

        private const val PREF_KEY_AIQ_SDK_SUB_TYPE = "aiq_sdk_sub_type"
    }
}
