/*
 * Event name, operator text and condition list, each defaulting to empty.
 */
package com.minevel.aiqua.sdk.inapp.model

import com.minevel.aiqua.sdk.inapp.Condition

data class WhenCondition(
    val eventName: String = "",
    val operator: String = "",
    val conditions: List<Condition> = ArrayList()
)
