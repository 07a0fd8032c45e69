/*
 * Adapts one object, built from a target and a kind number, to many callback interfaces: Retrofit
 * converters, IME content commits, Play services Tasks, Material tab setup, the SFMC SDK and
 * several app scroll and expand views. Most callbacks cast target to the type that screen or
 * helper needs, and where one interface serves several screens they branch on kind first. The two
 * constructor values are the only state, so each caller must pair a kind with a target of the
 * matching type, or the cast throws ClassCastException. Many scroll and expand paths work through
 * the target's own handler, clearing its queue and then posting or showing something.
 * ready(SFMCSdk) builds new instances with kinds 0 and 2, and ready(PushModuleInterface) then
 * branches on those same kinds.
 */
package androidx.core.app

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.core.util.Predicate
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.widget.NestedScrollView

import app.analytics.EventTracker

import app.ui.decor.RecyclerItemClickListener

import app.data.EventBus
import app.data.MessageItem

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

import app.dialog.MarketingAgreeDialog

import app.history.HistoryController

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ScheduledFuture

import kotlinx.coroutines.CompletableDeferred

import app.base.BaseMainTabFragment
import app.base.DelayedActionRunnable
import app.base.WebTabFragment

import app.notification.messagebox.ScrollTopRunnable

import app.brand.model.BrandCard

import app.api.EmptyBodyConverterFactory

import okhttp3.ResponseBody

import app.prefs.PrefHelper

import retrofit2.Converter

import app.search2.CategoryScrollRunnable
import app.search2.SearchDetailTask

import app.store.ViewActionRunnable

import app.util2.DisplayUtils
import app.util2.AppLog
import app.util2.PushTokenSync
import app.util2.HangulUtils

/**
 * Shared callback object; [kind] selects which behaviour runs for [target].
 */
