/*
 * Exposes an SDK facade that forwards almost every call to EventLogger. Companion methods delegate
 * to EventLogger's static functions, while instance methods delegate to one EventLogger instance
 * stored in coordinator. Only one QG is created per process, lazily by getInstance through
 * double-checked locking on the volatile qg field, and it is built from the application context.
 * Creating the companion also registers a ShareLogger with MinevelLogger before any companion
 * member runs.
 */
package com.syleza.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.minevel.aiqua.api.RecommendationScenario
import com.minevel.aiqua.sdk.EventLogger
import com.minevel.common.MinevelLogger
import com.google.firebase.messaging.RemoteMessage
import com.syleza.api.InstanceAPI
import com.syleza.api.InternalInstanceAPI
import com.syleza.api.InternalStaticAPI
import com.syleza.api.StaticAPI
import org.json.JSONArray
import org.json.JSONObject

/**
 * The private constructor leaves the companion's getInstance as the only way to obtain a QG.
 */
class QG private constructor(context: Context) : InstanceAPI, InternalInstanceAPI
{
    // Fixed at construction, so every instance method below acts on the EventLogger tied to the
    // context given on first creation.
    private val coordinator: EventLogger = EventLogger.getInstance(context)

    companion object : StaticAPI, InternalStaticAPI
    {
        init
        {
            // Runs once, when the companion is first initialized, so the logger is added a single
            // time per class load.
            MinevelLogger.Loggers.addLogger(MinevelLogger.ShareLogger())
        }

        // @Volatile makes a QG published by one thread visible to others that read qg outside the
        // lock.
        @Volatile private var qg: QG? = null

        // Same as getInstance(context, true): a first creation through this path is recorded as
        // implicit.
        @JvmStatic override fun getInstance(context: Context): QG
        {
            return getInstance(context, true)
        }

        // The implicit flag only matters on first creation; if getInstance(ctx, false) runs first,
        // a later getInstance(ctx) returns that same instance and the flag stays false.
        fun getInstance(context: Context, implicit: Boolean): QG
        {
            // Reading the volatile field once into a local avoids a second read that another
            // thread could change in between.
            var instance: QG? = qg

            if (instance == null)
            {
                synchronized(this)
                {
                    // Checked again under the lock because another thread may have created the
                    // instance between the first check and acquiring the lock.
                    instance = qg

                    if (instance == null)
                    {
                        // Only the application context is used, so the process-wide singleton
                        // never holds a reference to an Activity.
                        instance = QG(context.applicationContext)
                        // The flag is set before assigning qg, so no thread can obtain the
                        // instance before it is configured.
                        instance!!.coordinator.setInitializedImplicitly(implicit)
                        qg = instance
                    }
                }
            }

            // Non-null here because instance was either read as non-null or assigned inside the
            // lock.
            return instance!!
        }

        @JvmStatic override fun logFcmId(context: Context)
        {
            EventLogger.logFcmId(context)
        }

        @JvmStatic override fun renewUserId(context: Context)
        {
            EventLogger.renewUserId(context)
        }

        @JvmStatic override fun isQGMessage(message: String): Boolean
        {
            return EventLogger.isQGMessage(message)
        }

        @JvmStatic override fun initializeSdk(application: Application, appId: String, senderId: String)
        {
            EventLogger.initializeSdk(application, appId, senderId)
        }

        @JvmStatic override fun initializeSdk(application: Application, appId: String)
        {
            // Without a sender id, null is passed to EventLogger in its place.
            EventLogger.initializeSdk(application, appId, null)
        }

        @JvmStatic override fun initializeSdkForHybrid(context: Context, sdkType: String, sdkVersion: String, appId: String, senderId: String)
        {
            EventLogger.initializeSdkForHybrid(context, sdkType, sdkVersion, appId, senderId)
        }

        @JvmStatic override fun initializeSdkForHybrid(context: Context, sdkType: String, sdkVersion: String, appId: String)
        {
            // Same null sender id substitution as the two-argument initializeSdk.
            EventLogger.initializeSdkForHybrid(context, sdkType, sdkVersion, appId, null)
        }

        @JvmStatic override fun fetchInboxMessages(context: Context, fetchCallback: AiqInbox.FetchCallback)
        {
            EventLogger.fetchInboxMessages(context, fetchCallback)
        }

        @JvmStatic override fun getInboxes(getUnread: Boolean, getRead: Boolean, getDeleted: Boolean): Array<AiqInbox>
        {
            return EventLogger.getInboxes(getUnread, getRead, getDeleted)
        }

        @JvmStatic override fun setInAppCurrActivity(currActivity: Activity)
        {
            EventLogger.setInAppCurrActivity(currActivity)
        }

        @JvmStatic override fun initializeInApp(application: Application)
        {
            EventLogger.initializeInApp(application)
        }

        @JvmStatic override fun updateInboxRecordLimit(limit: Int)
        {
            EventLogger.updateInboxRecordLimit(limit)
        }

        // Not marked @JvmStatic, unlike its siblings, so Java callers reach it as
        // QG.Companion.isDebugBuild().
        fun isDebugBuild(): Boolean
        {
            return EventLogger.isDebugBuild()
        }
    }

