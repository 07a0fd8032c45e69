/*
 * Hosts a player web page in an activity that can shrink into the system picture-in-picture
 * window. Lifecycle overrides keep the stored "KEY_ACTIVATION_PIP_MODE" flag and the
 * EVENT_ID_PIP_ON/OFF broadcasts in step with the real pip state, and every pip change is pushed
 * into the page through a SoyPlayer dispatch script. Navigation is intercepted: a logged-out OAuth
 * authorize URL is rewritten into a login flow, and other URLs outside the live player are handed
 * to the event bus. subScripEvent subscribes to bus messages on the main thread, and those
 * messages drive back navigation, reloads, the player type, closing and entering pip. playerType
 * and isPipReady are written by those handlers and read later by playerLabel and the player-ready
 * handling.
 */
package com.alvobex.amorepacificmall.app.screen.activity.webview

import app.analytics.EventTracker
import app.binding.ActivityPipBinding
import app.callback.ActionConsumer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.filechooser.ScrollTopRunnable
import app.prefs.PrefHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.scheduling.PipWindowHolder
import app.util2.AppLog
import app.util2.HangulUtils
import app.util2.UserSessionHelper
import app.util2.WebViewUtils
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.KeyEvent
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView
import com.alvobex.amorepacificmall.utils.NavigationUtils
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import java.net.URLEncoder

class BrixPipWebActivity : BaseWebActivity<ActivityPipBinding>(R.layout.activity_pip) {
    override val container: RelativeLayout
        get() = binding.lyRoot
    override val webView: CustomWebView
        get() = binding.webMainWebView
    /**
     * Cleared by finish(), so onStop sends the pip close click only when the activity stops
     * without finish having been called first.
     */
    private var shouldTrackClose = true



    /*변수선언*/
    private val systemPipChecker = {
        PipUtils.isSupportPIP(this) && isInPictureInPictureMode
    }
    /**
     * A lambda, so the stored pip preference is re-read on every call; only onStop uses it.
     */
    private val pipModeChecker = {
        PrefHelper.isPip(this)
    }
    /**
     * Set to false by EVENT_ID_PIP_NOT_READY; when the player later reports ready while the system
     * pip is showing, the pip script is resent and this flag is set back to true.
     */
    private var isPipReady = true
    /**
     * Stays empty until EVENT_ID_PLAYER_TYPE arrives; after that it is "vod" or "live", and
     * playerLabel maps it to a tracking label.
     */
    private var playerType = ""


    override fun finish() {
        AppLog.e("Finish================================>")
        shouldTrackClose = false
        super.finish()
    }

