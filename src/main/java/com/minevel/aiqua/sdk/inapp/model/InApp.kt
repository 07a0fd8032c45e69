/*
 * Kept campaign list with a version number, defaulting to empty and zero.
 */
package com.minevel.aiqua.sdk.inapp.model

import androidx.annotation.Keep

@Keep
internal data class InApp(
    val campaigns: List<com.minevel.aiqua.sdk.inapp.model.Campaign> = ArrayList(),
    val versionNo: Long = 0
)