    override fun addJavaScriptInterface(webView: WebView)
    {
        coordinator.addJavaScriptInterface(webView)
    }

    override fun flush()
    {
        coordinator.flush()
    }

    // Returns an empty string without consulting coordinator.
    override fun getTrackerId(): String = ""

    // @Synchronized locks on this QG instance, so concurrent calls are serialized here; the
    // companion's renewUserId(context) takes no such lock.
    @Synchronized override fun renewUserId()
    {
        coordinator.renewUserId()
    }

    override fun disableGATracking() {}
    override fun enableGATrackingWithGAID(gaTrackerId: String) {}
    // Expression body, so it returns whatever coordinator.disableLocationTracking returns.
    override fun disableLocationTracking() = coordinator.disableLocationTracking()

    override fun setAttributionWindow(windowInSec: Long)
    {
        coordinator.setAttributionWindow(windowInSec)
    }

    override fun setClickAttributionWindow(windowInSec: Long)
    {
        coordinator.setClickAttributionWindow(windowInSec)
    }

    override fun setFirstName(firstName: String?)
    {
        coordinator.setFirstName(firstName)
    }

    override fun setLastName(lastName: String?)
    {
        coordinator.setLastName(lastName)
    }

    override fun setName(name: String?)
    {
        coordinator.setName(name)
    }

    override fun setEmail(email: String?)
    {
        coordinator.setEmail(email)
    }

    override fun setPhoneNumber(phone: String?)
    {
        coordinator.setPhoneNumber(phone)
    }

    override fun setYearOfBirth(year: Int)
    {
        coordinator.setYearOfBirth(year)
    }

    override fun setMonthOfBirth(month: Int)
    {
        coordinator.setMonthOfBirth(month)
    }

    override fun setDayOfBirth(day: Int)
    {
        coordinator.setDayOfBirth(day)
    }

    override fun setCity(city: String?)
    {
        coordinator.setCity(city)
    }

    override fun onStart() {}

    override fun onStop()
    {
        coordinator.onStop()
    }

    override fun logEvent(eventName: String)
    {
        coordinator.logEvent(eventName)
    }

    override fun logEvent(eventName: String, eventInfo: JSONObject?)
    {
        coordinator.logEvent(eventName, eventInfo)
    }

    override fun logEvent(eventName: String, value: Double)
    {
        coordinator.logEvent(eventName, value)
    }

    override fun logEvent(eventName: String, value: Double, currency: String?)
    {
        coordinator.logEvent(eventName, value, currency)
    }