    override fun shouldHandleUrl(context: Context, url: String?): Boolean {
        try {
            if (!PrefHelper.getBooleanPref(mContext, "is_login", false) && isContainsUrl(url, "ap.alvobex.com/oauth2/authorize")) {
                val loginUrl = NavigationUtils.makeLoginUrl(url)
                if (!HangulUtils.isEmpty(loginUrl)) {
                    val encodeUrl = URLEncoder.encode(loginUrl, "UTF-8")
                    val encodedBaseURL = URLEncoder.encode("apmall://setlogin", "UTF-8")
                    // The replace only changes the URL where the encoded login URL appears
                    // verbatim; if it is not found, the URL is passed on unchanged.
                    val baseString = url!!.replace(encodeUrl, encodedBaseURL)
                    NavigationUtils.moveToWebPage(context, baseString, 19, loginUrl)
                    return true
                }
            } else if (!isContainsUrl(url, "/display/live/player")) {
                EventBus.getDefault().post(MessageItem("EVENT_ID_MOVE_TO_PAGE", url))
                return true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        AppLog.d("[PROCESS], intoPIP 없음")
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            binding.webMainWebView.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The render markers bracket super.onCreate, so the measured span covers the base class
        // setup. onStart and onResume use the same pattern.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onDestroy() {
        AppLog.e("onDestroy================================>")
        AppLog.i(TAG, "[PROCESS] onFinishPIP")
        AppLog.d("onFinishPIP================================>")
        try {
            // Clears the flag and broadcasts pip off before the base teardown. Any exception is
            // swallowed so that super.onDestroy still runs.
            EventBus.getDefault().post(MessageItem("EVENT_ID_PIP_OFF"))
            PrefHelper.setBooleanPref(mContext, "KEY_ACTIVATION_PIP_MODE", false)
        } catch (e: Exception) {
    
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            try {
                // Volume-up also unmutes the web player. The key event is still passed to super,
                // so the system volume changes as well.
                WebViewUtils.sendJS(binding.webMainWebView, "(function() { window.SoyPlayer.dispatch('SET_MUTE', false); })();")
            } catch (e: Exception) {
    
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, configuration: Configuration) {
        when {
            lifecycle.currentState == Lifecycle.State.CREATED -> {
                //When PiP window is closed, this activity goes to onStop() then gets destroyed. The lifecycle state changes from STARTED to CREATED immediately
                AppLog.d(TAG, "[PROCESS] onPictureInPictureModeChanged :: user clicked on close button of PiP window")
            }
            lifecycle.currentState == Lifecycle.State.STARTED -> {
                //When this activity enters or exits PiP mode, it is neither resumed nor stopped, it has transitioned from RESUMED to STARTED
                if (isInPictureInPictureMode) {
                    AppLog.d(TAG, "[PROCESS] onPictureInPictureModeChanged :: user clicked on minimize button")
                } else {
                    AppLog.d(TAG, "[PROCESS] onPictureInPictureModeChanged :: user clicked on maximize button of PiP window")
                    // The label comes from playerLabel, so a VOD player logs
                    // "LIVE_플레이어(VOD)_PIP_크게보기", and an unknown type leaves the parentheses empty.
                    EventTracker.sendApClick("LIVE", "LIVE", "LIVE_플레이어($playerLabel)_PIP_크게보기")
                }
            }
        }
    
        // After the logging, the page is told the new pip state. On entry, the flag is set and
        // EVENT_ID_PIP_ON is posted only when PipUtils reports support. On exit, the false script
        // is sent a second time, the flag is cleared and a scroll-top runnable with mode 1 is
        // posted.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration)
        val sendString = buildSetPipModeScript(isInPictureInPictureMode)
        WebViewUtils.sendJS(binding.webMainWebView, sendString)
        if (isInPictureInPictureMode) {
            if(PipUtils.isSupportPIP(this)) {
                PrefHelper.setBooleanPref(mContext, "KEY_ACTIVATION_PIP_MODE", true)
                EventBus.getDefault().post(MessageItem("EVENT_ID_PIP_ON"))
            }
        } else {
            WebViewUtils.sendJS(binding.webMainWebView, buildSetPipModeScript(false))
            PrefHelper.setBooleanPref(mContext, "KEY_ACTIVATION_PIP_MODE", false)
            (mContext as Activity).runOnUiThread(ScrollTopRunnable(this, 1))

        }
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()


        // isChangeLoginStatus is set by EVENT_ID_CHANGE_LOGIN while the screen may be in the
        // background. The reload is deferred to here so the page picks up the new login state.
        if(isChangeLoginStatus) {
            isChangeLoginStatus = false
            binding.webMainWebView.reload()
        }


        // Resyncs the stored flag with the actual system pip state on every resume.
        PrefHelper.setBooleanPref(mContext, "KEY_ACTIVATION_PIP_MODE", systemPipChecker())


        PrefHelper.setLongPref(mContext, "SP_KEY_EVENT_FLOATING_PIP_TODAY_TIME", 1L)

        PipWindowHolder.dismiss()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onStop() {
        AppLog.e("onStop================================>")
        // Both checks are needed: the stored pip flag must be on, and finish must not have run,
        // for the stop to count as a pip close.
        if (pipModeChecker() && shouldTrackClose) {
            EventTracker.sendApClick("LIVE", "LIVE", "LIVE_플레이어($playerLabel)_PIP_닫기")
        }
        super.onStop()
    }


    /*
     * Player type label used in the click-tracking names
     */
    val playerLabel: String
        get() {
            // Example: a URL with sy_type=shorts yields "숏클립" whatever playerType holds; otherwise
            // playerType "vod" gives "VOD" and "live" gives "라이브". An empty string is returned
            // when nothing matches or when parsing throws.
            var html = ""
            try {
                val uri = Uri.parse(webView.url)
                val sy_type = uri.getQueryParameter("sy_type")
                if ("shorts" == sy_type) {
                    html = "숏클립"
                } else if ("vod" == playerType) {
                    html = "VOD"
                } else if ("live" == playerType) {
                    html = "라이브"
                }
            } catch (e: Exception) {
            }
            return html
        }

    /*
     * Loads the given player url, or reloads when it is empty or unchanged
     */
    private fun loadPlayerUrl(url: String?) {
        try {
            // Loads only a non-empty URL that differs from mUrl; an empty or identical URL just
            // reloads the current page. In both cases the page then gets a mode 0 scroll-top
            // runnable.
            if (!HangulUtils.isEmpty(url) && mUrl != url) {
                webView.loadUrl(url ?: "")
            } else {
                webView.reload()
            }
            if (mContext is Activity) {
                (mContext as Activity).runOnUiThread(ScrollTopRunnable(this, 0))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun enterPipIfSupported(isType: Boolean) {
        // 타입이 true 일때만 미디어가 PIP로 넘어가도록 한다.
        if (isType) {
            if (PipUtils.isSupportPIP(this)) {
                PipWindowHolder.setOpenOsPip(isType)
                // A fixed 9:16 portrait ratio is used for the pip window.
                val aspectRatio = Rational(9, 16)
                val pipParams = PictureInPictureParams.Builder()
                pipParams.setAspectRatio(aspectRatio)
                pipParams.build()
                // The comparison with true also covers a nullable result, so pip is entered only
                // when the feature check positively succeeds.
                if (PipUtils.hasSystemPipFeature(this) == true) {
                    enterPictureInPictureMode(pipParams.build())
                }
            }
        }
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // 이벤트 등록 하여야 하는 부분
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer(15) { item ->
                    val model = item as MessageItem
                    // Computed once per message. The navigation branches below are skipped while
                    // the system pip is showing, for showActionBar, showDimmed or showHeader data,
                    // and for cart-count changes.
                    val inPipMode = systemPipChecker()
                    if (!inPipMode
                        && !"showActionBar".equals(model.data, true)
                        && !"showDimmed".equals(model.data, true)
                        && !"showHeader".equals(model.data, true) &&
                        "EVENT_ID_CHANGE_CART_COUNT" != model.msg
                    ) {
                        if ("EVENT_ID_WEBVIEW_GO_BACK_PAGE" == model.msg) {
                            // Steps back through the WebView history, and closes the screen only
                            // when there is no history left.
                            if (webView.canGoBack()) {
                                webView.goBack()
                            } else {
                                finish()
                            }
                        } else if ("EVENT_ID_WEB_FRAGMENT_LOGOUT" == model.msg) {
                            UserSessionHelper.setLogout(mContext)
                        } else if ("EVENT_ID_WEBVIEW_CLOSE_FAIL_WINDOW" == model.msg) {
                            webView.reload()
                        } else if ("EVENT_ID_SCREEN_SCROLL_TOP" == model.msg) {
                            (mContext as Activity).runOnUiThread(ScrollTopRunnable(this, 2))
                        } else if ("onForeground" == model.msg) {
                            // Returning to the foreground triggers an access-token request with no
                            // callback.
                            requestAccessToken(null)
                        } else if ("EVENT_ID_CLOSE_NEW_WEBVIEW" == model.msg) {
                            if (newWebView != null) {
                                // Runs window.close inside the popup WebView and then drops the
                                // reference, so a repeat message does nothing.
                                newWebView!!.loadUrl("javascript:window.close()")
                                newWebView = null
                            }
                        }
                    }
                    // Recorded outside the pip filter, so a login change is never lost; the reload
                    // itself happens in onResume.
                    if ("EVENT_ID_CHANGE_LOGIN" == model.msg) {
                        isChangeLoginStatus = true
                    }
                    // Player messages are handled in any pip state. Exceptions here are swallowed
                    // so one bad message does not end the subscription.
                    try {
                        if ("EVENT_ID_PIP_NOT_READY" == model.msg) {
                            isPipReady = false
                        } else if ("EVENT_ID_PLAYER_READY" == model.msg) {
                            dismissProgressDialog()
                            if (!isPipReady && systemPipChecker()) {
                                WebViewUtils.sendJS(binding.webMainWebView, buildSetPipModeScript(true))
                                isPipReady = true
                            }
                        } else if ("EVENT_ID_PLAYER_TYPE" == model.msg) {
                            if ("cancel" != model.data) {
                                if ("vod" == model.data) {
                                    playerType = "vod"
                                } else {
                                    playerType = "live"
                                }
                            }
                        } else if ("EVENT_ID_PLAYER_CLOSE" == model.msg) {
                            // On Android O and later, the task is sent to the launcher only when
                            // not in pip. The screen finishes in every case.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!isInPictureInPictureMode) {
                                    // picture in picture 모드일 경우에는 innerTask 를 내리지 않는다
                                    AppLog.i(TAG, "[PROCESS] navToLauncherTask")
                                    navToLauncherTask()
                                }
                            }
                            finish()
                        } else if ("EVENT_ID_PLAYER_MODE" == model.msg) {
                            val isType = model.isType
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PipUtils.isSupportPIP(this)) {
                                enterPipIfSupported(isType)
                            }
                        } else if ("EVENT_ID_PIP_IS_PLAY" == model.msg) {
                            // A false isType closes the screen; a true value keeps it open.
                            if (!model.isType) {
                                finish()
                            }
                        }
                        if ("EVENT_ID_REFRESH_PLAYER" == model.msg) {
                            // model.data is the new player URL, which may be empty. See
                            // loadPlayerUrl for how reload versus load is chosen.
                            loadPlayerUrl(model.data)
                        }
                    } catch (e: Exception) {
                    }
                })
            if (mSubscription != null) {
                // The subscription is registered with Disposables so it can be disposed of
                // together with the others.
                Disposables.add(mSubscription)
            }
        } catch (e: Exception) {
    
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Example: true yields "(function() { window.SoyPlayer.dispatch('SET_PIP_MODE', true);
         * })();".
         */
        private fun buildSetPipModeScript(enabled: Boolean) = "(function() { window.SoyPlayer.dispatch('SET_PIP_MODE', ${if (enabled) "true" else "false" }); })();"
    }
}
