/*
 * Drives the app settings screen, where each row reflects stored preferences and device
 * notification state and each tap routes to login, system settings, web pages or server agreement
 * calls. initContentView creates the binding, initParam creates the argument bundle, and initData
 * then attaches a handler object to each row. refreshViews redraws every row from PrefHelper and
 * runs on each resume and after each activity result, while two ViewModel observers redraw the
 * push and marketing switches when remote data returns. Two tooltip layouts start collapsed and
 * are opened by the open methods and closed by dispatchTouchEvent, which intercepts touches around
 * them.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels

import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils

import dagger.hilt.android.AndroidEntryPoint

import app.util2.HangulUtils
import app.util2.UserSessionHelper
import app.util2.PushSettingUtils
import app.util2.PushTokenSync
import app.util2.CommonUtil

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener

import app.binding.ActivitySettingBinding

import app.feed.ViewClickListener
import app.feed.ClickDispatcher

import app.analytics.ScreenTracker
import app.review.DialogDismissListener
import app.config.AppUrls
import app.prefs.PrefHelper
import app.dialog.CommonDialog
import app.widget2.LazyImageSpan
import app.api.ApiCallQueue
import app.api.call.AgreementRequest
import app.api.call.PushAgreeCall
import app.api.call.MarketingAgreeCall2
import app.ui.extension.ViewExtensions
import app.ui.extension.ViewExtensions.isInsideTouch

import extensions.observe

import app.setting.handlers.SettingVersionUpdateHandler
import app.setting.handlers.VersionToolTipHandler
import app.setting.handlers.AppPermissionSettingHandler
import app.setting.handlers.LicenseHandler
import app.setting.handlers.LoginHandler
import app.setting.handlers.AutoLoginToggleHandler
import app.setting.handlers.PushNotiToggleHandler
import app.setting.handlers.PushToolTipHandler
import app.setting.handlers.MarketingNotiToggleHandler
import app.setting.handlers.CommunityNotiHandler
import app.setting.handlers.RenbeMexNotiHandler

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    /**
     * Each row gets a handler object built with this activity, and the row calls that handler on a
     * tap. Both tooltips are collapsed here, so dispatchTouchEvent starts with neither one
     * expanded.
     */
    override fun initData() {
        super.initData()
        ScreenTracker.sendScreenView("앱설정관리", "MY")
        binding!!.imgClose.setOnClickListener(IMQAOnClickListener.newInstance(ViewClickListener(this, 20), 150))
        binding!!.rlLogin.onArrowClick = LoginHandler(this)
        binding!!.rlAutologin.onSwitchClick = AutoLoginToggleHandler(this)
        binding!!.rlPush.onSwitchClick = PushNotiToggleHandler(this)
        binding!!.rlPush.onToolTipClick = PushToolTipHandler(this)
        binding!!.rlMarketing.onSwitchClick = MarketingNotiToggleHandler(this)
        binding!!.rlCommuAlarm.onArrowClick = CommunityNotiHandler(this)
        binding!!.rlRenbeMexAlarm.onArrowClick = RenbeMexNotiHandler(this)
        binding!!.rlAppversion.onArrowClick = SettingVersionUpdateHandler(this)
        binding!!.rlAppversion.onToolTipClick = VersionToolTipHandler(this)
        binding!!.rlAppPermission.onArrowClick = AppPermissionSettingHandler(this)
        binding!!.rlOpenLicense.onArrowClick = LicenseHandler(this)
        binding!!.tooltipPushLayout.collapse()
        binding!!.tooltipVersionLayout.collapse()
    }

    /**
     * Both observers read the login and marketing state back from PrefHelper rather than from the
     * emitted value, so the preferences stay the single source for the switches.
     */
    override fun initObserveViewModel() {
        super.initObserveViewModel()
        // The payload is ignored. When agreement data arrives, the code only redraws the switches,
        // and any exception during the redraw is swallowed.
        observe(viewModel.appPushSettingAgreeData) { agreeBaseRespVO ->
            try {
                updatePushAndMarketingSwitches(
                    PrefHelper.getBooleanPref(mContext, "is_login", false),
                    PrefHelper.isMarketingAgreed()
                )
            } catch (ignored: Exception) {
            }
        }
        // A true result records that the user has decided on marketing consent. The switches are
        // redrawn for both true and false, so a failed request still resyncs the UI with the
        // stored value.
        observe(viewModel.pushMarketingAgreeResult) { done ->
            if (done) {
                PrefHelper.setDecidedMaktAgreement(true)
            }
            val isLogin = PrefHelper.getBooleanPref(mContext, "is_login", false)
            val isMarketingAgreed = PrefHelper.isMarketingAgreed()
            updatePushAndMarketingSwitches(isLogin, isMarketingAgreed)
            // On success the text comes from CommonUtil and depends on the current agreement. On
            // failure a fixed retry message is used.
            val comment = if (done) CommonUtil.makeTextMarketingAgreeResult(
                GlobalApplication.context, isMarketingAgreed, R.string.marketing_result_toast_new_2
            ) else "요청에 실패했습니다. 잠시 후 다시 요청해 주세요."
            try {
                // An empty text shows no snackbar. The snackbar is attached to the window content
                // view so it does not depend on any one row.
                if (!HangulUtils.isEmpty(comment)) {
                    val parentLayout = findViewById<View>(android.R.id.content)
                    val mBar = TBSnackbar.make(
                        parentLayout,
                        comment,
                        -1, 2, 4
                    )
                    mBar.show()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * mArgs is lateinit, so this must run before clickLogin or goToLoginWeb touch the bundle.
     */
    override fun initParam() {
        super.initParam()
        mArgs = Bundle()
    }

    /**
     * binding is assigned here. Every later binding!! assumes this ran first.
     */
    override fun initContentView() {
        try {
            // If setting the status bar color fails, for example because the context is not an
            // Activity, the exception is swallowed and inflation still goes ahead.
            GlobalApplication.setStatusBarColor(mContext as Activity, Color.WHITE)
        } catch (ignored: Exception) {
        }
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
    }

    /**
     * The login_info entry is written into the shared bundle before branching, so it travels with
     * the bundle into the login web page.
     */
    fun clickLogin() {
        mArgs.putInt("login_info", 0)
        val isLogin = PrefHelper.getBooleanPref(mContext, "is_login", false)
        if (isLogin) {
            viewModel.sendTrackingData("앱설정관리_로그아웃")
            try {
                // When logged in, logout happens only after confirmation. The right button hands
                // off to ClickDispatcher with this dialog and activity, and the left button only
                // dismisses.
                val dialog = CommonDialog(this@SettingActivity)
                dialog.setDialogComment(getString(R.string.str_logout_confirm))
                dialog.setCancelable(false)
                dialog.setBtnRight(
                    R.string.dialog_popup_ok,
                    IMQAOnClickListener.newInstance(ClickDispatcher(21, dialog, this), 241)
                )
                dialog.setBtnLeft(
                    R.string.dialog_popup_cancel,
                    IMQAOnClickListener.newInstance(DialogDismissListener(dialog, 3), 245)
                )
                // Skipping show on a finishing activity avoids attaching a dialog window to an
                // activity that is going away.
                if (!isFinishing) {
                    dialog.show()
                }
            } catch (ignored: Exception) {
            }
        } else {
            viewModel.sendTrackingData("앱설정관리_로그인")
            goToLoginWeb()
        }
    }

    /**
     * When logged in, the new auto-login flag is saved first. Then a push agreement call and a
     * marketing agreement call are queued in that order with the stored token, and runNext starts
     * the queue. Both calls resend the current consent values, so the server receives them again
     * alongside the auto-login change.
     */
    fun clickAutoLogin(isChecked: Boolean) {
        viewModel.sendTrackingData("앱설정관리_자동로그인")
        val isLogin = PrefHelper.getBooleanPref(mContext, "is_login", false)
        if (isLogin) {
            val saved_token = PrefHelper.getStringPref(mContext, "gcmid")
            val push_is_agreed = PushTokenSync.areNotificationsEnabled()
            PrefHelper.setBooleanPref(mContext, "is_auto_login", isChecked)
            updateAutoLoginSwitch(isLogin)
            ApiCallQueue.getInstance().addCall(
                PushAgreeCall(
                    mContext, saved_token,
                    AgreementRequest(push_is_agreed), null
                )
            )
            val is_agreed = PrefHelper.isMarketingAgreed()
            ApiCallQueue.getInstance().addCall(
                MarketingAgreeCall2(
                    mContext, saved_token,
                    AgreementRequest(is_agreed), null
                )
            )
            ApiCallQueue.getInstance().runNext()
        } else {
            // When logged out, the flag is forced off whatever the user toggled, the switch is
            // redrawn as disabled and off, and the user is sent to login.
            PrefHelper.setBooleanPref(mContext, "is_auto_login", false)
            updateAutoLoginSwitch(isLogin)
            goToLoginWeb()
        }
    }

    /**
     * The shared mArgs bundle goes along, so anything clickLogin put into it reaches the login
     * page.
     */
    private fun goToLoginWeb() {
        val url: String = AppUrls.LOGIN_WEB_URL
        NavigationUtils.moveToWebPage(this, url, mArgs, 0)
    }

    /**
     * The result comes back through onActivityResult with requestCodePush, and refreshViews then
     * triggers a push token sync.
     */
    fun clickPushNoti() {
        viewModel.sendTrackingData("앱설정관리_PUSH설정")
        PushSettingUtils.gotoSystemPushSetting(this, requestCodePush)
    }

    /**
     * Without a network connection, the code shows a snackbar and returns before saving anything,
     * so the switch is not redrawn and the stored consent stays unchanged.
     */
    fun clickMarketingNoti(isChecked: Boolean) {
        viewModel.sendTrackingData("앱설정관리_쇼핑혜택알림받기")
        if (!CommonUtil.isEnabledNetwork(mContext)) {
            val comment = getString(R.string.network_error_not_connected_msg)
            try {
                if (!HangulUtils.isEmpty(comment)) {
                    val parentLayout = findViewById<View>(android.R.id.content)
                    val mBar = TBSnackbar.make(
                        parentLayout,
                        comment,
                        -1, 2, 4
                    )
                    mBar.show()
                }
            } catch (ignored: Exception) {
            }
            return
        }
        // The preference is written and the UI redrawn before the ViewModel sync, so the switch
        // reflects the choice right away.
        PrefHelper.setIsMarketingAgreed(isChecked)
        val isLogin = PrefHelper.getBooleanPref(mContext, "is_login", false)
        updatePushAndMarketingSwitches(isLogin, isChecked)
        viewModel.updateSyncNew(isChecked)
    }

    /**
     * Both notification rows need a session. A logged-out user goes to the login page instead.
     */
    fun clickCommunityNoti() {
        viewModel.sendTrackingData("앱설정관리_커뮤니티알림받기")
        val isLogin = PrefHelper.getBooleanPref(mContext, "is_login", false)
        if (isLogin) {
            val url: String = AppUrls.URL_COMMU_ALARM
            NavigationUtils.moveToWebPage(mContext, url, 19)
        } else {
            goToLoginWeb()
        }
    }

    fun clickRenbeMexNoti() {
        viewModel.sendTrackingData("앱설정관리_스킨노트알림받기")
        val isLogin = PrefHelper.getBooleanPref(mContext, "is_login", false)
        if (isLogin) {
            val intent = Intent(mContext, RenbeMexNotiActivity::class.java)
            mContext.startActivity(intent)
        } else {
            goToLoginWeb()
        }
    }

    /**
     * Opens the app's store listing through an ACTION_VIEW intent.
     */
    fun gotoAppVersion() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.alvobex.amorepacificmall")
            )
        )
    }

    fun gotoLicense() {
        startActivity(Intent(this, LicenseActivity::class.java))
    }

    /**
     * Each lifecycle override wraps the super call in start and end render markers, so the agent
     * measures only the framework work for that stage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * The views are refreshed on every resume, which picks up changes made elsewhere, such as
     * system notification settings. The remote agreement data is requested only once for each
     * activity instance.
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        refreshViews(null)
        if (!hasLoadedAgreeData) {
            hasLoadedAgreeData = true
            viewModel.remoteAppPushSettingAgreeData(mContext)
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    /**
     * The ViewModel is created lazily through the viewModels delegate on first access, so it stays
     * tied to this activity's ViewModel store.
     */
    val viewModel: SettingVM by viewModels<SettingVM>()

    private var binding: ActivitySettingBinding? = null

    private lateinit var mArgs: Bundle
    /**
     * This flag keeps remoteAppPushSettingAgreeData to a single call even though onResume runs
     * many times.
     */
    private var hasLoadedAgreeData = false

    /**
     * requestCode is null when called from onResume, and it holds the activity result code when
     * called from onActivityResult. Only the push settings code triggers the token sync at the
     * end.
     */
    fun refreshViews(requestCode: Int?) {
        val mContext = mContext
        val isLogin = PrefHelper.getBooleanPref(mContext, "is_login", false)
        val isMarketingAgreed = PrefHelper.isMarketingAgreed()

        binding!!.rlLogin.apply {
            var langString = ""
            if (isLogin) {
                if (isLogin) {
                    try {
                        // A missing user id is passed as an empty string. If the lookup throws,
                        // the description stays empty.
                        val starId = UserSessionHelper.getStarUserID(PrefHelper.getUserIdPref(mContext) ?: "")
                        langString = starId
                    } catch (ignored: Exception) {
                    }
                }
                setItemTitle(true, getString(R.string.footer_logout))
                setItemDescription(false, SpannableString(langString))
            } else {
                setItemTitle(true, getString(R.string.footer_login))
                setItemDescription(false, SpannableString(""))
            }
        }
        updateAutoLoginSwitch(isLogin)
        updatePushAndMarketingSwitches(isLogin, isMarketingAgreed)
        // If the version comparison throws, the row is treated as having no new version. The
        // comparison result controls the info button, the arrow and the description style below.
        val hasNewVersion = try {
            CommonUtil.compareAppVersion(mContext, PrefHelper.getStringPref("store_app_version"))
        } catch (ignored: Exception) {
            false
        }
        binding!!.rlAppversion.setInfoButtonVisible(hasNewVersion)
        binding!!.rlAppversion.setItemTitleEnable(true)
        try {
            binding!!.rlAppversion.setItemDescription(!hasNewVersion, buildVersionText(hasNewVersion))
        } catch (ignored: Exception) {
        }
        binding!!.rlAppversion.setArrowButtonVisible(hasNewVersion)

        if (requestCode != null && requestCode == requestCodePush) {
            PushTokenSync.updateSync()
        }
    }

    /**
     * This builds text such as "v1.2.3|" followed by a status label, and replaces the pipe
     * character with a vertical line drawable. For "v1.2.3", pipeIndex is 6, so the span covers
     * indices 6 to 7. If only the span step fails, plain text is returned, and any earlier failure
     * returns an empty string.
     */
    private fun buildVersionText(hasNewVersion: Boolean): SpannableString {
        try {
            val version = CommonUtil.getApplicationVersion(this@SettingActivity)
            val basicString: String = if (hasNewVersion) {
                "v$version|업데이트 필요"
            } else {
                "v$version|최신 버전"
            }

            try {
                val pipeIndex: Int = basicString.indexOf("|")
                val split = LazyImageSpan(this, R.drawable.shape_line_vertical)
                val span = SpannableString(basicString)
                span.setSpan(split, pipeIndex, pipeIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return span
            } catch (ignored: Exception) {
            }
            return SpannableString(basicString)
        } catch (e: Exception) {
            return SpannableString("")
        }
    }

    /**
     * When logged out, the switch is shown off and the title disabled, whatever value is stored.
     */
    private fun updateAutoLoginSwitch(isLogin: Boolean) {
        binding!!.rlAutologin.apply {
            if (isLogin) {
                val isAutoLogin = PrefHelper.getBooleanPref(this@SettingActivity.mContext, "is_auto_login", false)
                setItemTitle(true)
                setSwitchButton(isAutoLogin)
            } else {
                setItemTitle(false)
                setSwitchButton(false)
            }
        }
    }

    /**
     * The push switch always reflects the live system notification state, while marketing reflects
     * the passed value. Both alarm rows are enabled only for a logged-in user, and the RenbeMex
     * row and its divider are made visible on every call.
     */
    private fun updatePushAndMarketingSwitches(isLogin: Boolean, isMarketingAgreed: Boolean) {
        val isPushAgreed = PushTokenSync.areNotificationsEnabled()
        binding!!.rlPush.setSwitchButton(isPushAgreed)
        binding!!.rlMarketing.setSwitchButton(isMarketingAgreed)
        binding!!.rlCommuAlarm.setItemTitleEnable(isLogin)
        binding!!.lineNoti3.setVisibility(View.VISIBLE)
        binding!!.rlRenbeMexAlarm.setVisibility(View.VISIBLE)
        binding!!.rlRenbeMexAlarm.setItemTitleEnable(isLogin)
    }

    /**
     * Every returning activity redraws the screen, and the request code is passed on so
     * refreshViews can spot a return from push settings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        refreshViews(requestCode)
    }

    /**
     * This applies the same comparison and fallback as refreshViews, and returns false when the
     * comparison throws.
     */
    fun hasNewVersion(): Boolean {
        try {
            return CommonUtil.compareAppVersion(
                mContext,
                PrefHelper.getStringPref("store_app_version")
            )
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Expanding only when collapsed means repeated taps never restart the expand on an open
     * tooltip.
     */
    fun openVersionToolTip(): Unit {
        binding!!.tooltipVersionLayout.apply {
            if (!isExpanded()) {
                expand()
            }
        }
    }

    fun openPushToolTip(): Unit {
        binding!!.tooltipPushLayout.apply {
            if (!isExpanded()) {
                expand()
            }
        }
    }

    // Touches on an open tooltip or its info button are consumed; a touch elsewhere closes open tooltips.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch inside the push tooltip is always consumed, so its contents never reach the
        // views underneath.
        var isToolTipTouched = binding!!.tooltipPushLayout.isInsideTouch(ev)

        if (!isToolTipTouched) {
            // A tap on the push info button closes the version tooltip. It is consumed only if the
            // push tooltip is already open. When it is closed, the touch passes through so the
            // button's handler can open it.
            if (binding!!.rlPush.infoButton.isInsideTouch(ev)) {
                if (binding!!.tooltipVersionLayout.isExpanded()) {
                    binding!!.tooltipVersionLayout.collapse()
                }
                isToolTipTouched = binding!!.tooltipPushLayout.isExpanded()
            } else if (binding!!.tooltipVersionLayout.isInsideTouch(ev)) {
                isToolTipTouched = true
            } else if (binding!!.rlAppversion.getInfoButton().isInsideTouch(ev)) {
                if (binding!!.tooltipPushLayout.isExpanded()) {
                    binding!!.tooltipPushLayout.collapse()
                }
                isToolTipTouched = binding!!.tooltipVersionLayout.isExpanded()
            } else if (binding!!.tooltipPushLayout.isExpanded() || binding!!.tooltipVersionLayout.isExpanded()) {
                if (binding!!.tooltipPushLayout.isExpanded()) {
                    binding!!.tooltipPushLayout.collapse()
                }
                if (binding!!.tooltipVersionLayout.isExpanded()) {
                    binding!!.tooltipVersionLayout.collapse()
                }
                isToolTipTouched = true
            }
        }
        if (isToolTipTouched) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * This is shared by clickPushNoti when launching system settings and by refreshViews when
         * checking the returned code, so both must use this constant.
         */
        const val requestCodePush = 2
    }
}
