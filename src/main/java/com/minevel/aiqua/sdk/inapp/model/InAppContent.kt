package com.minevel.aiqua.sdk.inapp.model

import com.minevel.aiqua.sdk.inapp.precondition.Precondition
import com.minevel.common.json.deserialization.deserialize
import com.minevel.common.json.serialization.serialize

/**
 * Every property has a default, so an instance can be built with no arguments. The data class
 * copy() is shallow and shares collections such as displayHistory and qgPayload, while clone()
 * copies through serialization, so a new field must survive that round trip. equals and hashCode
 * include the var flags, so changing shown or expanded changes both.
 */
data class InAppContent (
    val notificationId: Long = -1L,

    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val messageNo: Long = 0L,

    // show once control
    val showOnce: Boolean = false,

    val showOverlay: Boolean = true,

    // whether this content should be shown or not
    var shown: Boolean = false,

    // whether it should be expanded when being shown
    var expanded: Boolean = false,

    // if the on close is pressed, mark flag to no longer auto show
    var closePermanent: Boolean = false,

    val badgeCloseButton: Boolean = false,

    var killOnCollapse: Boolean = false,

    var sendReceipt: Boolean = true,

    // if true, remove the message on deep link click
    var killOnDeepLinkClick: Boolean = false,

    // if true, show the close button for the in app message
    val creativeCloseButton: Boolean = false,

    val maxNumTimesToShow: Int = -1,

    val cycle: Int = 0,
    val msgInterval: Int = 0,
    val frequency: Int = 0,

    // action type of the inapp message
    val type: Int = -1,

    var margin: Float = 0F,

    val delayTime: Int = 0,

    val deepLink: String = "",
    val qgTag: String = "",
    val icon: String = "",
    val text: String = "",

    // gravity top or bottom
    val gravity: String = "",

    val variantName: String = "",

    val htmlCreative: String = "",
    val image: String = "",

    val title: String = "",

    val qgPayload: Map<String, Any>? = null,

    val displayHistory: List<Long> = mutableListOf(),

    val whenCond: WhenCondition = WhenCondition(),

    val fbCreative: FBCreative? = null,

    val preconditions: Precondition? = null,

    var badge: Badge? = null,

): Cloneable {

    // deep copy through a serialization round trip
    public override fun clone(): InAppContent = deserialize<InAppContent>(
        serialize(this),
        InAppContent::class
    )
}
