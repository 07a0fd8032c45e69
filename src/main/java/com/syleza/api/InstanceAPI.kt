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
 * What a QG instance offers: the user's profile, events, stored notifications, in-app campaigns and recommendations.
 */
interface InstanceAPI {
    fun addJavaScriptInterface(webView: WebView)
    fun flush()
    fun getTrackerId(): String
    fun renewUserId()
    fun disableGATracking()
    fun enableGATrackingWithGAID(gaTrackerId: String)
    fun disableLocationTracking()
    fun setAttributionWindow(windowInSec: Long)
    fun setClickAttributionWindow(windowInSec: Long)
    fun setFirstName(firstName: String?)
    fun setLastName(lastName: String?)
    fun setName(name: String?)
    fun setEmail(email: String?)
    fun setPhoneNumber(phone: String?)
    fun setYearOfBirth(year: Int)
    fun setMonthOfBirth(month: Int)
    fun setDayOfBirth(day: Int)
    fun setCity(city: String?)
    fun onStart()
    fun onStop()
    fun logEvent(eventName: String)
    fun logEvent(eventName: String, eventInfo: JSONObject?)
    fun logEvent(eventName: String, value: Double)
    fun logEvent(eventName: String, value: Double, currency: String?)
    fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?)
    fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?, valueToSumCurrency: String?)
    fun logEvent(eventName: String, eventInfo: JSONObject, valueToSum: Double?, valueToSumCurrency: String?, convertedName: String?, attributionEnabled: Boolean)
    fun <E> setCustomUserParameter(key: String, value: E)
    fun setUserId(userId: String?)
    fun getStoredNotificationString(): String
    fun deleteNotificationAtIndex(index: Int)
    fun enablePushNotificationStorage()
    fun deleteStoredNotifications()
    fun setMaxNumStoredNotifications(value: Long)
    fun getStoredNotifications(): JSONArray
    fun handleRemoteMessage(message: RemoteMessage): Boolean
    fun handleRemoteMessagePayload(messageString: String)
    fun displayInAppCampaign(activity: Activity, campaign: JSONObject)
    fun hideInAppCampaigns()
    fun hideInApp(activity: Activity)
    fun setUtmSource(utmSource: String?)
    fun setUtmMedium(utmMedium: String?)
    fun setUtmCampaign(utmCampaign: String?)
    fun setUtmTerm(utmTerm: String?)
    fun setUtmContent(utmContent: String?)
    fun getRecommendationForModelUserToProduct(completion: Completion)
    fun getRecommendationForModelUserToProductWithFilter(modelID: String?, userId: String?, jsonString: String?, completion: Completion)
    fun getRecommendation(scenarioId: String): RecommendationScenario
    fun logRecommendationClicked(scenarioId: String, timestamp: Long, productId: String, recommendationId: String)
    fun getRecommendationWithScenarioId(scenarioId: String?, product: JSONObject?, completion: CompletionHandler)
    fun getRecommendationWithScenarioId(scenarioId: String?, product: JSONObject?, completion: Completion)
    fun getRecommendationWithScenarioId(scenarioId: String?, userId: String?, filter: JSONObject?, completion: CompletionHandler)
    fun enablePushBooster()
}
