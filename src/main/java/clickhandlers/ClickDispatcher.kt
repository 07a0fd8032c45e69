/*
 * Routes view clicks for many unrelated screens through one View.OnClickListener. The constructor
 * stores an integer kind and two untyped objects, and onClick casts them to the types that kind
 * expects before running its handler. Most handlers either forward the payload to a callback held
 * by the target, or build a URL and pass it with the target's context to
 * NavigationUtils.moveToPage, often after sending a tagging event. Types are checked only at click
 * time, so a kind paired with the wrong objects throws ClassCastException when tapped, not when
 * the listener is built.
 */
package clickhandlers

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.analytics.EventTracker
import app.analytics.TabTagging
import app.banner.BannerPagerAdapter
import app.banner.SaleLikeProductAdapter
import app.bottomsheet.BottomSheetItem
import app.brand.TimeAttackOnlineProduct
import app.brand.model.PlanDisplayEvent
import app.config.AppUrls
import app.event.pager.BeautyExperiencePagerAdapter
import app.event.pager.BeautyTesterPagerAdapter
import app.event.pager.EventBannerPagerAdapter
import app.event.pager.NewProductNewsPagerAdapter
import app.event.pager.PopupPagerAdapter
import app.event.pager.ShopBannerPagerAdapter
import app.model2.EventInfo
import app.model2.PopupInfo
import app.sale.model.BrandSection
import app.sale.model.BroadcastInfo
import app.sale.model.Product
import app.util2.CommonUtil
import app.util2.HangulUtils
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.TimeAttackFloatingView
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Click listener that runs one of several handlers, selected by [kind],
 * on the captured [target] and [payload].
 */
