/*
 * Builds screen-info Bundles and reports screen views to both TrackingSender and AmoreTracker. It
 * also keeps the most recent click screen info in lastUpdatedScreen, which EventTracker reads for
 * click events, so a screen view has to be sent before clicks for them to carry that screen's
 * context.
 */
package app.analytics

import android.os.Bundle

import analytics.tracking.AnalyticsTracker
import app.tracking.TrackingSender

import com.elvelia.and.base.tracker.AmoreTracker
import com.elvelia.and.base.tracker.builder.PageViewBuilder

object ScreenTracker {

    /**
     * Shared mutable state, written only by makeClickScreenInfo; it stays null until the first
     * call.
     */
    @JvmField
    var lastUpdatedScreen: Bundle? = null


    @JvmStatic
    fun sendScreenView(pageName: String?, screenGroup: String?) {
        try {
            val screenInfo = makeClickScreenInfo(pageName, "", screenGroup)

            // Copies the screen info so the log-type keys added next do not end up in the Bundle
            // held by lastUpdatedScreen.
            val bundle = Bundle(screenInfo)

            bundle.putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY, AnalyticsTracker.EVENT_LOG_TYPE_SCREEN_VIEW)
            bundle.putString("view_event_code",null)
            bundle.putString("view_event_name",null)

            val sender = TrackingSender()
            sender.sendTracking(bundle)
            //make pageView
            sendPageView(pageName, screenGroup)
        } catch (e: Exception) {

        }

    }

    @JvmStatic
    fun makeClickScreenInfo(pageName: String?, breadCrumb: String?, screenGroup: String?): Bundle {
        val bundle = makeScreenInfo(pageName, breadCrumb, screenGroup)

        // Stores the same Bundle that is returned, so a caller that changes the returned Bundle
        // also changes what later click events copy.
        lastUpdatedScreen = bundle

        return bundle
    }

    /**
     * Builder with no side effects; a null or empty argument simply leaves its key out.
     */
    @JvmStatic
    fun makeScreenInfo(pageName: String?, breadCrumb: String?, screenGroup: String?): Bundle {
        val screenTracking = Bundle()
        if (pageName != null && pageName.isNotEmpty()) {
            screenTracking.putString(AnalyticsTracker.SCREEN_TYPE_NAME, pageName)
        }
        if (breadCrumb != null && breadCrumb.isNotEmpty()) {
            screenTracking.putString(AnalyticsTracker.SCREEN_TYPE_BREAD, breadCrumb)
        }

        if (screenGroup != null && screenGroup.isNotEmpty()) {
            screenTracking.putString(AnalyticsTracker.SCREEN_TYPE_GROUP, screenGroup)
        }
        return screenTracking
    }

    private fun sendPageView(pageName: String?, screenGroup: String?) {

        try {
            // make breadCrumbTrail
            val breadCrumbTrail = when {
                pageName == "검색_결과" -> "검색>검색 결과"
                pageName == "쇼핑히스토리" -> "전시>쇼핑히스토리"
                pageName == "MAIN" || (pageName != null && pageName.startsWith("GNB")) -> "전시 > " + pageName
                else -> ""
            }

            AmoreTracker.getInstance().sendTrackingData(
                    PageViewBuilder()
                            .setTitle(pageName)
                            .setBreadCrumbTrail(breadCrumbTrail)
                            .setPageType(screenGroup)
                            .build())
        } catch (e: Exception) {

        }

    }
}
