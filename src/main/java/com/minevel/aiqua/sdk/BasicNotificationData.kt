/*
 * Wraps a notification payload and reads each field once at construction through opt getters, so
 * missing or mistyped keys yield defaults instead of throwing. Equality, hashing and the string
 * form all come from the wrapped object.
 */
package com.minevel.aiqua.sdk

import org.json.JSONArray
import org.json.JSONObject

class BasicNotificationData(private val jsonObject: JSONObject) {
    /**
     * The only mutable property; it starts from "channelId" or an empty string and can be
     * reassigned without changing the JSON.
     */
    var channelId: String = jsonObject.optString("channelId", "")
    val accentColor: String = jsonObject.optString("accentColor", "")

    init {
        jsonObject.optBoolean("pileUp", false)
    }

    val title: String = jsonObject.optString("title", "Empty title")
    val message: String = jsonObject.optString("message", "Empty message")
    val subText: String = jsonObject.optString("subText", "")
    val headsUp: Boolean = jsonObject.optBoolean("headsUp", false)
    val bgColor: String = jsonObject.optString("bgColor", "")
    val textColor: String = jsonObject.optString("textColor", "")
    val imageUrl: String = jsonObject.optString("imageUrl", "")
    val q10CF: Boolean = jsonObject.optBoolean("q10CF", false)
    /**
     * Unlike most flags here, this and compatibleNetworkType default to true when the key is
     * absent.
     */
    val resizeImage: Boolean = jsonObject.optBoolean("resize_image", true)
    val showTextOnly: Boolean = jsonObject.optBoolean("showTextOnly", false)
    /**
     * -1 means the payload has no usable "notificationId".
     */
    val notificationId: Long = jsonObject.optLong("notificationId", -1)
    val deepLink: String = jsonObject.optString("deepLink", "")
    /**
     * Null when "actions" is absent or not an array; qgPayload is null likewise when its value
     * isn't an object.
     */
    val actions: JSONArray? = jsonObject.optJSONArray("actions")
    val poll: Boolean = jsonObject.optBoolean("poll", false)
    val bigImageUrl: String = jsonObject.optString("bigImageUrl", "")
    val compatibleNetworkType: Boolean = jsonObject.optBoolean("isCompatibleNetworkType", true)
    val soundUrl: String = jsonObject.optString("soundUrl", "")
    val qgPayload: JSONObject? = jsonObject.optJSONObject("qgPayload")

    init {
        val bgColor2: String = jsonObject.optString("bgColor2", "")
        val bgGif: String = jsonObject.optString("bgGif", "")
        AiquaUtils.log(LogLevel.DEBUG,"BasicNotificationData", "jsonObject: $jsonObject")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicNotificationData) return false

        // org.json's JSONObject keeps identity equality, so two wrappers match only when they
        // share one JSONObject instance.
        if (jsonObject != other.jsonObject) return false

        return true
    }

    override fun hashCode(): Int {
        return jsonObject.hashCode()
    }

    override fun toString(): String {
        return "StandardCreative(jsonObject=$jsonObject)"
    }


}
