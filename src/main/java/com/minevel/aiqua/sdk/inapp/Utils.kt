/*
 * Provides in-app campaign helpers: they choose a display side from a badge, open a campaign's
 * deep link and log click and toggle events through QG. displayDeepLink marks the notification
 * clicked and logs a click only when a link is set. It then opens the link with the payload as
 * extras. A negative notification id skips event logging.
 */
package com.minevel.aiqua.sdk.inapp

import android.content.Context
import com.minevel.aiqua.sdk.AiquaUtils
import com.minevel.aiqua.sdk.inapp.model.Badge
import com.minevel.aiqua.sdk.inapp.model.InAppContent
import com.minevel.aiqua.sdk.inapp.ui.Direction
import com.syleza.sdk.QG
import org.json.JSONException
import org.json.JSONObject

const val LOG_TAG = "InAppUtils"

internal fun isBadgeDeepLink(campaign: InAppContent): Boolean {
    // True only when the campaign is killed on collapse and its badge is flagged as a deep link; a
    // null badge gives false.
    return campaign.killOnCollapse && (campaign.badge?.asDeepLink ?: false)
}

internal fun getDirectionFromPayload(badge: Badge?): Direction {
    // Determine the display direction from the badge alignment.
    return if (badge?.align == "topRight") Direction.RIGHT else Direction.LEFT
}

internal fun displayDeepLink(context: Context, campaign: InAppContent) {
    val notificationId = campaign.notificationId
    val deepLink = campaign.deepLink
    val qgTag = campaign.qgTag

    // Copies each payload entry into a HashMap for AiquaUtils.toBundle; a null payload leaves
    // extras null.
    val qgPayload = campaign.qgPayload?.let {m ->
        return@let m.keys.asSequence().associateTo(HashMap()) {
            it to m[it]
        }
    }

    val extras = qgPayload?.let { AiquaUtils.toBundle(it) }

    // The notification is marked clicked and the link opened even when deepLink is empty; only the
    // click event depends on it.
    AiquaUtils.markNotificationClicked(context, notificationId)
    if (deepLink.isNotEmpty()) {
        logClickEvent(context, notificationId, qgTag)
    }
    AiquaUtils.openDeepLink(context, deepLink, extras)
}

internal fun logClickEvent(context: Context, notificationId: Long, qgTag: String) {
    if (notificationId < 0) {
        return
    }

    try {
        val rawPayload = JSONObject()
        rawPayload.put("notificationId", notificationId)
        // An empty tag is left out of the payload rather than sent as an empty value.
        if (qgTag.isNotEmpty()){
            rawPayload.put("qgTag", qgTag)
        }
        QG.getInstance(context).logEvent("qg_inapp_clicked", rawPayload)
    } catch (t: JSONException) {
        AiquaUtils.logError(t, LOG_TAG, "Log qg_inapp_clicked failed.")
    }
}

internal fun logToggleEvent(context: Context, notificationId: Long, state: String) {
    if (notificationId < 0) {
        return
    }

    try {
        val rawPayload = JSONObject()
        rawPayload.put("notificationId", notificationId)
        rawPayload.put("state", state)
        QG.getInstance(context).logEvent("qg_inapp_toggled", rawPayload)
    } catch (t: JSONException) {
        AiquaUtils.logError(t, LOG_TAG, "Log qg_inapp_toggled failed.")
    }
}
