/*
 * Shows the notification inbox: a list whose header holds a marketing-consent switch and a "view
 * all" link, and whose footer holds a login button, site links and a rolling notice. initParam
 * must run before initData, because initData inflates the header and footer with the inflater that
 * initParam stores. initData loads the notifications stored by the QG SDK and passes them to
 * MessageAdapter, or passes a single "empty" item when none are stored. updateMarketingAgreement
 * saves the switch state, shows a snackbar and, after a consent, may open a push-permission bottom
 * sheet. onResume refreshes the login label and the cart count, and an EventBus subscription
 * closes the screen on two message values.
 */
package com.alvobex.amorepacificmall.app.screen.activity.notification

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.filter.listener.FloatingListener
import app.filter.listener.HeaderClickListener
import app.filter.listener.HeaderScrollStateListener

import com.garnolor.mvvm.base.BaseActivity
import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.alvobex.amorepacificmall.utils.anim.RollingLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.syleza.sdk.QG

import app.util2.AppLog
import app.util2.CartManager
import app.util2.CommonUtil
import app.util2.FooterNoticeHelper
import app.util2.PushTokenSync

import app.analytics.EventTracker
import app.analytics.ScreenTracker
import app.callback.ActionConsumer
import app.binding.MessageStorageBoxBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import model.MessageModel
import app.notification.messagebox.AlarmClickListener
import app.notification.messagebox.CartUpdateListener
import app.notification.messagebox.FloatingScrollListener
import app.notification.messagebox.MessageAdapter
import app.notification.messagebox.NotificationSettingsListener
import app.notification.messagebox.ScrollTopRunnable
import app.prefs.PrefHelper

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener

import org.json.JSONArray

/**
 *  메세지함
 */
class MessageBoxActivity : BaseActivity(), HeaderClickListener, HeaderScrollStateListener, GestureDetector.OnGestureListener, FloatingListener {

    /**
     * Its text switches between the login and logout strings in onResume, following the "is_login"
     * preference.
     */
    private lateinit var footerLoginButton: TextView
    /**
     * Set in initData, so updateMarketingAgreement must not run before initData or the lateinit
     * access throws.
     */
    private lateinit var agreeButton: ImageView
    private lateinit var footerView: View
    private lateinit var mLayoutInflater: LayoutInflater
    private lateinit var headerView: View
    private lateinit var messageNotiView: TextView
    private lateinit var topPaddingView: View
    /**
     * Nullable so that onDestroy can stop the rolling safely even if initData never assigned it.
     */
    private var noticeRollingLayout: RollingLayout? = null

    /**
     * Mirrors the stored marketing-consent flag and picks the switch image (on or off).
     */
    var marketingAgreed = false
    /**
     * Refreshed only inside the snackbar dismiss callback, just before it decides whether to show
     * the push bottom sheet.
     */
    private var notificationsEnabled = false

    private lateinit var adapter: MessageAdapter
    /**
     * The list handed to the adapter. The capacity of 10 only sizes the first allocation and does
     * not cap the number of items.
     */
    private val notifications = ArrayList<MessageModel>(10)

    lateinit var binding: MessageStorageBoxBinding

    val handler = Handler(Looper.getMainLooper())

    /**
     * Sends a click event with the screen and category fixed to the same value; only the area and
     * the label vary per call.
     */
    fun sendAlarmTagging(tagArea: String, tagLabel: String) {
        EventTracker.sendApClick("알림함", "알림함", tagArea, tagLabel)
    }

    /**
     * Redraws the cart badge from the header view's own count, without fetching anything here.
     */
    fun setCartCnt() {
        binding.mainHeaderView.refreshHeaderCartBadgeCount()
    }

    /**
     * Builds a new controller on binding.bs on every call, so each call opens a fresh sheet whose
     * item clicks go to NotificationSettingsListener.
     */
    private fun setPushBottomSheet() {
        val controller = BottomSheetController(mActivity, binding.bs, false)
        controller.setBottomTypeButtonMessageAlertAgree(4369, getString(R.string.message_noti_push_on_title), true)
        controller.setOnItemClickListener(NotificationSettingsListener(this))
        controller.show()
    }

    override fun initContentView() {
        GlobalApplication.setFullScreenStatusBarColor(mActivity, true)
        binding = MessageStorageBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Makes the top spacer as tall as the status bar, so that content starts below it in
        // full-screen mode.
        binding.vTopPadding.layoutParams.height = GlobalApplication.statusBarHeight(this)
    }


