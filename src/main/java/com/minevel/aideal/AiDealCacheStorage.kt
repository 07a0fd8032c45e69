/*
 * Wraps CacheStorage for the session's three keys, adding a default expiry and a typed campaign
 * state.
 */
package com.minevel.aideal

import android.app.Application
import com.minevel.common.CacheStorage

internal open class AiDealCacheStorage(application: Application) : CacheStorage(application) {

    fun putInt(key: String, value: Int) {
        // Overloads without an expiry pass a default of 7200 to the base storage.
        putInt(key, value, 7200)
    }

    fun putLong(key: String, value: Long) {
        putLong(key, value, 7200)
    }

    fun putString(key: String, value: String) {
        putString(key, value, 7200)
    }

    fun resetSession() {
        remove("aiDealUsid")
        remove("aiDealSid")
        remove("aiDealCampaignState")
    }

    fun setSessionExpires(expires: Int) {
        // Only keys that currently have a value are rewritten with the new expiry; missing keys
        // stay absent.
        getString("aiDealUsid")?.let { putString("aiDealUsid", it, expires) }
        getString("aiDealSid")?.let { putString("aiDealSid", it, expires) }
        getString("aiDealCampaignState")?.let { putString("aiDealCampaignState", it, expires) }
    }

    /**
     * A missing value reads as DEFAULT; a stored name must match a CampaignState constant, or
     * valueOf throws.
     */
    var state: CampaignState
        get() = getString("aiDealCampaignState")?.let { CampaignState.valueOf(it) }
                ?: CampaignState.DEFAULT
        set(value) = putString("aiDealCampaignState", value.getName())
}
