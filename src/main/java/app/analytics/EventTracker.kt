/*
 * Builds analytics event payloads for clicks, custom clicks and logins and hands them to
 * TrackingSender. Click and custom-click events are also sent as general events to AmoreTracker.
 * Click overloads that take no Bundle borrow ScreenTracker.lastUpdatedScreen, so they attach
 * whichever screen ScreenTracker last recorded through makeClickScreenInfo. Every public entry
 * point catches all exceptions, so a tracking failure never reaches the caller.
 */
package app.analytics

import android.os.Bundle

import com.elvelia.and.base.tracker.AmoreTracker
import com.elvelia.and.base.tracker.builder.GeneralEventBuilder

import analytics.tracking.AnalyticsTracker
import app.prefs.PrefHelper
import app.tracking.TrackingSender

object EventTracker {

    // 계측 클릭 : 1.title 2.category 3.action
    @JvmStatic
    fun sendApClick(title: String?, category: String?, action: String?) {
        // Read at call time; if no screen has been recorded yet this is null, and sendClickEvent
        // then starts from an empty Bundle.
        val screenInfo = ScreenTracker.lastUpdatedScreen
        sendClickEvent(screenInfo, title, category, action, null)
    }

    @JvmStatic
    fun sendApClick(title: String?, category: String?, action: String?, label: String?) {
        val screenInfo = ScreenTracker.lastUpdatedScreen
        sendClickEvent(screenInfo, title, category, action, label)
    }

    @JvmStatic
    fun sendApClick(screenInfo: Bundle, category: String?, action: String?, label: String?) {
        // The category value is passed in both the title and the category positions, so the
        // general event's title equals the category.
        sendClickEvent(screenInfo, category, category, action, label)
    }

    //계측 클릭 : 1.screenInfo 2.title 3.category 4.action 5.label
    @JvmStatic
    fun sendApClick(screenInfo: Bundle, title: String?, category: String?, action: String?, label: String?) {
        sendClickEvent(screenInfo, title, category, action, label)
    }


    //계측 클릭
    private fun sendClickEvent(screenInfo: Bundle?, title: String?, category: String?, action: String?, label: String?) {
        try {
            // Copies the screen info rather than writing into it, so the shared lastUpdatedScreen
            // Bundle does not pick up this event's category, action and label keys.
            val bundle = if (screenInfo != null) Bundle(screenInfo) else Bundle()

            bundle.putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY, AnalyticsTracker.EVENT_LOG_TYPE_AP_CLICK)

            // A null or empty category, action or label is left out of the Bundle entirely, but
            // sendGeneralEvent below still receives it unchanged.
            if (category != null && !category.isEmpty()) {
                bundle.putString(AnalyticsTracker.EVENT_TYPE_CATEGORY, category)
            }

            if (action != null && !action.isEmpty()) {
                bundle.putString(AnalyticsTracker.EVENT_TYPE_ACTION, action)
            }

            if (label != null && !label.isEmpty()) {
                bundle.putString(AnalyticsTracker.EVENT_TYPE_LABEL, label)
            }


            val sender = TrackingSender()
            sender.sendTracking(bundle)

            // Runs only after sendTracking returns normally; if building or sending the Bundle
            // throws, the general event is skipped too.
            sendGeneralEvent(title,category, action, label)
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun sendCustomClick(screenInfo: Bundle, title: String?, category: String?, action: String?,label: String?) {
        try {
            // Unlike the click path, screenInfo here must be non-null, and the log type marks the
            // event as custom rather than as a click.
            val bundle = Bundle(screenInfo)

            bundle.putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY,
                    AnalyticsTracker.EVENT_LOG_TYPE_CUSTOM_EVENT)
            if (category != null && !category.isEmpty()) {
                bundle.putString(AnalyticsTracker.EVENT_TYPE_CATEGORY, category)
            }

            if (action != null && !action.isEmpty()) {
                bundle.putString(AnalyticsTracker.EVENT_TYPE_ACTION, action)
            }

            if (label != null && !label.isEmpty()) {
                bundle.putString(AnalyticsTracker.EVENT_TYPE_LABEL, label)
            }

            // These three keys are written with null values, so they are present in the Bundle
            // even though nothing is stored under them.
            bundle.putString("event_param1", null)
            bundle.putString("event_param2", null)
            bundle.putString("event_param3", null)

            TrackingSender()
                    .sendTracking(bundle)

            sendGeneralEvent(title,category, action, label)
        } catch (e: Exception) {

        }

    }

    @JvmStatic
    fun sendApLoginEvent() {
        try {
            // Login events carry fixed screen info (name and breadcrumb LOGIN, group OTHERS)
            // instead of the last recorded screen, and no general event is sent for them.
            val bundle = Bundle(ScreenTracker.makeScreenInfo("LOGIN","LOGIN","OTHERS"))
            bundle.putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY, AnalyticsTracker.EVENT_LOG_TYPE_LOGIN)
            bundle.putString("event_category","login")
            bundle.putString("event_action","login complete")

            // The label is the saved login channel preference; when it is missing or empty the
            // event goes out without a label.
            val channel = PrefHelper.getStringPref("KEY_IS_SAVE_LOGIN_CHANNEL")
            if(channel != null && channel.isNotEmpty()) {
                bundle.putString("event_label", channel)
            }

            val sender = TrackingSender()
            sender.sendTracking(bundle)
        } catch (e: Exception) {

        }
    }

    fun sendGeneralEvent(title: String?, category: String?, action: String?, label: String?) {
        try {
            AmoreTracker.getInstance().sendTrackingData(
                    GeneralEventBuilder()
                            .setTitle(title)
                            .setCategory(category)
                            .setAction(action)
                            .setLabel(label)
                            .build())
        } catch (e: Exception) {

        }
    }
}