    override fun initData() {
        super.initData()

        binding.mainHeaderView.setHeaderType(26)
        binding.mainHeaderView.setHeaderLogoIcon(false)

        binding.mainHeaderView.setOnHeaderViewClickListener(this)
        binding.mainHeaderView.refreshHeaderCartBadgeCount()
        binding.mainHeaderView.visibility = View.VISIBLE

        // Inflated with no parent; the list attaches it below through addHeaderView.
        headerView = mLayoutInflater.inflate(R.layout.layout_message_header, null)
        // If the HTML wrap (colour plus underline) fails, the error goes to Crashlytics and the
        // label keeps the text from its layout.
        try {
            val result = getString(R.string.msg_box_msg2)
            (headerView.findViewById<View>(R.id.view_all) as TextView).text = Html.fromHtml("<font color=\"#3a416f\"><u>$result</u></font>")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        agreeButton = headerView.findViewById<ImageView>(R.id.agree_btn)!!
        marketingAgreed = PrefHelper.isMarketingAgreed()
        if (marketingAgreed) {
            agreeButton.setImageResource(R.drawable.setting_switch_on)
        } else {
            agreeButton.setImageResource(R.drawable.setting_switch_off)
        }
        // The same listener class serves both header controls: mode 0 is used for the switch and
        // mode 1 for the "view all" link.
        agreeButton.setOnClickListener(IMQAOnClickListener.newInstance(AlarmClickListener(this, 0), 184))
        headerView.findViewById<View>(R.id.view_all)!!.setOnClickListener(IMQAOnClickListener.newInstance(AlarmClickListener(this, 1), 194))
        footerView = mLayoutInflater.inflate(R.layout.footer, null)
        (footerView.findViewById<RelativeLayout>(R.id.notice_layout)!!.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
        messageNotiView = footerView.findViewById<TextView>(R.id.message_count_noti)!!
        topPaddingView = footerView.findViewById<View>(R.id.view_top_padding)!!
        footerLoginButton = footerView.findViewById<TextView>(R.id.footer_login)!!
        footerLoginButton.setOnClickListener(this)
        val footerShortcut = footerView.findViewById<TextView>(R.id.footer_appset) as TextView
        val footerSvcCtr = footerView.findViewById<TextView>(R.id.footer_service_center) as TextView
        val footEmploy = footerView.findViewById<TextView>(R.id.footer_employee) as TextView
        val footLc = footerView.findViewById<TextView>(R.id.footer_lg_safety_check) as TextView
        val footerPact = footerView.findViewById<TextView>(R.id.footer_agreement) as TextView
        val footerProtect = footerView.findViewById<TextView>(R.id.footer_personal_data) as TextView
        val footerCompany = footerView.findViewById<TextView>(R.id.footer_company_info) as TextView
        val footerCompanyInfo = footerView.findViewById<TextView>(R.id.footer_company_info) as TextView
        footerShortcut.setOnClickListener(this)
        footerSvcCtr.setOnClickListener(this)
        footEmploy.setOnClickListener(this)
        footLc.setOnClickListener(this)
        footerPact.setOnClickListener(this)
        footerProtect.setOnClickListener(this)
        footerCompany.setOnClickListener(this)
        footerCompanyInfo.setOnClickListener(this)

        val noticeTitleLayout = footerView.findViewById<RollingLayout>(R.id.footer_notice_title)
        noticeRollingLayout = noticeTitleLayout

        val noticeGo = footerView.findViewById<ImageView>(R.id.footer_notice_go)

        // Starts the rolling notice titles; onDestroy stops the rolling through
        // noticeRollingLayout.
        FooterNoticeHelper.setNoticeRollingView(mContext, noticeTitleLayout, noticeGo)

        // list
        binding.listView.layoutManager = CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listView.addHeaderView(headerView)
        binding.listView.addFooterView(footerView)
        binding.listView.setHasFixedSize(true)

        adapter = MessageAdapter(this)
        binding.listView.adapter = adapter


        // A null or zero-length array both fall into the else branch below.
        val storedNotifications: JSONArray? = QG.getInstance(this).getStoredNotifications()
        val messageList = notifications
        if (storedNotifications != null && storedNotifications.length() > 0) {
            try {
                // If the JSON parse throws, nothing is added, so the adapter receives an empty
                // list with no "empty" placeholder, and the two footer views keep their layout
                // visibility.
                val messageModels: Array<MessageModel> = Gson().fromJson(storedNotifications.toString(), Array<MessageModel>::class.java)
                messageList.addAll(messageModels.toList())
                // Reverses the parsed order. For example, stored entries [A, B, C] are shown as C,
                // B, A, so the last stored entry comes first.
                messageList.reverse()
                messageNotiView.visibility = View.VISIBLE
                topPaddingView.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A single item of type "empty" stands in for the list so that the adapter has one row
            // to draw for the no-message case.
            val emptyItem = MessageModel()
            emptyItem.type = "empty"
            messageList.add(emptyItem)
            messageNotiView.visibility = View.GONE
            topPaddingView.visibility = View.VISIBLE
        }
        adapter.setParsingItem(messageList)

        // The scroll listener and the floating layout both receive this activity, which is how
        // onFloatingScrollListener and onFloatingClick get called.
        binding.listView.addOnScrollListener(FloatingScrollListener(this))
        binding.layoutFloating.setFloatingScrollListener(this, binding.listView)
        binding.layoutFloating.setFloatingClickListener(this)
        binding.layoutFloating.setBottomVisible(true)


        ScreenTracker.sendScreenView("알림함", "MY")
    }

    /**
     * Stores the inflater that initData needs for the header and footer views.
     */
    override fun initParam() {
        super.initParam()
        mLayoutInflater = LayoutInflater.from(mActivity)

        PrefHelper.getBooleanPref(mContext, "is_login", false)
    }

    /**
     * Updates the switch image, saves the new value, then shows a result snackbar built from the
     * saved value read back from preferences.
     */
    fun updateMarketingAgreement(value: Boolean) {
        marketingAgreed = value
        if (marketingAgreed) {
            agreeButton.setImageResource(R.drawable.setting_switch_on)
        } else {
            agreeButton.setImageResource(R.drawable.setting_switch_off)
        }

        // Records that the user has made a choice, whichever value was picked.
        PrefHelper.setDecidedMaktAgreement(true)
        PrefHelper.setIsMarketingAgreed(marketingAgreed)

        //광고성정보 수신 결과 calculation
        val isAgreed = PrefHelper.isMarketingAgreed()
        val makeText = CommonUtil.makeTextMarketingAgreeResult(GlobalApplication.context, isAgreed, R.string.marketing_result_toast_new_2)
        val snackbar = TBSnackbar.make(this.findViewById(android.R.id.content), makeText, TBSnackbar.LENGTH_SHORT, 2, 4)
        // Only a consent attaches the callback. When the snackbar is dismissed, the system
        // notification setting is checked, and the push bottom sheet opens only when notifications
        // are off.
        if (marketingAgreed) {
            snackbar.setCallback(object : TBSnackbar.Callback() {
                override fun onDismissed(snackbar: TBSnackbar, event: Int) {
                    super.onDismissed(snackbar, event)
                    notificationsEnabled = PushTokenSync.areNotificationsEnabled()
                    if (!notificationsEnabled) {
                        setPushBottomSheet()
                    }
                }

            })
        }
        snackbar.show()

        // Runs right away, not after the snackbar is dismissed.
        PushTokenSync.updateSync()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The render-timing start and end calls wrap super.onCreate, so the measured span covers
        // the base class's setup. onStart and onResume are wrapped the same way.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open progress dialog before the activity goes away.
        dismissProgressDialog()
        noticeRollingLayout?.stopRolling()
    }

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false

    override fun onFloatingClick(id: Int) {
        when (id) {
            // Only the top button is handled. It posts a ScrollTopRunnable with 0 to the UI
            // thread, which relies on mContext being an Activity.
            R.id.iv_top -> (mContext as Activity).runOnUiThread(ScrollTopRunnable(this, 0))
        }
    }

    override fun onFloatingScrollListener() {
    }

    override fun onHeaderScrollStateCallBack(messageId: Int) {

    }

    override fun onHeaderViewClick(id: Int) {
        when (id) {
            R.id.back_button_image_view -> onBackPressed()
            // Opens the main tab and finishes this screen, so that it does not stay underneath.
            R.id.logo_button_image_view -> {
                NavigationUtils.moveToMainTab(this)
                finish()
            }
            R.id.header_search_button_image_view -> NavigationUtils.moveToSearchPage(mActivity, "")
            R.id.header_cart_button_image_view -> NavigationUtils.moveToCartPage(this)

            // Closes the screen without going to any other page.
            R.id.img_close -> finish()
        }
    }

    override fun onLongPress(e: MotionEvent) { }

    override fun onPause() {
        super.onPause()
        dismissProgressDialog()
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()

        PrefHelper.getBooleanPref(mContext, "is_login", false)

        // Clears the one-shot "is_login_change_status" flag, so that the log line appears only
        // once per change.
        if (PrefHelper.getBooleanPref(mContext, "is_login_change_status", false)) {
            PrefHelper.setBooleanPref(mContext, "is_login_change_status", false)
            AppLog.debug("MsgBox KEY_IS_CHANGE_LOGIN_STATUS")
        }

        // Any exception is swallowed, so a failure in the label update skips the cart refresh and
        // the floating animation, but endRender below still runs.
        try {
            if (PrefHelper.getBooleanPref(mContext, "is_login", false)) {
                footerLoginButton.text = getString(R.string.footer_logout)
            } else {
                footerLoginButton.text = getString(R.string.footer_login)
            }
            PrefHelper.getBooleanPref(mContext, "is_login", false)

            // The new cart count arrives through CartUpdateListener.
            CartManager.updateCartNumber(mContext, CartUpdateListener(this))
            binding.layoutFloating.setBottomVisibleWithAnimation(true)
        } catch (e: Exception) {
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = false

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent) = false

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }


    /**
     * Subscribes to MessageItem events on the main thread. Both "ACTION_CLOSE_WEBVIEW" and
     * "move_tab" close this screen, and any other message is ignored.
     */
    override fun subScripEvent() {
        super.subScripEvent()
        try {
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    ActionConsumer(7) {
                        if ("ACTION_CLOSE_WEBVIEW" == (it as MessageItem).msg) {
                            finish()
                        } else if ("move_tab" == it.msg) {
                            finish()
                        }
                    }
            )
            // Registers the subscription with Disposables. If building the subscription throws,
            // the exception is swallowed and no subscription is registered.
            Disposables.add(mSubscription)
        } catch (e: Exception) {

        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