    override fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?)
    {
        coordinator.logEvent(eventName, eventInfo, valueToSum)
    }

    override fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?, valueToSumCurrency: String?)
    {
        coordinator.logEvent(eventName, eventInfo, valueToSum, valueToSumCurrency)
    }

    // Unlike the other logEvent overloads, eventInfo is non-null here, so Kotlin callers cannot
    // pass null.
    override fun logEvent(eventName: String, eventInfo: JSONObject, valueToSum: Double?, valueToSumCurrency: String?, convertedName: String?, attributionEnabled: Boolean)
    {
        coordinator.logEvent(eventName, eventInfo, valueToSum, valueToSumCurrency, convertedName, attributionEnabled)
    }

    // The generic value passes through unchanged, so any check on supported types happens in
    // coordinator.
    override fun <E> setCustomUserParameter(key: String, value: E)
    {
        coordinator.setCustomUserParameter(key, value)
    }

    override fun setUserId(userId: String?)
    {
        coordinator.setUserId(userId)
    }

    override fun getStoredNotificationString(): String = coordinator.getStoredNotificationString()

    override fun deleteNotificationAtIndex(index: Int)
    {
        coordinator.deleteNotificationAtIndex(index)
    }

    override fun enablePushNotificationStorage()
    {
        coordinator.enablePushNotificationStorage()
    }

    override fun deleteStoredNotifications()
    {
        coordinator.deleteStoredNotifications()
    }

    override fun setMaxNumStoredNotifications(value: Long)
    {
        coordinator.setMaxNumStoredNotifications(value)
    }

    override fun getStoredNotifications(): JSONArray = coordinator.getStoredNotifications()

    // The Boolean result comes straight from coordinator.handleRemoteMessage.
    override fun handleRemoteMessage(message: RemoteMessage): Boolean = coordinator.handleRemoteMessage(message)

    override fun handleRemoteMessagePayload(messageString: String)
    {
        coordinator.handleRemoteMessagePayload(messageString)
    }

    override fun displayInAppCampaign(activity: Activity, campaign: JSONObject)
    {
        coordinator.displayInAppCampaign(activity, campaign)
    }

    override fun hideInAppCampaigns()
    {
        coordinator.hideInAppCampaigns()
    }

    override fun hideInApp(activity: Activity)
    {
        coordinator.hideInApp(activity)
    }

    override fun setUtmSource(utmSource: String?)
    {
        coordinator.setUtmSource(utmSource)
    }

    override fun setUtmMedium(utmMedium: String?)
    {
        coordinator.setUtmMedium(utmMedium)
    }

    override fun setUtmCampaign(utmCampaign: String?)
    {
        coordinator.setUtmCampaign(utmCampaign)
    }

    override fun setUtmTerm(utmTerm: String?)
    {
        coordinator.setUtmTerm(utmTerm)
    }

    override fun setUtmContent(utmContent: String?)
    {
        coordinator.setUtmContent(utmContent)
    }

    override fun getRecommendationForModelUserToProduct(completion: Completion) {}
    override fun getRecommendationForModelUserToProductWithFilter(modelID: String?, userId: String?, jsonString: String?, completion: Completion) {}

    // Maps the getRecommendation name onto coordinator's getRecommendationScenario and returns its
    // result.
    override fun getRecommendation(scenarioId: String): RecommendationScenario = coordinator.getRecommendationScenario(scenarioId)

    override fun logRecommendationClicked(scenarioId: String, timestamp: Long, productId: String, recommendationId: String)
    {
        coordinator.logRecommendationClicked(scenarioId, timestamp, productId, recommendationId)
    }

    override fun getRecommendationWithScenarioId(scenarioId: String?, product: JSONObject?, completion: CompletionHandler)
    {
        coordinator.getRecommendationWithScenarioId(scenarioId, product, completion)
    }

    // Differs from the previous overload only in taking a Completion instead of a
    // CompletionHandler; Kotlin resolves between them by the callback's static type.
    override fun getRecommendationWithScenarioId(scenarioId: String?, product: JSONObject?, completion: Completion)
    {
        coordinator.getRecommendationWithScenarioId(scenarioId, product, completion)
    }

    // This variant takes a userId and a filter instead of a product object.
    override fun getRecommendationWithScenarioId(scenarioId: String?, userId: String?, filter: JSONObject?, completion: CompletionHandler)
    {
        coordinator.getRecommendationWithScenarioId(scenarioId, userId, filter, completion)
    }

    override fun enablePushBooster() {}
}
