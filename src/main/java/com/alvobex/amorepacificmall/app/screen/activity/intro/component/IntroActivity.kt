package com.alvobex.amorepacificmall.app.screen.activity.intro.component

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import app.api.ApiResource
import app.binding.ActivityIntroBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.dialog.MarketingAgreeDialog
import app.dialog.PermissionDialog
import app.dialog.UpdateDialog
import app.home3.HomeData
import app.intro.splash.ForceStartTimerTask
import app.intro.splash.PreDrawReadyListener
import app.intro.splash.SplashScrollRunnable
import app.model2.AppUpdateInfo
import app.prefs.PrefHelper
import app.review.DialogDismissHandler
import app.util2.CommonUtil
import app.util2.PushTokenSync
import app.util2.UserSessionHelper
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.alvobex.amorepacificmall.app.screen.view.dialog.NetworkErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Timer

/**
 * Launcher: refreshes the token (which also loads the app config), loads the intro mash-up that
 * builds the main tabs, plays the splash, then walks the update popup, the permission notice and
 * the marketing consent before it opens MainActivity.
 */
@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity(), DialogInterface.OnDismissListener {

    lateinit var binding: ActivityIntroBinding
    private val viewModel: IntroVM by viewModels()

    var updatePopup: UpdateDialog? = null
    var marketingAgreeDialog: MarketingAgreeDialog? = null
    var isReady = false
    var stopped = false
    /** Where the splash scroll starts before it slides back to 0. */
    var pendingState = 0
    private var introData: HomeData? = null
    private var versionChecked = false
    private var forceTimer: Timer? = null

    override fun initContentView() {
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.viewTreeObserver.addOnPreDrawListener(PreDrawReadyListener(this, binding.root))
        showSavedSplash()
    }

    override fun initObserveViewModel() {
        viewModel.refreshTokenData.observe(this) {
            viewModel.remoteIntroMashUp(mContext)
            viewModel.remoteTelviRixInfoLevel(mContext)
            if (viewModel.isLogin()) viewModel.remoteAppPushSettingAgreeData(mContext)
        }
        viewModel.introMashUpData.observe(this) {
            when (it) {
                is ApiResource.Success -> onIntroData(it.data)
                is ApiResource.ErrorCode -> NetworkErrorDialog(
                    mContext, NetworkErrorDialog.ErrorType.NETWORK_SERVER_ERROR_FROM_INTRO, null, null, null
                ).show()
                else -> {}
            }
        }
    }

    override fun initData() {
        if (viewModel.isResetSavePreference()) UserSessionHelper.resetSavePrefData(mContext)
        viewModel.remoteRefreshToken(mContext)
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // A dismissed update popup lets the start go on, unless it was mandatory.
                    if ("update_popup_dismiss_dialog" == it.msg && updatePopup?.mandatory != true) {
                        checkPermission()
                    }
                }
            Disposables.add(mSubscription)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        stopped = false
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onDestroy() {
        forceTimer?.cancel()
        updatePopup?.closeDialog()
        super.onDestroy()
    }

    /** The splash saved by the last start, if any; the new one is fetched for the next start. */
    private fun showSavedSplash() {
        val bg = File(filesDir, "splash_image.png")
        val overlay = File(filesDir, "overlay_image.png")
        if (bg.exists() && overlay.exists()) {
            binding.splashBgImageView.setImageBitmap(BitmapFactory.decodeFile(bg.path))
            binding.splashOverlayImageView.setImageBitmap(BitmapFactory.decodeFile(overlay.path))
        }
    }

    private fun onIntroData(data: HomeData?) {
        introData = data
        data?.applicationVersion?.appVersion?.let { PrefHelper.setStringPref("store_app_version", it) }
        data?.splashes?.let { splash ->
            if (!splash.backgroundImgUrl.isNullOrEmpty() && !splash.titleImgUrl.isNullOrEmpty()) {
                viewModel.remoteDownloadSplashImg(mContext, splash.backgroundImgUrl, splash.titleImgUrl)
            }
        }
        // The splash slides back from pendingState; when it ends the version check runs. The
        // timer starts the check anyway if the animation never ends.
        binding.splashHorizontalScrollView.post(SplashScrollRunnable(this, 0))
        binding.splashHorizontalScrollView.post(SplashScrollRunnable(this, 1))
        forceTimer = Timer().apply { schedule(ForceStartTimerTask(this@IntroActivity), FORCE_START_DELAY) }
    }

    /** Shows the update popup when the store has a newer version, else goes on. */
    fun checkAppVersionUpdate() {
        runOnUiThread {
            if (versionChecked || isFinishing) return@runOnUiThread
            versionChecked = true
            forceTimer?.cancel()
            val info = introData?.applicationVersion
            val hasNew = try {
                info != null && CommonUtil.compareAppVersion(mContext, info.appVersion)
            } catch (e: Exception) {
                false
            }
            if (hasNew && AppUpdateInfo.UPDATE_POPUP_MANDATORY == info!!.mandatoryCode) {
                updatePopup = UpdateDialog(mContext).also { it.showUpdatePopup(true, false) }
            } else if (hasNew && AppUpdateInfo.UPDATE_POPUP_NORMAL == info!!.mandatoryCode) {
                updatePopup = UpdateDialog(mContext).also { it.showUpdatePopup(false, true) }
            } else {
                checkPermission()
            }
        }
    }

    /** The access-permission notice is shown once, on the first start. */
    fun checkPermission() {
        if (PrefHelper.getBooleanPref(mContext, "firstPermission", true)) {
            val dialog = PermissionDialog(mContext)
            dialog.setOnDismissListener(DialogDismissHandler(this, 1))
            dialog.show()
        } else {
            checkMaktPopupAndPushToken()
        }
    }

    /** Registers the push token, then asks for marketing consent or goes on to the main screen. */
    fun checkMaktPopupAndPushToken() {
        val callback = PushTokenSync.PushTokenCallback {
            if (PrefHelper.shouldShowMaktPopup()) {
                MarketingAgreeDialog(this).also { marketingAgreeDialog = it }.agreeDialog(this)
            } else {
                goNext()
            }
        }
        try {
            PushTokenSync.initPushToken(callback)
        } catch (e: Exception) {
            // Without a token service the consent step still runs.
            callback.onSuccess("")
        }
    }

    /** The marketing consent dialog was closed. */
    override fun onDismiss(dialog: DialogInterface?) {
        goNext()
    }

    fun goNext() {
        if (isFinishing) return
        val next = Intent(mContext, MainActivity::class.java)
        intent?.extras?.let { next.putExtras(it) }
        intent?.data?.let { next.data = it }
        startActivity(next)
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val FORCE_START_DELAY = 5000L
    }
}
