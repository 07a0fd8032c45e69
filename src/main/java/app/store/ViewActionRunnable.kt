/*
 * Runs one of a fixed set of UI actions, chosen by the integer kind, against a target passed as
 * Any and cast inside the matching branch to the type that branch needs. Because both values
 * travel in one Runnable, anything that executes Runnables can run the action later. Many kinds
 * only call notifyDataSetChanged on different adapters or stop a pull-to-refresh indicator. Others
 * rebuild a drawable from a view, dismiss dialogs, end the process or restart the refresh
 * animation. A target of the wrong type for its kind throws ClassCastException at the cast.
 */
package app.store

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import app.loading.ProgressDialogManager
import app.ui.ViewInflater
import app.data.EventBus
import app.dialog.PermissionDialog
import app.dialog.ShutDownDialog
import app.event.pager.BeautyExperiencePagerAdapter
import app.event.pager.BeautyTesterPagerAdapter
import app.event.pager.EventBannerPagerAdapter
import app.event.pager.NewProductPagerAdapter
import app.event.pager.NewProductNewsPagerAdapter
import app.event.pager.PopupPagerAdapter
import app.event.pager.ShopBannerPagerAdapter
import app.event.pager.StoreBannerPagerAdapter
import app.scheduling.PipWindowHolder
import app.sale.SaleProductAdapter
import app.util2.AppLog
import app.widget2.CategoryRadioButton
import app.base.BaseMainTabFragment
import app.base.BestTabFragment
import app.base.BrandFragment
import app.base.ModuleListFragment
import app.base.NewProductFragment
import com.airbnb.lottie.LottieAnimationView
import com.alvobex.amorepacificmall.app.screen.activity.webview.BaseWebActivity
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.TimeAttackFloatingView
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView
import com.alvobex.amorepacificmall.app.screen.view.scroll.SmoothScrollLayout
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout
import com.alvobex.amorepacificmall.common.GlobalVariable
import kotlin.system.exitProcess

/**
 * Runs the UI action selected by [kind] on [target].
 */
class ViewActionRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * Both properties are read on every call, so running the same instance twice repeats the
     * action; nothing records whether it already ran.
     */
    override fun run() {
        // Kinds 0 to 28 are matched explicitly; every other value, negative or above 28, falls to
        // the else branch and is treated as a ConsecutiveScrollerLayout.
        when (kind) {
            0 -> {
                (target as StoreReservationAdapter).notifyDataSetChanged()
            }
            1 -> {
                val webviewActivity = target as BaseWebActivity<*>
                // Moves the web view's scroll position to x 0, y 0, the top-left corner.
                webviewActivity.webView.scrollTo(0, 0)
            }

            2 -> {
                (target as BaseMainTabFragment).floatingBtns.setBottomVisibleWithAnimation(true)
            }
            // Kinds 3 to 6 do the same thing for four fragment types: stop the refresh indicator.
            // The !! throws NullPointerException if the fragment's binding is null when this runs,
            // so these kinds must run only while the binding exists.
            3 -> {
                val binding = (target as BestTabFragment).binding
                binding!!.pullToRefresh.setRefreshing(false)
            }
            4 -> {
                val binding = (target as BrandFragment).binding
                binding!!.pullToRefresh.setRefreshing(false)
            }
            5 -> {
                val binding = (target as ModuleListFragment).binding
                binding!!.pullToRefresh.setRefreshing(false)
            }
            6 -> {
                val binding = (target as NewProductFragment).binding
                binding!!.pullToRefresh.setRefreshing(false)
            }
            7 -> {
                val giftTabFragment = target as GiftTabFragmentNew
                // Scrolls the sticky layout to its list view child; this binding is used without
                // the !! check seen in kinds 3 to 6.
                giftTabFragment.binding.stickyLayout.scrollToChild(giftTabFragment.binding.listView)
            }
            // Kinds 8, 9 and 14 name three different BannerPagerAdapter classes by full package,
            // because the short name alone would not tell them apart.
            8 -> {
                (target as app.gift.view.BannerPagerAdapter).notifyDataSetChanged()
            }
            9 -> {
                (target as app.home.view.BannerPagerAdapter).notifyDataSetChanged()
            }
            10 -> {
                val timeAttackFloatingView = target as TimeAttackFloatingView
                // 0 is View.VISIBLE, so hide() runs only when the root is fully visible, not when
                // it is INVISIBLE or GONE.
                if (timeAttackFloatingView.binding.root.visibility == 0) {
                    timeAttackFloatingView.hide()
                }
            }
            // requestTransform makes the pager run its page transformer again without changing the
            // current page.
            11 -> {
                (target as ViewPager2).requestTransform()
            }
            12 -> {
                (target as SaleProductAdapter.ProductViewHolder.GiftAdapter).notifyDataSetChanged()
            }
            13 -> {
                val binding = (target as SaleTabFragment).binding
                binding!!.pullToRefresh.setRefreshing(false)
                // Unlike kinds 3 to 6, this kind also posts "expandHeader" through ViewInflater
                // with EventBus.getDefault(), after the refresh indicator has been stopped.
                ViewInflater.post("expandHeader", EventBus.getDefault())
            }
            14 -> {
                (target as app.banner.BannerPagerAdapter).notifyDataSetChanged()
            }
            15 -> {
                val categoryRadioButton = target as CategoryRadioButton
                categoryRadioButton.itemView.setDrawingCacheEnabled(true)
                // measure(0, 0) passes an UNSPECIFIED MeasureSpec of size 0 on both axes, so the
                // view reports its natural size; layout then places it at that size, giving the
                // drawing cache non-empty bounds.
                categoryRadioButton.itemView.measure(0, 0)
                categoryRadioButton.itemView.layout(
                    0,
                    0,
                    categoryRadioButton.itemView.getMeasuredWidth(),
                    categoryRadioButton.itemView.getMeasuredHeight()
                )
                categoryRadioButton.itemView.buildDrawingCache(true)
                val drawingCache = categoryRadioButton.itemView.getDrawingCache()
                // The cached image, passed through Bitmap.createBitmap, becomes the left compound
                // drawable of the radio button; top, right and bottom drawables are set to null.
                categoryRadioButton.setCompoundDrawablesWithIntrinsicBounds(
                    BitmapDrawable(
                        categoryRadioButton.getResources(),
                        Bitmap.createBitmap(
                            drawingCache
                        )
                    ), null, null, null
                )
                // Caching is turned back off only after the bitmap has been handed on, returning
                // the view to its state before this kind ran.
                categoryRadioButton.itemView.setDrawingCacheEnabled(false)
            }

            16 -> {
                val permissionDialog: PermissionDialog = target as PermissionDialog
                // Any exception from dismissing the shared progress dialog is logged, and the
                // permission dialog is still dismissed afterwards.
                try {
                    ProgressDialogManager.getInstance().dismiss()
                } catch (e: Exception) {
                    AppLog.error(e)
                }
                permissionDialog.dismiss()
            }

            17 -> {
                val shutDownDialog = target as ShutDownDialog
                // Global state is reset and every activity in the task affinity is finished before
                // exitProcess(0) ends the process with status 0; nothing after it runs.
                GlobalVariable.initializeGlobalVariable()
                ActivityCompat.finishAffinity(shutDownDialog.activity)
                exitProcess(0)
            }
            18 -> {
                val textView = target as TextView
                try {
                    // The fade-out animation is loaded from PipWindowHolder.context, so nothing
                    // happens while that context is null; any exception from hiding or animating
                    // is caught and ignored.
                    if (PipWindowHolder.context != null) {
                        textView.setVisibility(View.GONE)
                        textView.startAnimation(
                            AnimationUtils.loadAnimation(
                                PipWindowHolder.context,
                                android.R.anim.fade_out
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }

            // Kinds 19 to 26 each refresh one pager adapter type from app.event.pager; they differ
            // only in the cast.
            19 -> {
                (target as EventBannerPagerAdapter).notifyDataSetChanged()
            }
            20 -> {
                (target as BeautyExperiencePagerAdapter).notifyDataSetChanged()
            }
            21 -> {
                (target as BeautyTesterPagerAdapter).notifyDataSetChanged()
            }
            22 -> {
                (target as NewProductPagerAdapter).notifyDataSetChanged()
            }
            23 -> {
                (target as NewProductNewsPagerAdapter).notifyDataSetChanged()
            }
            24 -> {
                (target as PopupPagerAdapter).notifyDataSetChanged()
            }
            25 -> {
                (target as ShopBannerPagerAdapter).notifyDataSetChanged()
            }
            26 -> {
                (target as StoreBannerPagerAdapter).notifyDataSetChanged()
            }
            27 -> {
                val pullToRefreshView = target as PullToRefreshView
                val refreshing: Boolean = pullToRefreshView.isRefreshing
                val lottieAnimationView: LottieAnimationView = pullToRefreshView.lottieView
                // The refreshing branch restarts the header animation from where the content sits
                // now; the other branch only hides the Lottie view and resets the header.
                if (refreshing) {
                    pullToRefreshView.lastOffset = pullToRefreshView.currentOffset
                    pullToRefreshView.lastTarget = pullToRefreshView.targetOffset
                    val animation: Animation = pullToRefreshView.refreshAnimation
                    // reset() allows the same Animation object to be started again, here for 700
                    // ms with the view's own interpolator; clearAnimation first drops any
                    // animation still attached to the target view.
                    animation.reset()
                    animation.duration = 700
                    animation.interpolator = pullToRefreshView.interpolator
                    val view = pullToRefreshView.targetView
                    view.clearAnimation()
                    view.startAnimation(animation)
                    // isRefreshing is read again after the animation starts. If it is still true,
                    // the Lottie view is shown and played, and when notifyRefresh is set, a
                    // non-null refresh listener receives onRefresh; otherwise the header is reset.
                    if (pullToRefreshView.isRefreshing) {
                        AppLog.error("PullToRefreshView Start")
                        lottieAnimationView.setVisibility(View.VISIBLE)
                        lottieAnimationView.clearAnimation()
                        lottieAnimationView.playAnimation()
                        if (pullToRefreshView.notifyRefresh) {
                            val listener: PullToRefreshView.RefreshListener? =
                                pullToRefreshView.refreshListener
                            if (listener != null) {
                                listener.onRefresh()
                            }
                        }
                    } else {
                        AppLog.error("PullToRefreshView Stop")
                        pullToRefreshView.resetHeader()
                    }
                    // Both inner paths end here: currentOffset takes the content view's top, and
                    // the stored content padding is applied again.
                    pullToRefreshView.currentOffset = pullToRefreshView.contentView.getTop()
                    val contentView: View = pullToRefreshView.contentView
                    val paddingLeft: Int = pullToRefreshView.contentPaddingLeft
                    val paddingTop: Int = pullToRefreshView.contentPaddingTop
                    val paddingRight: Int = pullToRefreshView.contentPaddingRight
                    val paddingBottom: Int = pullToRefreshView.contentPaddingBottom
                    contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                } else {
                    // INVISIBLE, so the animation view keeps its layout space.
                    lottieAnimationView.setVisibility(View.INVISIBLE)
                    // resetHeader runs on both not-refreshing paths, here and in the inner else
                    // above.
                    pullToRefreshView.resetHeader()
                }
            }

            // Refreshes the scroll layout's adapter in the same way as the pager kinds.
            28 -> {
                (target as SmoothScrollLayout.ScrollAdapter).notifyDataSetChanged()
            }
            else -> {
                // Any kind not matched above ends here, so a target that is not a
                // ConsecutiveScrollerLayout throws at this cast.
                val llScrollContainer = target as ConsecutiveScrollerLayout
                llScrollContainer.b(
                    true,
                    true
                )
            }
        }
    }
}
