package com.minevel.common.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens a named SharedPreferences file of the app; null when no context is at hand.
 */
fun interface PreferencesFactory {
    fun getSharedPreferences(name: String): SharedPreferences?

    companion object {
        fun of(context: Context): PreferencesFactory =
            PreferencesFactory { name -> context.getSharedPreferences(name, Context.MODE_PRIVATE) }
    }
}
