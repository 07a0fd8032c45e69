/*
 * Entry point for links that open the app. Each incoming intent is checked first for an auth key,
 * which is sent to AuthWeb2AppActivity. Otherwise a link is taken from the "link_url" extra or the
 * intent data, and Naver referral text is saved to preferences along the way. The link is then
 * given to a ScreenActionRunnable on a new thread. When no link is found, Airbridge is asked to
 * resolve one, and the activity finishes if nothing usable comes back. openLink sends a link to
 * MainActivity or IntroActivity, choosing by how many activities the top task holds.
 */
package com.alvobex.amorepacificmall.app.screen.activity.scheme

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.ScreenActionRunnable
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeCallback
import com.alvobex.amorepacificmall.app.screen.activity.auth.AuthWeb2AppActivity
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.AppUrls
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import app.util.AppUtils
import app.prefs.PrefHelper
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.HangulUtils

class SchemeActivity : Activity() {

    val logTag: String = "SchemeActivity"

    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Asks for at most one running task and returns its activity count, or NO_RESULT (0) when the
     * list is empty; openLink treats a count above 1 as the app already running.
     */
    fun getRunningActivityCount(): Int {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(1)

        if (CommonUtil.isEmpty(tasks)) {
            return NO_RESULT
        }

        // 실행 중인 상위 Activity를 가져옴
        val componentInfo = tasks[0].topActivity
        // topActivity is force-unwrapped, so a task without a top activity throws here.
        val packageName = componentInfo!!.packageName // 패키지명
        var activityName = componentInfo.shortClassName // Activity명
        if (activityName.isNullOrEmpty()) {
            activityName = ""
        } else {
            // A short name such as ".MainActivity" becomes "MainActivity"; the name is only
            // logged.
            activityName = activityName.substring(1) // 첫 문자에 "."이 붙기 때문에 제거
        }
        val numActivities = tasks[0].numActivities // 실행 중인 Activity의 개수
        AppLog.e(logTag, "numActivities : $numActivities")
        AppLog.e(logTag, "PackageName : $packageName")
        AppLog.e(logTag, "activityName : $activityName")
        return numActivities // 실행 중인 Activity의 개수 반환
    }

