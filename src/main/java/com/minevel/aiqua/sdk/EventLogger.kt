/*
 * Serves as a process-wide instance, built on the application context, that routes an app's calls
 * to the SDK's parts. Profile setters and logEvent feed the EventTracker queue. Each logged event
 * is also matched against stored in-app campaigns, whose badges are added to the activity last
 * recorded in currentActivity. Incoming pushes are checked for a QG source, optionally kept in a
 * bounded JSON list in preferences, shown as notifications and logged back as events.
 * Recommendation calls build a fresh client from the endpoints that initializeSdk's remote config
 * stores.
 */
package com.minevel.aiqua.sdk

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.minevel.aiqua.api.RecommendationScenario
import com.minevel.aiqua.api.model.ProductsResponse
import com.minevel.aiqua.api.model.TagsResponse
import com.minevel.aiqua.api.request.PopularTagsRequest
import com.minevel.aiqua.api.request.ProductToTagsRequest
import com.minevel.aiqua.api.request.Request
import com.minevel.aiqua.api.request.TagToTagsRequest
import com.minevel.aiqua.api.request.TagsToProductsRequest
import com.minevel.aiqua.api.request.UserToTagsRequest
import com.minevel.aiqua.recommendation.RecommendationApiClient
import com.minevel.aiqua.sdk.datacollection.EventTracker
import com.minevel.aiqua.sdk.db.event_string.EventDatabase
import com.minevel.aiqua.sdk.inapp.InAppActionListener
import com.minevel.aiqua.sdk.inapp.displayDeepLink
import com.minevel.aiqua.sdk.inapp.model.InAppContent
import com.minevel.aiqua.sdk.inapp.ui.BadgeLayout
import com.minevel.aiqua.sdk.notification.NotificationChannelManager
import com.minevel.aiqua.sdk.remoteconfig.RemoteConfigRemoteService
import com.minevel.aiqua.sdk.repo.PreferenceStorage
import com.minevel.common.json.deserialization.deserialize
import com.minevel.common.rest.RestClient
import com.syleza.qg.R
import com.syleza.sdk.AiqInbox
import com.syleza.sdk.Completion
import com.syleza.sdk.CompletionHandler
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The AIQUA SDK's engine behind QG: the user's profile and events (queued by EventTracker and
 * uploaded to the data endpoint), the app's stored push notifications, push display, in-app
 * campaigns shown when a logged event matches them, inboxes and recommendations.
 */
class EventLogger private constructor(private val context: Context) {
    private val preferences = PreferenceStorage(context)
    private val restClient = RestClient()
    /**
     * Shared by the profile setters, logEvent, flush and logFcmId, so all of them feed one queue
     * backed by one EventDatabase.
     */
    private val tracker = EventTracker(context, restClient, 10, 30, EventDatabase(context))
    /**
     * One worker thread builds in-app badges one at a time, off the UI thread.
     */
    private val inAppWorker = Executors.newSingleThreadExecutor()
    private var initializedImplicitly = true

    fun setInitializedImplicitly(implicit: Boolean) {
        initializedImplicitly = implicit
    }

    // --- the user's profile ---

    fun <E> setCustomUserParameter(key: String, value: E) = tracker.setProfile(key, value)
    /**
     * Each setter writes one fixed profile key through the tracker, and a null value is passed on
     * as given.
     */
    fun setUserId(userId: String?) = tracker.setProfile("user_id", userId)
    fun setFirstName(firstName: String?) = tracker.setProfile("first_name", firstName)
    fun setLastName(lastName: String?) = tracker.setProfile("last_name", lastName)
    fun setName(name: String?) = tracker.setProfile("name", name)
    fun setEmail(email: String?) = tracker.setProfile("email", email)
    fun setPhoneNumber(phone: String?) = tracker.setProfile("phone_number", phone)
    fun setYearOfBirth(year: Int) = tracker.setProfile("year_of_birth", year)
    fun setMonthOfBirth(month: Int) = tracker.setProfile("month_of_birth", month)
    fun setDayOfBirth(day: Int) = tracker.setProfile("day_of_birth", day)
    fun setCity(city: String?) = tracker.setProfile("city", city)
    fun setUtmSource(utmSource: String?) = tracker.setProfile("utm_source", utmSource)
    fun setUtmMedium(utmMedium: String?) = tracker.setProfile("utm_medium", utmMedium)
    fun setUtmCampaign(utmCampaign: String?) = tracker.setProfile("utm_campaign", utmCampaign)
    fun setUtmTerm(utmTerm: String?) = tracker.setProfile("utm_term", utmTerm)
    fun setUtmContent(utmContent: String?) = tracker.setProfile("utm_content", utmContent)