class ClickDispatcher(val kind: Int, val target: Any, val payload: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The kind is matched once per click; the values 0 to 13 have fixed handlers and every
        // other value falls to the else branch.
        when (kind) {
            0 -> {
                val vg = target as TimeAttackFloatingView
                val item = payload as TimeAttackOnlineProduct
                // Nothing happens when the floating view has no onItemClick set.
                if (vg.onItemClick != null) {
                    vg.onItemClick!!.invoke(item)
                }
            }
            1 -> {
                val vg = target as BannerPagerAdapter
                val item = payload as BrandSection
                TabTagging.sendSaleTabTagging("세일매장_상단배너", "")
                // The tagging event is sent first in either case. When HangulUtils.isEmpty reports
                // no linkUrl, the event detail page is opened by appending planDisplay to
                // URL_EVENT_DETAIL; otherwise linkUrl is opened as given.
                if (HangulUtils.isEmpty(item.linkUrl)) {
                    NavigationUtils.moveToPage(
                        vg.context,
                        AppUrls.URL_EVENT_DETAIL + item.planDisplay
                    )
                } else {
                    NavigationUtils.moveToPage(vg.context, item.linkUrl)
                }
            }
            2 -> {
                val h = target as SaleLikeProductAdapter.BeautyProductViewHolder
                val data = payload as Product
                // bindingAdapterPosition is read at click time; for a holder that is no longer
                // bound, RecyclerView reports NO_POSITION (-1), and that value is forwarded
                // unchanged.
                if (h.onLikeClick != null) h.onLikeClick!!.invoke(
                    data,
                    h.bindingAdapterPosition
                )
            }
            3 -> {
                val h = target as SaleLikeProductAdapter.RecentProductViewHolder
                val data = payload as Product
                // Same as kind 2, but for the recent-products holder.
                if (h.onLikeClick != null) h.onLikeClick!!.invoke(
                    data,
                    h.bindingAdapterPosition
                )
            }
            4 -> {
                val adapter = target as BottomSheetController
                val list = payload as ArrayList<BottomSheetItem>
                // Every item is reported, selected or not, as the pair (1 or 0, index), so the
                // listener gets the full selection state; for example, [selected, unselected]
                // yields the calls (1, 0) and then (0, 1).
                for ((flag, item) in list.withIndex()) {
                    adapter.itemClickListener.onRecyclerListener(if (item.isSelect) 1 else 0, flag)
                }
                // The popup callback and the collapse run only after all the per-item calls.
                adapter.itemClickListener.onBasicPopupListener(8466)
                adapter.bottomSheetLayout.collapse()
            }
            5 -> {
                val ad = target as BottomSheetController.MultiChoiceAdapter
                val item = payload as BottomSheetItem
                var selectCount = 0
                // The count depends on the tapped view's state. For example, with 10 items
                // selected, tapping an unselected view gives +10, while tapping a selected view
                // gives -10.
                for (i in ad.items) {
                    if (i.isSelect) {
                        if (v.isSelected) --selectCount
                        else ++selectCount
                    }
                }

                // The limit can only trigger when the tapped view is not selected, because the
                // count is then positive. At 10 or more, the toast is shown and no item changes.
                if (selectCount >= 10) {
                    Toast.makeText(
                        ad.context,
                        "최대 10개 까지 선택 할 수 있습니다.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The new item state is taken from the view's selected flag, not from the
                    // item's own flag, and the whole list is rebound.
                    item.isSelect = !v.isSelected
                    ad.notifyDataSetChanged()
                }
            }
            6 -> {
                val vg = target as AlvobexHeaderNewView
                val shareUrl = payload as String
                // A failed share is recorded to Crashlytics instead of crashing, and the tracking
                // event is sent only if shareLink did not throw.
                try {
                    CommonUtil.shareLink(vg.mContext, shareUrl)
                    EventTracker.sendApClick("상품상세", "상품상세", "상품상세_스크롤시헤더_공유하기")
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            7 -> {
                val vg = target as MultiTagView
                val tag = payload as String
                // With no listener set, the safe call skips the tap silently.
                vg.tagClickListener?.onTagClick(tag)
            }
            8 -> {
                val vg = target as EventBannerPagerAdapter
                val item = payload as PlanDisplayEvent
                TabTagging.sendBrandTabTagging("브랜드매장_이벤트", "")
                // Unlike kind 1, this appends planDisplaySn and never consults a linkUrl.
                val url = AppUrls.URL_EVENT_DETAIL + item.planDisplaySn
                NavigationUtils.moveToPage(vg.context, url)
            }
            9 -> {
                val vg = target as BeautyExperiencePagerAdapter
                val item = payload as EventInfo
                TabTagging.sendEventTabTagging("이벤트매장_뷰티체험단 상세보기", item.title)
                // For example, a regularEventSn of 42 gives BASE_WEB_URL followed by
                // /display/beauty_test/detail?regularEventSn=42.
                val url =
                    AppUrls.BASE_WEB_URL + "/display/beauty_test/detail?regularEventSn=" + item.regularEventSn
                NavigationUtils.moveToPage(vg.context, url)
            }
            10 -> {
                val vg = target as BeautyTesterPagerAdapter
                val item = payload as EventInfo
                TabTagging.sendNewTabTagging("NEW매장_뷰티체험단", item.title)
                // Builds the same detail URL as kind 9; only the tagging call differs.
                val url =
                    AppUrls.BASE_WEB_URL + "/display/beauty_test/detail?regularEventSn=" + item.regularEventSn
                NavigationUtils.moveToPage(vg.context, url)
            }
            11 -> {
                val vg = target as NewProductNewsPagerAdapter
                val item = payload as BrandSection
                TabTagging.sendNewTabTagging("NEW매장_신상NEWs", "")
                // There is no fallback here: linkUrl is passed on even when empty.
                NavigationUtils.moveToPage(vg.context, item.linkUrl)
            }
            12 -> {
                // Roles are swapped for this kind: target holds the PopupInfo and payload holds
                // the adapter.
                val item = target as PopupInfo
                val adapter = payload as PopupPagerAdapter
                // An empty link code skips everything and leaves the dialog open.
                if (item.ecpPpupLnkClCd.isNotEmpty()) {
                    try {
                        // Codes are compared ignoring case, so "url" and "URL" both match. A code
                        // that matches none of the three branches does nothing and also leaves the
                        // dialog open.
                        when {
                            "URL".equals(item.ecpPpupLnkClCd, ignoreCase = true) -> {
                                // Steps run in order: navigate, notify, dismiss; if navigation
                                // throws, the exception is recorded and the callback and dismiss
                                // are skipped, so the dialog stays open.
                                NavigationUtils.moveToPage(adapter.context, item.ppupLnkUrl)
                                adapter.onItemClick?.invoke(item)
                                adapter.dialog?.dismiss()
                            }
                            "plandisplay".equals(item.ecpPpupLnkClCd, ignoreCase = true) -> {
                                // Uses the same navigate, notify, dismiss order as the URL branch,
                                // with planDisplaySn appended to URL_EVENT_DETAIL.
                                NavigationUtils.moveToPage(
                                    adapter.context,
                                    AppUrls.URL_EVENT_DETAIL + item.planDisplaySn
                                )
                                adapter.onItemClick?.invoke(item)
                                adapter.dialog?.dismiss()
                            }
                            "LIVE".equals(item.ecpPpupLnkClCd, ignoreCase = true) -> {
                                // Uses the same order again, with liveId appended to
                                // URL_LIVE_DETAIL.
                                NavigationUtils.moveToPage(
                                    adapter.context,
                                    AppUrls.URL_LIVE_DETAIL + item.liveId
                                )
                                adapter.onItemClick?.invoke(item)
                                adapter.dialog?.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            13 -> {
                val vg = target as ShopBannerPagerAdapter
                val item = payload as BroadcastInfo
                // Applies the same fallback rule as kind 1 to a BroadcastInfo, but sends no
                // tagging event.
                if (HangulUtils.isEmpty(item.linkUrl)) {
                    NavigationUtils.moveToPage(
                        vg.context,
                        AppUrls.URL_EVENT_DETAIL + item.planDisplay
                    )
                } else {
                    NavigationUtils.moveToPage(vg.context, item.linkUrl)
                }
            }
            else -> {
                // Any kind outside 0 to 13 lands here, so target must be an Activity and payload a
                // boxed Long.
                NavigationUtils.moveToValnoRenScrap(target as Activity, payload as Long)
            }
        }
    }
}