    /**
     * Logs a "campaign_details" Firebase event with UTM values under shorter keys, so
     * "?utm_source=a&utm_medium=b" gives source=a and medium=b; any exception is swallowed.
     */
    fun logCampaignParameters(uri: Uri) {
        try {
            if (uri.query!=null && uri.query!!.contains("utm_")) {
                val source = uri.getQueryParameter("utm_source")
                val medium = uri.getQueryParameter("utm_medium")
                val name = uri.getQueryParameter("utm_campaign")
                var keyword: String? = null

                // These are substring tests on the raw query, and utm_term is used in preference
                // to utm_keyword when both appear.
                if (uri.query!!.contains("utm_term")) {
                    keyword = uri.getQueryParameter("utm_term")
                } else if (uri.query!!.contains("utm_keyword")) {
                    keyword = uri.getQueryParameter("utm_keyword")
                }

                val content = uri.getQueryParameter("utm_content")
                val id = uri.getQueryParameter("utm_id")

                // Only trigger event if at least one parameter is present
                if (!source.isNullOrEmpty() || !medium.isNullOrEmpty() || !name.isNullOrEmpty() ||
                    !keyword.isNullOrEmpty() || !content.isNullOrEmpty() ||
                    !id.isNullOrEmpty()
                ) {

                    // The analytics instance is fetched into the field only when there is an event
                    // to log.
                    firebaseAnalytics = FirebaseAnalytics.getInstance(this)

                    val params = Bundle()
                    if (!source.isNullOrEmpty()) params.putString("source", source)
                    if (!medium.isNullOrEmpty()) params.putString("medium", medium)
                    if (!name.isNullOrEmpty()) params.putString("campaign", name)
                    if (!keyword.isNullOrEmpty()) params.putString("term", keyword)
                    if (!content.isNullOrEmpty()) params.putString("content", content)
                    if (!id.isNullOrEmpty()) params.putString("campaign_id", id)

                    firebaseAnalytics!!.logEvent("campaign_details", params)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // IMQA render timing brackets super.onCreate and the intent handling; onStart and onResume
        // use the same pattern.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)

        AppLog.e(logTag, "onCreate intent")
        handleIncomingIntent(intent)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Stored so that the getIntent() call in resolveAirbridgeDeeplink sees this intent, not
        // the one that first launched the activity.
        setIntent(intent)
        AppLog.e(logTag, "onNewIntent")
        handleIncomingIntent(intent)
    }

    /**
     * Runs in three stages: the auth-key check, link extraction, then dispatch. With a null
     * intent, linkUrl stays null, so the Airbridge fallback runs.
     */
    fun handleIncomingIntent(intent: Intent?) {
        var linkUrl: String? = null
        if (intent != null) {
            try {
                // The raw data string only has to contain "authKey". The key itself is read from
                // the link returned by AppUtils.getTargetLink.
                if (intent.data != null &&  !HangulUtils.isEmpty(intent.data.toString()) && intent.data.toString().contains("authKey")) {
                    val authKey = Uri.parse(AppUtils.getTargetLink(intent.data)).getQueryParameter("authKey")
                    if (!authKey.isNullOrEmpty()) {
                        val serverURL =
                            if (AppUrls.SERVER_URL!!.startsWith("https://dev")) {
                                "https://dev-auth.shop.example/auth/login/web2app/"
                            } else if (AppUrls.SERVER_URL!!.startsWith("https://stg")) {
                                "https://stg-auth.shop.example/auth/login/web2app/"
                            } else {
                                "https://auth.shop.example/auth/login/web2app/"
                            }

                        val web2AppIntent = Intent(this, AuthWeb2AppActivity::class.java)
                        web2AppIntent.putExtra("url", serverURL)
                        web2AppIntent.putExtra("PARAM_POST_DATA", authKey)
                        startActivity(web2AppIntent)
                        // Finishing and returning here keeps the link stage from running for auth
                        // links.
                        finish()
                        return
                    }
                }
            } catch (e: Exception) {
                // A failure in the auth stage is only logged, and handling continues with link
                // extraction.
                AppLog.e(e)
            }

            try {
                // When the "link_url" extra key is present it takes precedence over the data URI,
                // even if its value is null.
                linkUrl = if (intent.extras != null && intent.extras!!.containsKey("link_url")) {
                    intent.extras!!.getString("link_url")
                } else if (!HangulUtils.isEmpty(AppUtils.getTargetLink(intent.data))) {
                    // When a referrer extra exists, the text after the last "?" is saved, so
                    // "x?n_media=1" stores "n_media=1". A referrer without "?" is stored whole.
                    val referringURI = if (intent.extras != null) intent.extras!![Intent.EXTRA_REFERRER] else null
                    if (referringURI != null) {
                        val strReferringURI = referringURI.toString()
                        if (strReferringURI.contains("n_")) {
                            val pos = strReferringURI.split("\\?".toRegex()).toTypedArray()
                            PrefHelper.setStringPref(this, "naver_ad_param", pos[pos.size - 1])
                        }
                    } else {
                        var strReferringURI = intent.data.toString()
                        if (strReferringURI.contains("n_")) {
                            val pos = strReferringURI.indexOf("&")

                            // to store information about source referral for Naver
                            if (pos > 0) {
                                strReferringURI = strReferringURI.substring(pos)
                            }

                            // storing naver referral
                            PrefHelper.setStringPref(this, "naver_ad_param", strReferringURI)
                        }
                    }
                    // The target link becomes linkUrl after the referral bookkeeping.
                    AppUtils.getTargetLink(intent.data)
                } else {
                    null
                }

                AppLog.e(logTag, "linkUrl : $linkUrl")
            } catch (e: Exception) {
                // Any extraction error is recorded and clears the link, which sends control to the
                // Airbridge fallback.
                FirebaseCrashlytics.getInstance().recordException(e)
                linkUrl = null
            }
        }

        try {
            if (!linkUrl.isNullOrEmpty()) {
                val salAmt = Uri.parse(linkUrl).getQueryParameter("salAmt")
                if (!salAmt.isNullOrEmpty()) {
                    if (salAmt.contains(",")) {
                        // Every occurrence of the value text in the link is replaced, so
                        // salAmt=1,000 becomes salAmt=1000.
                        linkUrl = linkUrl.replace(salAmt, salAmt.replace(",", ""))
                    }
                }
            }

            // Without a link, fall back to the Airbridge deeplink
            if (linkUrl.isNullOrEmpty()) {
                resolveAirbridgeDeeplink()
            } else {
                // The activity is not finished here; the runnable is handed the activity and the
                // link.
                Thread(ScreenActionRunnable(23, linkUrl, this@SchemeActivity)).start()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }


    /**
     * onSuccess sets hasBranchLinkRefer, and onComplete reads it. The activity finishes on
     * failure, or on completion without a success.
     */
    fun resolveAirbridgeDeeplink() {
        val intent = intent
        var hasBranchLinkRefer = false
        AppLog.e("Airbridge  getDeeplink  intent " +(intent != null))
        // getIntent() returns the intent last stored by onNewIntent, or the launching one.
        Airbridge.getDeeplink(getIntent(), object : AirbridgeCallback<Uri> {
            override fun onSuccess(uri: Uri) {
                val excludeParam = "airbridge_referrer"
                val deeplinkQueryParameter = uri.query

                if (deeplinkQueryParameter != null) {
                    // Target for deeplinks to be handled
                    if (deeplinkQueryParameter.contains(excludeParam)) {
                        val url = AppUtils.getTargetLink(uri)
                        Thread(ScreenActionRunnable(23, url, this@SchemeActivity)).start()
                    }
                }

                hasBranchLinkRefer = true
            }

            override fun onFailure(throwable: Throwable) {
                AppLog.e("Airbridge  getDeeplink  onFailure")
                finish()
            }

            override fun onComplete() {
                AppLog.e("Airbridge  getDeeplink  onComplete")
                if (!hasBranchLinkRefer) {
                    finish()
                }
            }
        })
    }

    /**
     * Hands a link to the app: straight to the main screen when the app is running, else through
     * the intro, which passes it on to the main screen once it has started.
     */
    fun openLink(linkUrl: String?) {
        // True when the top task holds more than one activity, for example a count of 2 when the
        // main screen sits under this one. NO_RESULT (0) counts as not running.
        val running = getRunningActivityCount() > 1
        val intent = Intent(this, if (running) MainActivity::class.java else IntroActivity::class.java)
        intent.putExtra("link_url", linkUrl)
        // Together, CLEAR_TOP and SINGLE_TOP bring an existing MainActivity to the top. That
        // instance then receives the link through onNewIntent instead of a new instance being
        // created.
        if (running) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Returned by getRunningActivityCount when no running task is reported.
         */
        const val NO_RESULT: Int = 0
    }
}