    fun renewUserId() {
        AiquaUtils.renewUserId(context)
    }

    fun disableLocationTracking() {
        AiquaUtils.setPreference("locationTracking", false, context)
    }

    /**
     * The window is kept in seconds as a Long preference; setClickAttributionWindow uses the same
     * form under its own key.
     */
    fun setAttributionWindow(windowInSec: Long) = AiquaUtils.setPreference("attributionWindow", windowInSec, context)

    fun setClickAttributionWindow(windowInSec: Long) = AiquaUtils.setPreference("clickAttributionWindow", windowInSec, context)

    // --- events ---

    fun logEvent(eventName: String) = logEvent(eventName, null, null, null)
    fun logEvent(eventName: String, eventInfo: JSONObject?) = logEvent(eventName, eventInfo, null, null)
    fun logEvent(eventName: String, value: Double) = logEvent(eventName, null, value, null)
    fun logEvent(eventName: String, value: Double, currency: String?) = logEvent(eventName, null, value, currency)
    fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?) = logEvent(eventName, eventInfo, valueToSum, null)
    /**
     * Replaces a null eventInfo with an empty object, sends no convertedName and turns attribution
     * on, so every shorter overload ends up as an attributed event under its own name.
     */
    fun logEvent(eventName: String, eventInfo: JSONObject?, valueToSum: Double?, valueToSumCurrency: String?) =
        logEvent(eventName, eventInfo ?: JSONObject(), valueToSum, valueToSumCurrency, null, true)

    /** Queues the event for upload and brings up the in-app campaigns it matches. */
    fun logEvent(eventName: String, eventInfo: JSONObject, valueToSum: Double?, valueToSumCurrency: String?,
                 convertedName: String?, attributionEnabled: Boolean) {
        // When convertedName is given, it replaces the uploaded name, while campaign matching
        // below still uses the original eventName. putOpt leaves vts and vtsCurr out when they are
        // null; for example, logEvent("buy", info, 9.5, null) sends vts 9.5 and no vtsCurr.
        val event = JSONObject()
            .put("eventName", convertedName ?: eventName)
            .put("parameters", eventInfo)
            .putOpt("vts", valueToSum)
            .putOpt("vtsCurr", valueToSumCurrency)
            .put("attribution", attributionEnabled)
        tracker.trackEvent(event)
        // Matching runs on the calling thread for every event. Each match goes to showInApp, which
        // shows nothing while no activity is recorded.
        InAppStore.create(context.applicationContext as Application).matching(eventName, eventInfo).forEach { showInApp(it) }
    }

    /** The SDK's own diagnostics, as an event. */
    fun log(payload: JSONObject) = logEvent("qg_sdk_log", payload)

    fun logDeepLink(uri: String) = logEvent("deep_link_opened", JSONObject().put("url", uri))

    fun logRecommendationClicked(scenarioId: String, timestamp: Long, productId: String, recommendationId: String) =
        logEvent("qg_recommendation_clicked", JSONObject().put("scenarioId", scenarioId).put("timestamp", timestamp)
            .put("productId", productId).put("recommendationId", recommendationId))

    fun flush() = tracker.flush()

    /**
     * Stopping only flushes the tracker, exactly as flush does.
     */
    fun onStop() = tracker.flush()

    /**
     * Pages loaded in this WebView reach JsInterface under the name QGraphJsInterface.
     */
    fun addJavaScriptInterface(webView: WebView) = webView.addJavascriptInterface(JsInterface(), "QGraphJsInterface")

    /** Lets a page log events and set profile values as the app does. */
    inner class JsInterface {
        @JavascriptInterface
        fun logEvent(eventName: String, eventInfo: String?) {
            // A missing or empty eventInfo logs the event with an empty object. Text that is not
            // valid JSON is reported as a developer error, and that event is not logged.
            try {
                this@EventLogger.logEvent(eventName, if (eventInfo.isNullOrEmpty()) null else JSONObject(eventInfo))
            } catch (e: JSONException) {
                AiquaUtils.log(LogLevel.DEVELOPER_ERRORS, TAG, "Event info is not valid JSON: %s", e)
            }
        }

        // Values from a page always arrive as strings, so they are stored as strings.
        @JavascriptInterface
        fun setCustomUserParameter(key: String, value: String?) = this@EventLogger.setCustomUserParameter(key, value)
    }

    // --- stored notifications ---

    fun enablePushNotificationStorage() = AiquaUtils.setPreference(PREF_STORE_NOTIFICATIONS, true, context)

    /**
     * The limit is applied only when the next push is stored, so lowering it trims the stored list
     * at that point, not at once.
     */
    fun setMaxNumStoredNotifications(value: Long) = AiquaUtils.setPreference(PREF_MAX_STORED, value, context)

    /**
     * Returns the text "[]" when nothing has been stored.
     */
    fun getStoredNotificationString(): String = AiquaUtils.getPreference(context, PREF_STORED, "[]")

    fun getStoredNotifications(): JSONArray = JSONArray(getStoredNotificationString())

    @Synchronized
    fun deleteNotificationAtIndex(index: Int) {
        // The list is re-read, edited and saved under the instance lock that storeNotification
        // also takes, so the two cannot overwrite each other's edits.
        val stored = getStoredNotifications()
        stored.remove(index)
        AiquaUtils.setPreference(PREF_STORED, stored.toString(), context)
    }

    fun deleteStoredNotifications() = AiquaUtils.setPreference(PREF_STORED, "[]", context)

    @Synchronized
    private fun storeNotification(data: BasicNotificationData) {
        // Nothing is stored until enablePushNotificationStorage has set the flag.
        if (!AiquaUtils.getPreference(context, PREF_STORE_NOTIFICATIONS, false)) return
        val stored = getStoredNotifications()
        // qgTimestamp uses the device's local time with no zone offset, in the pattern
        // yyyy-MM-dd'T'HH:mm:ss.
        stored.put(JSONObject().put("notificationId", data.notificationId).put("title", data.title)
            .put("message", data.message).put("deepLink", data.deepLink)
            .put("qgTimestamp", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())))
        val max = AiquaUtils.getPreference(context, PREF_MAX_STORED, DEFAULT_MAX_STORED)
        // New entries are appended, so the oldest sit at the front and are trimmed first. With the
        // default limit of 10, an eleventh push removes the first one stored.
        while (stored.length() > max) stored.remove(0)
        AiquaUtils.setPreference(PREF_STORED, stored.toString(), context)
    }

    // --- pushes ---

    fun handleRemoteMessage(message: RemoteMessage): Boolean {
        // Handles only data messages whose "message" field parses as JSON with source QG; for
        // every other message it returns false and does nothing.
        val payload = message.data["message"] ?: return false
        if (!isQGMessage(payload)) return false
        handleRemoteMessagePayload(payload)
        return true
    }

    /** Stores the push (when storage is on), shows it, and logs that it arrived. */
    fun handleRemoteMessagePayload(messageString: String) {
        // The JSON parse throws on text that is not JSON. handleRemoteMessage screens this with
        // isQGMessage, but callers of this method directly get no such check.
        val data = BasicNotificationData(JSONObject(messageString))
        storeNotification(data)
        // With no deep link, a tap opens the app's launch activity; if the package has none, the
        // intent is null and the notification gets no tap action.
        val intent = if (data.deepLink.isNotEmpty()) Intent(Intent.ACTION_VIEW, Uri.parse(data.deepLink))
            else context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The channel comes from NotificationChannelManager, given the default notification sound
        // and whether the push asks for heads-up display.
        val builder = NotificationCompat.Builder(context, NotificationChannelManager.getInstance(context)
                .createChannel(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI, data.headsUp))
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(data.title)
            .setContentText(data.message)
            .setAutoCancel(true)
        intent?.let {
            // The notification id is also the PendingIntent request code. A later push with the
            // same id therefore replaces both the notification and, through FLAG_UPDATE_CURRENT,
            // its tap intent. toInt keeps only the low 32 bits of the Long id.
            builder.setContentIntent(PendingIntent.getActivity(context, data.notificationId.toInt(), it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        // Without notification permission, notify can throw SecurityException. It is logged, and
        // the arrival is still logged as an event below.
        try {
            NotificationManagerCompat.from(context).notify(data.notificationId.toInt(), builder.build())
        } catch (e: SecurityException) {
            AiquaUtils.log(LogLevel.DEVELOPER_ERRORS, TAG, "Notifications are not allowed: %s", e)
        }
        logEvent("notification_received", JSONObject().put("notificationId", data.notificationId))
    }

    // --- in-app campaigns ---

    fun displayInAppCampaign(activity: Activity, campaign: JSONObject) {
        // Records the activity first, because showInApp reads currentActivity to find the screen
        // to use.
        currentActivity = WeakReference(activity)
        showInApp(deserialize(campaign.toString(), InAppContent::class))
    }

    fun hideInAppCampaigns() {
        // Acts on the activity last recorded, and only if it has not been collected.
        currentActivity?.get()?.let { hideInApp(it) }
    }

    fun hideInApp(activity: Activity) {
        activity.runOnUiThread {
            val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@runOnUiThread
            // Walks the children from the end, so removing one does not shift the indexes still to
            // be visited.
            for (i in root.childCount - 1 downTo 0) {
                if (root.getChildAt(i) is BadgeLayout) root.removeViewAt(i)
            }
        }
    }

    /** Shows the campaign's badge on the current screen (its image is loaded first, off the UI thread). */
    private fun showInApp(content: InAppContent) {
        // With no recorded activity, or one already collected, the campaign is dropped without
        // being shown.
        val activity = currentActivity?.get() ?: return
        inAppWorker.execute {
            try {
                // layout is declared before the listener so that onClosed can remove the very view
                // it belongs to.
                var layout: BadgeLayout? = null
                val listener = object : InAppActionListener {
                    override fun onClosed() {
                        activity.runOnUiThread { (layout?.parent as? ViewGroup)?.removeView(layout) }
                    }

                    override fun onBadgeClicked() = displayDeepLink(activity, content)
                }
                // The BadgeLayout is built on the worker thread; only adding it to the content
                // view is posted to the UI thread.
                layout = BadgeLayout(activity, content, listener, true)
                activity.runOnUiThread { activity.findViewById<ViewGroup>(android.R.id.content)?.addView(layout) }
            } catch (e: Exception) {
                // Failures are logged at DEBUG, so they appear only when debugEnabled is set.
                AiquaUtils.log(LogLevel.DEBUG, TAG, "In-app campaign not shown: %s", e)
            }
        }
    }

    // --- recommendations ---

    private fun recommendationClient(): RecommendationApiClient =
        RecommendationApiClient(preferences.recommendationEndpoint.orEmpty(), preferences.appId, AiquaUtils.getUserId(context), restClient)

    /**
     * Every query here and in getRecommendationWithScenarioId builds a new client. The client gets
     * the endpoint stored from initializeSdk's remote config, the app id, and the install id from
     * AiquaUtils.getUserId, which creates an id if none exists.
     */
    fun getRecommendationScenario(scenarioId: String): RecommendationScenario = object : RecommendationScenario {
        override val scenarioId = scenarioId

        override fun getProducts(request: Request, onSuccess: (ProductsResponse) -> Unit, onFailure: (Throwable) -> Unit) {
            // Only a TagsToProductsRequest can ask for products; any other request fails at once
            // with IllegalArgumentException, without a network call.
            if (request is TagsToProductsRequest) recommendationClient().fetchTagsToProducts(scenarioId, request, onSuccess, onFailure)
            else onFailure(IllegalArgumentException("Products are asked for with tags"))
        }

        override fun getTags(request: Request, onSuccess: (TagsResponse) -> Unit, onFailure: (Throwable) -> Unit) {
            val client = recommendationClient()
            // Each tag request type is sent to its own query; a TagsToProductsRequest falls
            // through to the else branch and fails.
            when (request) {
                is PopularTagsRequest -> client.fetchPopularTags(scenarioId, request, onSuccess, onFailure)
                is ProductToTagsRequest -> client.fetchProductToTags(scenarioId, request, onSuccess, onFailure)
                is TagToTagsRequest -> client.fetchTagToTags(scenarioId, request, onSuccess, onFailure)
                is UserToTagsRequest -> client.fetchUserToTags(scenarioId, request, onSuccess, onFailure)
                else -> onFailure(IllegalArgumentException("Tags are not asked for with products"))
            }
        }
    }

    /**
     * Sends the product's id as optString returns it, or null with no product. The handler
     * receives only the response's products array, or null when the response or the array is
     * missing.
     */
    fun getRecommendationWithScenarioId(scenarioId: String?, product: JSONObject?, completion: CompletionHandler) =
        recommendationClient().fetchRecommendation(scenarioId, product?.optString("id"), null) {
            completion.onCompleted(it?.optJSONArray("products"))
        }

    /**
     * Passes the whole response object through, without picking out the products.
     */
    fun getRecommendationWithScenarioId(scenarioId: String?, product: JSONObject?, completion: Completion) =
        recommendationClient().fetchRecommendation(scenarioId, product?.optString("id"), null) { completion.onCompleted(it) }

    /**
     * Puts user_id into the caller's own filter object, which is changed as a result; a null
     * userId removes the key instead, as JSONObject.put does with null.
     */
    fun getRecommendationWithScenarioId(scenarioId: String?, userId: String?, filter: JSONObject?, completion: CompletionHandler) =
        recommendationClient().fetchRecommendation(scenarioId, null, (filter ?: JSONObject()).put("user_id", userId)) {
            completion.onCompleted(it?.optJSONArray("products"))
        }

    companion object {
        private const val TAG = "EventLogger"
        private const val PREF_STORED = "storedNotifications"
        private const val PREF_STORE_NOTIFICATIONS = "storeNotifications"
        private const val PREF_MAX_STORED = "maxStoredNotifications"
        private const val DEFAULT_MAX_STORED = 10L

        /**
         * Volatile together with the synchronized re-check in getInstance, so threads see one
         * instance and only one is created.
         */
        @Volatile
        private var instance: EventLogger? = null
        /**
         * Shared by every caller in the process and held weakly, so a finished activity can still
         * be collected.
         */
        private var currentActivity: WeakReference<Activity>? = null

        /**
         * Always built on the application context, so the instance holds no activity; once the
         * instance exists, any context passed later is ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): EventLogger =
            instance ?: synchronized(this) { instance ?: EventLogger(context.applicationContext).also { instance = it } }

        /** A QG push carries a JSON "message" whose source is QG. */
        @JvmStatic
        fun isQGMessage(message: String): Boolean = try {
            // A message with no source field, or text that is not JSON, gives false.
            JSONObject(message).optString("source") == "QG"
        } catch (e: Exception) {
            false
        }

        /**
         * Keeps the app id, follows the app's lifecycle and fetches the SDK's endpoints from the
         * config host (the replacement server when "mall.server.url" is set).
         */
        @JvmStatic
        fun initializeSdk(application: Application, appId: String, senderId: String?) {
            val logger = getInstance(application)
            // Both values are stored before the fetch starts, and a null senderId removes any
            // stored one.
            AiquaUtils.setPreference("appId", appId, logger.context)
            AiquaUtils.setPreference("senderId", senderId, logger.context)
            LifecycleRegistrar.register(application)
            // Trailing slashes are trimmed from the property so that the service receives a bare
            // host.
            val configUrl = System.getProperty("mall.server.url")?.trimEnd('/')
                ?: application.getString(R.string.aiqua_config_url)
            // The endpoints are saved only when the fetch succeeds; a config with no endpoints
            // block stores null in all four. Until a fetch succeeds, recommendation calls use
            // whatever was stored before, or an empty endpoint.
            RemoteConfigRemoteService(configUrl, appId, logger.restClient)
                .fetchRemoteConfig({ config ->
                    logger.preferences.dbackEndpoint = config.endpoints?.dback
                    logger.preferences.userEndpoint = config.endpoints?.user
                    logger.preferences.personalizationEndpoint = config.endpoints?.personalization
                    logger.preferences.recommendationEndpoint = config.endpoints?.recommendation
                }, { AiquaUtils.log(LogLevel.DEVELOPER_ERRORS, TAG, "Remote config not fetched: %s", it) })
        }

        @JvmStatic
        fun initializeSdkForHybrid(context: Context, sdkType: String, sdkVersion: String, appId: String, senderId: String?) {
            // Records the hybrid SDK's type and version before running the normal initialization,
            // which needs the application context to be an Application.
            val preferences = PreferenceStorage(context)
            preferences.sdkSubType = sdkType
            preferences.sdkSubVersion = sdkVersion
            initializeSdk(context.applicationContext as Application, appId, senderId)
        }

        @JvmStatic
        fun logFcmId(context: Context) {
            try {
                // The token arrives asynchronously and is sent as the fcmId user detail. Only an
                // exception thrown while asking for it is caught and logged at DEBUG.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    getInstance(context).tracker.setUserDetails(JSONObject().put("fcmId", token))
                }
            } catch (e: Exception) {
                AiquaUtils.log(LogLevel.DEBUG, TAG, "No FCM token: %s", e)
            }
        }

        @JvmStatic
        fun renewUserId(context: Context) {
            AiquaUtils.renewUserId(context)
        }

        @JvmStatic
        fun fetchInboxMessages(context: Context, fetchCallback: AiqInbox.FetchCallback) =
            AiqInbox.fetchInboxMessages(getInstance(context).context, fetchCallback)

        @JvmStatic
        fun getInboxes(getUnread: Boolean, getRead: Boolean, getDeleted: Boolean): Array<AiqInbox> =
            synchronized(AiqInbox::class.java) { AiqInbox.inboxes.values.toList() }.filter {
                when (it.status) {
                    AiqInbox.Status.UNREAD -> getUnread
                    AiqInbox.Status.READ -> getRead
                    AiqInbox.Status.DELETED -> getDeleted
                    else -> false
                }
            }.toTypedArray()

        @JvmStatic
        fun setInAppCurrActivity(currActivity: Activity) {
            // Replaces the activity that in-app badges are added to and removed from.
            currentActivity = WeakReference(currActivity)
        }

        /** Asks the user endpoint for this session's in-app campaigns. */
        @JvmStatic
        fun initializeInApp(application: Application) {
            try {
                // The instance's context is the application context, so the cast to Application
                // matches; any failure is only logged at DEBUG.
                InAppManager.createInstance(getInstance(application).context as Application).startInApp(true)
            } catch (e: Exception) {
                AiquaUtils.log(LogLevel.DEBUG, TAG, "In-app not started: %s", e)
            }
        }

        @JvmStatic
        fun updateInboxRecordLimit(limit: Int) {
            // Writes straight to AiqInbox's shared recordLimit.
            AiqInbox.recordLimit = limit
        }

        /**
         * Reports the SDK's debug-log flag from AiquaUtils, not the app's build type.
         */
        @JvmStatic
        fun isDebugBuild(): Boolean = AiquaUtils.debugEnabled
    }
}
