/*
 * Declares the SDK calls that need no instance, the companion side of QG: getInstance returns a QG
 * for a context, and the rest cover setup, the FCM token, checks on push messages, in-app setup
 * and inboxes.
 */
package com.syleza.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.minevel.aiqua.api.RecommendationScenario
import com.syleza.sdk.AiqInbox
import com.syleza.sdk.Completion
import com.syleza.sdk.CompletionHandler
import com.syleza.sdk.QG
import org.json.JSONArray
import org.json.JSONObject

/**
 * What the AIQUA SDK offers without an instance (QG's companion): setting up, push messages, inboxes.
 */
interface StaticAPI {
    fun getInstance(context: Context): QG
    fun logFcmId(context: Context)
    fun renewUserId(context: Context)
    fun isQGMessage(message: String): Boolean
    /**
     * Each initializer comes with and without senderId; the hybrid ones also carry the wrapping
     * SDK's type and version.
     */
    fun initializeSdk(application: Application, appId: String, senderId: String)
    fun initializeSdk(application: Application, appId: String)
    fun initializeSdkForHybrid(context: Context, sdkType: String, sdkVersion: String, appId: String, senderId: String)
    fun initializeSdkForHybrid(context: Context, sdkType: String, sdkVersion: String, appId: String)
    fun fetchInboxMessages(context: Context, fetchCallback: AiqInbox.FetchCallback)
    /**
     * Returns an array at once, unlike fetchInboxMessages, which answers through
     * AiqInbox.FetchCallback.
     */
    fun getInboxes(getUnread: Boolean, getRead: Boolean, getDeleted: Boolean): Array<AiqInbox>
    fun setInAppCurrActivity(currActivity: Activity)
    fun initializeInApp(application: Application)
    fun updateInboxRecordLimit(limit: Int)
}