class SharedCallback(
    val target: Any,
    val kind: Int,
) : Predicate<Any?>,
    InputConnectionCompat.OnCommitContentListener,
    Converter<ResponseBody, Any>, OnFailureListener, RecyclerItemClickListener.OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy, PushTokenSync.PushTokenCallback, SFMCSdkReadyListener,
    NestedScrollView.OnScrollChangeListener,
    ExpandableLayout.ExpandListener, ConsecutiveScrollerLayout.ScrollChangeListener, CustomWebView.OnScrollChangedListener,
    OnCompleteListener<Any?>, PushModuleReadyListener {

    /**
     * Wraps another Retrofit converter held in target. OkHttp reports an unknown length as -1, so
     * only a body known to be empty is turned into null; a body of unknown length still reaches
     * the wrapped converter.
     */
    override fun convert(value: ResponseBody): Any? {
        // Zero length returns null; anything else goes to the wrapped converter.
        if (value.contentLength() == 0L) return null
        // The unchecked cast fails here, at the first conversion, if target is not a Converter.
        return (this.target as Converter<ResponseBody, Any>).convert(value)
    }

    /**
     * Turns IME-committed content into a ContentInfoCompat and offers it to the target view's
     * receive-content pipeline. The return value tells the IME whether the commit was accepted.
     */
    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = this.target as View

        // opts is never changed in place; a copy is made below before the extra is added.
        var extras = opts
        // Permission is requested only on API 25+ when the INPUT_CONTENT_GRANT_READ_URI_PERMISSION
        // flag is set. If the request fails, the content is refused rather than inserted without
        // read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }
            // Passes the framework InputContentInfo along in the extras so a receiver on the view
            // side can reach the granted permission.
            val inputContentInfo = info.unwrap() as InputContentInfo
            // A new Bundle, or a copy of the caller's, so the caller's bundle does not gain the
            // extra.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        // The method returns true only when the view consumed everything, because
        // performReceiveContent returns null in that case.
        val clip = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
        // The clip carries the content URI with its description, and the link URI rides alongside.
        // For example, an IME sending an image with the grant flag on API 25+ reaches this point
        // only after requestPermission succeeded.
        return ViewCompat.performReceiveContent(
            view,
            ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(info.getLinkUri()).setExtras(extras).build()
        ) == null
    }

    /**
     * Completion of a Play services Task, routed by kind: 0 and 1 report to callbacks, 4 cancels a
     * scheduled job, and any other kind forwards the outcome to a coroutine deferred.
     */
    override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            // The function is called with true whatever the task's outcome; onFailure below calls
            // the same kind of function with false.
            0 -> {
                val fn = this.target as Function1<*, *>
                (fn as (Boolean) -> Any).invoke(true)
            }
            // Kind 1 expects the task result to be a push token String. On success it is stored
            // through PushTokenSync before the callback hears it.
            1 -> {
                val callback = this.target as PushTokenSync.PushTokenCallback
                if (task.isSuccessful()) {
                    PushTokenSync.updateToken(task.getResult() as String)
                    callback.onSuccess(task.getResult() as String)
                } else {
                    callback.onSuccess("")
                }
            }
            // cancel(false) stops the future from running if it has not started, but does not
            // interrupt a run already in progress.
            4 -> (this.target as ScheduledFuture<*>).cancel(false)
            else -> {
                // Bridges the task into a CompletableDeferred so a coroutine can await it.
                val deferred = this.target as CompletableDeferred<Any?>
                // The exception is checked before getResult, because getResult on a failed task
                // throws instead of returning.
                val exception: Exception? = task.exception
                if (exception == null) {
                    // A cancelled task has no exception, so it is told apart here and cancels the
                    // deferred instead of completing it with a value.
                    if (task.isCanceled) {
                        deferred.cancel()
                    } else {
                        deferred.complete(task.getResult())
                    }
                } else {
                    deferred.completeExceptionally(exception)
                }
            }
        }
    }

    /**
     * Labels the two history tabs. Position 0 gets the product string, and every other position
     * gets the brand string, so a third tab would also read as brand.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val controller = this.target as HistoryController
        tab.setText(
            if (position != 0) controller.context.getString(R.string.apmall_brand) else controller.context.getString(
                R.string.apmall_product
            )
        )
    }

    /**
     * Reacts to expand/collapse progress for several screens. Kinds 12, 13, 15 and the default
     * each schedule a scroll-related runnable one second after collapse, and kind 14 swaps between
     * a date label and a list.
     */
    override fun onExpansionUpdate(fraction: Float, state: Int) {
        when (this.kind) {
            12 -> {
                val messageBoxActivity = this.target as MessageBoxActivity
                // Only COLLAPSED acts. removeCallbacksAndMessages(null) clears everything queued on
                // this handler, not only earlier scroll runnables, before the next one is posted
                // 1000 ms later. Repeated callbacks therefore never stack.
                if (state == ExpandableLayout.State.COLLAPSED) {
                    messageBoxActivity.handler.removeCallbacksAndMessages(null)
                    messageBoxActivity.handler.postDelayed(
                        ScrollTopRunnable(
                            messageBoxActivity,
                            1
                        ), 1000L
                    )
                }
            }
            // Same pattern as kind 12 on the category screen's main handler, posting
            // CategoryScrollRunnable with 2.
            13 -> {
                val categoryActivity = this.target as CategoryActivity
                if (state == ExpandableLayout.State.COLLAPSED) {
                    categoryActivity.mainHandler.removeCallbacksAndMessages(null)
                    categoryActivity.mainHandler.postDelayed(
                        CategoryScrollRunnable(
                            categoryActivity,
                            2
                        ), 1000L
                    )
                }
            }
            // With kind 14 no runnable is posted, and the views change at once on each state
            // update.
            14 -> {
                val searchActivity = this.target as SearchActivity
                // When kind is 14, EXPANDING shows the timestamp label, which is the current time
                // as "MM.dd HH:mm", and hides the list. Other states but COLLAPSED change nothing.
                if (state != ExpandableLayout.State.COLLAPSED) {
                    if (state == ExpandableLayout.State.EXPANDING) {
                        searchActivity.binding.tvPopularDate.setVisibility(View.VISIBLE)
                        searchActivity.binding.rlPopularList.setVisibility(View.GONE)
                        // The label text is the formatted current time followed by a fixed suffix,
                        // so it changes each time the layout starts expanding.
                        searchActivity.binding.tvPopularDate.setText(
                            SimpleDateFormat("MM.dd HH:mm").format(
                                Date()
                            ) + " 기준"
                        )
                    }
                    return
                }
                // On COLLAPSED the label is hidden and the list shown again, the reverse of the
                // EXPANDING branch.
                searchActivity.binding.tvPopularDate.setVisibility(View.GONE)
                searchActivity.binding.rlPopularList.setVisibility(View.VISIBLE)
            }
            // Same pattern as kinds 12 and 13, posting SearchDetailTask with 3 on the search
            // detail handler.
            15 -> {
                val searchDetailActivity = this.target as SearchDetailActivity
                if (state == ExpandableLayout.State.COLLAPSED) {
                    searchDetailActivity.mainHandler.removeCallbacksAndMessages(null)
                    searchDetailActivity.mainHandler.postDelayed(
                        SearchDetailTask(
                            searchDetailActivity,
                            3
                        ), 1000L
                    )
                }
            }
            else -> {
                // Any unlisted kind is treated as a main tab fragment, so a wrong target type
                // fails at this cast.
                val fragment = this.target as BaseMainTabFragment
                if (state == ExpandableLayout.State.COLLAPSED) {
                    val handler = fragment.handler
                    // Clearing the queue first means quick collapse events leave a single
                    // ViewActionRunnable pending.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(ViewActionRunnable(fragment, 2), 1000L)
                }
            }
        }
    }

    /**
     * Failure listener paired with onComplete kind 0: the same target function is called, but with
     * false.
     */
    override fun onFailure(e: Exception) {
        val fn = this.target as Function1<*, *>
        (fn as (Boolean) -> Any).invoke(false)
    }

    /**
     * Opens the brand chosen in the brand sort list, then closes the list screen.
     */
    override fun onItemClick(view: View?, position: Int) {
        val activity = this.target as BrandSortActivity
        // Taps that arrive while the list is still scrolling are ignored.
        if (!activity.isScrolling) {
            // The brand data comes from the clicked view's tag. A null view throws here, and a tag
            // that is not a BrandCard throws on the cast, while a null tag does nothing.
            val brandCard = view!!.tag as BrandCard?
            brandCard?.let { data ->
                EventTracker.sendApClick(
                    "[팝업]브랜드전체보기",
                    "[팝업]브랜드전체보기",
                    "[팝업]브랜드전체보기_브랜드 리스트",
                    data.brandName
                )
                // Tracking is sent before navigation, and finish runs last so the new brand page
                // starts from a live context.
                NavigationUtils.moveToBrandPage(
                    activity.mContext,
                    data.brandSn,
                    data.displayMenuId,
                    data.brandName
                )
                activity.finish()
            }
        }
    }

    /**
     * Web tab scroll listener: only reaching the very top (scrollY == 0) triggers anything.
     */
    override fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = this.target as WebTabFragment
        if (scrollY == 0) {
            val view = fragment.mHeaderView
            if (view != null) {
                // Runs DelayedActionRunnable with 2 on the UI thread, and only when the fragment
                // already has a header view.
                fragment.mActivity.runOnUiThread(
                    DelayedActionRunnable(
                        fragment,
                        2
                    )
                )
            }
        }
    }

    /**
     * Hides the floating buttons while scrolling down and shows them while scrolling up. Equal old
     * and new positions change nothing.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val telviRixActivity = this.target as TelviRixActivity
        // A larger scrollY means content moved up, that is, the user scrolled down.
        if (scrollY > oldScrollY) {
            val lyFloatingBtns: FloatingBtns = telviRixActivity.binding.lyFloatingBtns
            if (lyFloatingBtns.isVisibility) {
                // The TelviRixExpansionListener with 3 is passed along to the hide animation,
                // while the show path below passes no listener.
                lyFloatingBtns.setBottomVisibleWithAnimation(
                    false,
                    androidx.fragment.app.TelviRixExpansionListener(
                        3,
                        telviRixActivity,
                        lyFloatingBtns
                    )
                )
            }
        } else if (scrollY < oldScrollY) {
            val lyFloatingBtns: FloatingBtns = telviRixActivity.binding.lyFloatingBtns
            if (lyFloatingBtns.isVisibility) {
                // Any pending work on the activity's main handler is dropped before the buttons
                // are shown again.
                telviRixActivity.mainHandler.removeCallbacksAndMessages(null)
                lyFloatingBtns.setBottomVisibleWithAnimation(true)
            }
        }
    }

    /**
     * Push token callback for the intro screen, reached once token sync reports back, with or
     * without a token.
     */
    override fun onSuccess(token: String) {
        val introActivity = this.target as IntroActivity
        if (PrefHelper.shouldShowMaktPopup()) {
            // The dialog is stored on the activity before it is shown, so the activity holds a
            // reference to it while it is open.
            MarketingAgreeDialog(introActivity).also { introActivity.marketingAgreeDialog = it }
                .agreeDialog(introActivity)
        } else {
            introActivity.goNext()
        }
    }

    /**
     * Runs once the SFMC SDK is ready: kind 10 identifies the user and syncs the token, and any
     * other kind passes along a received remote message.
     */
    override fun ready(sdk: SFMCSdk) {
        when (this.kind) {
            10 -> {
                val mainActivity = this.target as MainActivity
                val prefIncsNo = PrefHelper.getStringPref("incsNo")
                // The profile id is set only when a non-empty stored value exists, so an unset or
                // blank value leaves the SDK identity unchanged.
                if (!prefIncsNo.isNullOrEmpty()) {
                    AppLog.e("SFMCSdk incsNo " + prefIncsNo)
                    sdk.identity.setProfileId(prefIncsNo)
                }
                if (!HangulUtils.isEmpty(PrefHelper.getPushToken())) {
                    // Builds a kind 0 instance over the same activity. In
                    // ready(PushModuleInterface), kind 0 sets the stored push token.
                    sdk.mp(SharedCallback(mainActivity, 0))
                }
            }
            else -> {
                val remoteMessage = this.target as com.google.firebase.messaging.RemoteMessage
                // Kind 2 has no branch of its own in ready(PushModuleInterface) and falls to the
                // default there, which handles the remote message.
                sdk.mp(SharedCallback(remoteMessage, 2))
            }
        }
    }

    /**
     * Kind 1 is an equality test against target. Every other kind inverts the Predicate held in
     * target, so one that accepts o makes this return false.
     */
    override fun test(o: Any?): Boolean {
        return when (this.kind) {
            // Kotlin == calls equals and copes with null, so a null target matches only a null o.
            1 -> this.target == o
            else -> (this.target as Predicate<Any?>).test(o) == false
        }
    }

    /**
     * Scroll listener for the sticky layout. Kind 16 animates the store header against the tab
     * position, and any other kind fades a gradient line on the sale tab.
     */
    override fun onScrollChange(v: View?, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        when (this.kind) {
            16 -> {
                val storeMainActivity = this.target as StoreMainActivity
                if (scrollY == 0) {
                    // tabTopY is taken only at the very top, so the later cH values are measured
                    // from the tab's resting position.
                    storeMainActivity.tabTopY = storeMainActivity.binding.lyTab.getY().toInt()
                }
                // cH is how far the tab has moved past the top bar. For example, with tabTopY 500,
                // lyTop height 100 and scrollY 450, cH is 50.
                val cH = (scrollY - storeMainActivity.tabTopY) + storeMainActivity.binding.lyTop.getHeight()
                if (cH > 0) {
                    // Within the app bar height the header animates in proportion. Beyond it the
                    // collapsed end state is applied, and at cH <= 0 the header is reset.
                    if (cH <= storeMainActivity.binding.lyAppbarBottom.getHeight()) {
                        storeMainActivity.binding.stickyLayout.setStickyOffset(-cH)
                        val appbarHeight = storeMainActivity.binding.lyAppbarBottom.getHeight()
                        // The branch needs 0 < cH <= appbarHeight, so the height is at least 1
                        // here and the division cannot be by zero. With height 200 and cH 50,
                        // progress is 0.75.
                        var progress = (appbarHeight - cH).toFloat() / appbarHeight
                        if (progress > 1.0f) {
                            progress = 1.0f
                        }
                        if (progress < 0.0f) {
                            progress = 0.0f
                        }
                        // Continuing the example, alpha is 0.525, remain is 0.25 and the title
                        // shifts by a quarter of 28 dp down and 15 dp left.
                        val alpha = 0.7f * progress
                        storeMainActivity.binding.lyHeader.setAlpha(alpha)
                        storeMainActivity.binding.tvHSubtitle.setAlpha(alpha)
                        val remain = 1.0f - progress
                        storeMainActivity.binding.tvHTitle.setTranslationY(
                            DisplayUtils.convertDpToPixel(
                                storeMainActivity.mContext,
                                28
                            ) * remain
                        )
                        storeMainActivity.binding.tvHTitle.setTranslationX(
                            -DisplayUtils.convertDpToPixel(
                                storeMainActivity.mContext,
                                15
                            ) * remain
                        )
                        // The scale runs from 0.9 when remain is 1 to 1.0 when remain is 0, so the
                        // example gives 0.975.
                        val scaleUnit = 1.0f - remain * 0.1f
                        storeMainActivity.binding.tvHTitle.setScaleX(scaleUnit)
                        storeMainActivity.binding.tvHTitle.setScaleY(scaleUnit)
                        AppLog.d("onScrollChange  cH : $cH    progress : $progress    scaleUnit : $scaleUnit")
                        // The header follows half of cH and the subtitle 0.3 of it, so with cH 50
                        // they move 25 and 15 px.
                        storeMainActivity.binding.lyHeader.setTranslationY(0.5f * cH)
                        storeMainActivity.binding.tvHSubtitle.setTranslationY(cH * 0.3f)
                    } else {
                        // The end values match the proportional branch at remain = 1: full
                        // offsets, 0.9 scale, alpha 0 and a sticky offset of the whole app bar
                        // height.
                        storeMainActivity.binding.tvHTitle.setTranslationY(
                            DisplayUtils.convertDpToPixel(
                                storeMainActivity.mContext,
                                28
                            ).toFloat()
                        )
                        storeMainActivity.binding.tvHTitle.setTranslationX(
                            -DisplayUtils.convertDpToPixel(
                                storeMainActivity.mContext,
                                15
                            ).toFloat()
                        )
                        storeMainActivity.binding.lyHeader.setAlpha(0.0f)
                        storeMainActivity.binding.tvHSubtitle.setAlpha(0.0f)
                        storeMainActivity.binding.tvHTitle.setScaleX(0.9f)
                        storeMainActivity.binding.tvHTitle.setScaleY(0.9f)
                        storeMainActivity.binding.stickyLayout.setStickyOffset(-storeMainActivity.binding.lyAppbarBottom.getHeight())
                    }
                } else {
                    // At or above the tab's resting place, every animated property returns to its
                    // neutral value.
                    storeMainActivity.binding.lyHeader.setAlpha(1.0f)
                    storeMainActivity.binding.tvHSubtitle.setAlpha(1.0f)
                    storeMainActivity.binding.stickyLayout.setStickyOffset(0)
                    storeMainActivity.binding.tvHTitle.setTranslationX(0.0f)
                    storeMainActivity.binding.tvHTitle.setTranslationY(0.0f)
                    storeMainActivity.binding.tvHSubtitle.setTranslationY(0.0f)
                    storeMainActivity.binding.lyHeader.setTranslationY(0.0f)
                    storeMainActivity.binding.tvHTitle.setScaleX(1.0f)
                    storeMainActivity.binding.tvHTitle.setScaleY(1.0f)
                }
                // 100 px is the fixed point between showing and hiding the floating button, and
                // the check runs on every scroll event.
                if (scrollY > 100) {
                    storeMainActivity.setShowFloatingBtn()
                } else {
                    storeMainActivity.setHiddenFloatingBtn()
                }
                // At the footer's last position the scroll offset is posted on the event bus to
                // the open pager page: index 3 gets the notice event, index 2 the reservation
                // event, and other pages get none.
                if (storeMainActivity.binding.stickyLayout.isLastPosY(storeMainActivity.binding.lyFooter.footerLayout)
                ) {
                    AppLog.e("getCurrentItem : " + storeMainActivity.binding.mainViewpager.getCurrentItem())
                    if (storeMainActivity.binding.mainViewpager.getCurrentItem() == 3) {
                        EventBus.getDefault()
                            .post(MessageItem("EVENT_ID_STORE_TAB_SCROLL_NOTICE", scrollY))
                    } else if (storeMainActivity.binding.mainViewpager.getCurrentItem() == 2) {
                        EventBus.getDefault()
                            .post(MessageItem("EVENT_ID_STORE_TAB_SCROLL_RESERVATION", scrollY))
                    }
                }
            }
            else -> {
                val fragment = this.target as SaleTabFragment
                // Only touch scrolling and settling adjust the line. ratio is scrollY / 100, so 8..28
                // means 800..2800 px. Below 800 the line is hidden, and above 2800 the alpha stays
                // as last set.
                if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_TOUCH_SCROLL || scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_SETTLING) {
                    val ratio = scrollY * 0.01
                    if (ratio >= 8.0 && ratio <= 28.0) {
                        // For example, scrollY 1800 gives ratio 18 and alpha (18 - 8) / 20 = 0.5.
                        fragment.binding!!.gradientLine.setAlpha(((ratio - 8.0) / 20.0).toFloat())
                    } else if (ratio < 8.0) {
                        fragment.binding!!.gradientLine.setAlpha(0.0f)
                    }
                }
            }
        }
    }

    /**
     * Runs once the push module is ready. Kinds 0 and 1 hand it a token, and any other kind has it
     * handle a remote message.
     */
    override fun ready(pmi: PushModuleInterface) {
        when (this.kind) {
            0 -> {
                val mainActivity = this.target as MainActivity
                // Kind 0 reads the token from preferences at this moment, not when the instance
                // was built.
                pmi.pushMessageManager.setPushToken(PrefHelper.getPushToken())
            }
            1 -> {
                // Kind 1 carries the token itself as target, so target must be a String.
                pmi.pushMessageManager.setPushToken(this.target as String)
            }
            else -> {
                // Used by the kind 2 instances built in ready(SFMCSdk), and by any other kind
                // whose target is a RemoteMessage.
                val remoteMessage = this.target as com.google.firebase.messaging.RemoteMessage
                pmi.pushMessageManager.handleMessage(remoteMessage)
            }
        }
    }
}
