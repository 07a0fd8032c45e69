/*
 * Same campaign list and version shape as InApp, without the Keep annotation.
 */
package com.minevel.aiqua.sdk.inapp.model

internal data class InAppDataModel(
    val campaigns: List<Campaign> = ArrayList(),
    val versionNo: Long = 0
)
