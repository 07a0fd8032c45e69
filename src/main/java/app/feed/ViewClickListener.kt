/*
 * Handles a click by running one of thirty branches, chosen by the integer fixed at construction,
 * and casting the single stored target to the type that branch expects. Each branch reads what it
 * needs from that target, such as an adapter's list, a holder's fields or the activity itself. It
 * then opens a page, finishes an activity, toggles an expandable list, posts a search request or
 * invokes a callback, often sending an analytics event as well. List-row branches read the row
 * position from the clicked view's tag.
 */
package app.feed

import android.content.Intent
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.analytics.EventTracker
import app.analytics.TabTagging
import app.telvirix.FrequentProductAdapter
import app.brand.holder.BrandViewHolder
import app.brand.holder.RecentProductViewHolder
import app.config.AppUrls
import app.data.EventBus
import app.data.MessageItem
import app.event.model.EventItem
import app.history.ShoppingHistoryView
import app.history.TutorialDialog
import app.home.section.BaseViewHolder
import app.home.section.BrandMoreHolder
import app.home.section.MagazineHolder
import app.home.section.PopularSearchViewHolder
import app.prefs.PrefHelper
import app.store.ReservationAdapter
import app.store.StoreNoticeAdapter
import app.store.StoreReservationAdapter
import app.util2.AppLog
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.APICall
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewFinishDialog
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.BarcodeScanActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.setting.LicenseActivity
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity
import com.alvobex.amorepacificmall.app.screen.activity.setting.view.SettingSwitchTitleView
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreCheckInCompleteActivity
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreGateActivity
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreGateListCallback
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMapViewDetailActivity
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder
import com.alvobex.amorepacificmall.utils.NavigationUtils
import membership.sheet.BeautyPointSheet

/**
 * Shared click listener; [caseIndex] selects which handler runs for the given [target].
 */
class ViewClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {
    /**
     * caseIndex and the target are not checked against each other when the listener is built, so a
     * mismatched pair fails with a ClassCastException only when the click happens. No code follows
     * the when, so each branch is the whole response to the click.
     */
    override fun onClick(view: View) {
        val index = caseIndex
        when (index) {
            0 -> (target as MainNewProductAdapter).apply {
                try {
                    val intent = Intent(context, CategoryActivity::class.java)
                    // The tag must hold a numeric category serial; a missing or non-numeric tag
                    // makes toLong throw, and the catch below then returns from onClick, so
                    // neither the screen nor the tagging happens.
                    intent.putExtra("categorySn", view.tag.toString().toLong())
                    intent.putExtra("BasicSortType", "NewProd")
                    context.startActivity(intent)
                    TabTagging.sendNewTabTagging("NEW매장_카테고리별 신상품 더보기", "")
                } catch (e: Exception) {
                    // apply is inline, so this return leaves onClick itself, not just the lambda.
                    return
                }
            }
            1 -> (target as NoticeRollingAdapter).apply {
                // Unlike case 0, nothing catches a bad tag here: a non-numeric tag or a position
                // past the stored array's end throws out of onClick.
                val position = view.tag.toString().toInt()
                val context = context
                // The row position indexes straight into the serial array kept in preferences, so
                // that array's order is what maps a tapped row to its notice; the serial is
                // appended to the notice URL below.
                val noticeSns = PrefHelper.getStringArrayPref(context, "notice_data_sn")
                val sn = noticeSns[position]

                NavigationUtils.moveToWebPage(context, AppUrls.URL_NOTICE_VIEW + sn)
            }
            2 -> (target as PopularKeywordAdapter).apply {
                val position = view.tag.toString().toInt()
                // The keyword is looked up by position twice, once for analytics and once for the
                // bus message, so both always carry the same text. Any subscriber on the default
                // bus listening for that event id receives the keyword.
                val keywordList = keywords
                EventTracker.sendApClick(
                    "검색",
                    "검색",
                    "검색_입력창_인기검색어",
                    keywordList.get(position).keyword
                )
                EventBus.getDefault().post(
                    MessageItem(
                        "EVENT_ID_DO_SEARCH_POPULAR_KEYWORD",
                        keywordList.get(position).keyword
                    )
                )
            }
            3 -> (target as SearchCategoryAdapter).apply {
                val position = view.tag.toString().toInt()
                val context = context
                val intent = Intent(context, CategoryActivity::class.java)
                // Both extras come from the same list element, so a stale position sends a
                // mismatched serial and name together rather than mixing two rows.
                intent.putExtra("categorySn", categories.get(position).displayCategorySn)
                intent.putExtra("CategoryName", categories.get(position).name)
                context.startActivity(intent)
                EventTracker.sendApClick(
                    "검색",
                    "검색",
                    "검색_입력창_카테고리",
                    categories.get(position).name
                )
            }
            4 -> (target as EventItem).apply {
                // A serial of -1 or below means there is no detail page; for example 0 navigates
                // and tags, while -1 does nothing at all. Navigation uses the shared static
                // context on BaseViewHolder, not the clicked view's context.
                if (planDisplaySn > -1) {
                    val url = AppUrls.URL_EVENT_DETAIL + planDisplaySn
                    NavigationUtils.moveToPage(BaseViewHolder.mContext, url)
                    TabTagging.sendEventTabTagging("이벤트매장_이벤트 상세보기", title)
                }
            }
            5 -> (target as BrandMoreHolder).apply {
                // setExpandList changes the adapter's visible rows and returns the new count,
                // which is stored on the holder. If the total is still larger, more rows remain,
                // so the label offers more and the arrow turns 180→360. Otherwise the list is
                // fully open, so the label offers hide and the arrow turns back 360→180. For
                // example, a total of 10 with 6 returned takes the first path, and 10 returned
                // takes the second.
                listSize = adapter.setExpandList()
                if (TOTAL_DATA_SIZE > listSize) {
                    try {
                        val ani: Animation
                        moreText.setText(BaseViewHolder.mContext.getString(R.string.detail_more))
                        ani = RotateAnimation(
                            180.0f,
                            360.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        // fillAfter keeps the icon at its final angle after the 300 ms turn; both
                        // pivots at 0.5 of the view rotate it about its centre.
                        ani.duration = 300
                        ani.fillAfter = true
                        tic.setAnimation(ani)
                    } catch (ex: NullPointerException) {
                        AppLog.error(ex)
                    }

                } else {
                    moreText.setText(BaseViewHolder.mContext.getString(R.string.str_brand_more_hide))
                    val ani = RotateAnimation(
                        360.0f,
                        180.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    ani.duration = 300
                    ani.fillAfter = true
                    tic.setAnimation(ani)
                    // Tagging is sent only when the list reaches its full size, not on each
                    // partial expansion.
                    TabTagging.sendEventTabTagging("이벤트매장_이벤트 더보기", "")
                }
            }

            6 -> (target as MagazineHolder).apply {
                // Same expand logic as case 5, except the returned count stays local, is compared
                // with totalCount and is not written back to the holder.
                val listSize = adapter.setExpandList()
                if (totalCount > listSize) {
                    try {
                        val ani: Animation
                        expandText.setText(context.getString(R.string.detail_more))
                        ani = RotateAnimation(
                            180.0f,
                            360.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        ani.duration = 300
                        ani.fillAfter = true
                        expandIcon.setAnimation(ani)
                    } catch (e: NullPointerException) {
                        AppLog.error(e)
                    }

                } else {
                    TabTagging.sendEventTabTagging("이벤트매장_매거진 더보기", "")
                    expandText.setText(context.getString(R.string.str_brand_more_hide))
                    val ani = RotateAnimation(
                        360.0f,
                        180.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    ani.duration = 300
                    ani.fillAfter = true
                    expandIcon.setAnimation(ani)
                }
            }

            7 -> (target as PopularSearchViewHolder).apply {
                // The keyword is taken from the displayed text, not from a backing list, so the
                // analytics label and the search term are exactly what the row shows.
                val title = keywordText.text.toString()
                EventTracker.sendApClick("검색", "검색", "검색_입력창_인기검색어", title)
                // The pooled Message carries the command code in what, the keyword in obj and the
                // search type index in arg1. It is sent only if the static listener is set;
                // otherwise nothing happens.
                val message = Message.obtain()
                message.what = 5
                message.obj = title
                message.arg1 = SearchResultBuilder.SearchType.PopularSearch.index
                PopularSearchViewHolder.searchListener?.sendMessage(message)
            }
            // All behaviour for this case lives in APICall, which receives the clicked view.
            8 -> (target as APICall).closeInspectionStore(view)
            9 -> (target as AppReviewFinishDialog).apply {
                // A null callback makes the click a no-op.
                onButtonConfirm?.invoke()
            }
            10 -> (target as BrandSortActivity).apply {
                onBackPressed()
            }
            11 -> (target as BrandViewHolder).apply {
                // Any exception from the brand callback is swallowed, so the navigation to the
                // brand page below still runs even if the callback fails.
                try {
                    val listener = onBrandClickListener
                    listener?.onBrandClick(brandTitle.text.toString())
                } catch (e: Exception) {

                }

                val sn = brandId
                NavigationUtils.moveToBrandPage(context, sn)
            }
            12 -> (target as RecentProductViewHolder).apply {
                // The holder's position value is widened to Long because moveToDetailPage takes it
                // with the product id.
                val position = this.position
                val code = productId
                NavigationUtils.moveToDetailPage(context, position.toLong(), code)
                TabTagging.sendBrandTabTagging("브랜드매장_BRAND NOW 상품", brandName)
            }
            13 -> (target as ShoppingHistoryView).apply {
                // Clicks while the history is already expanded do nothing, so the entry tagging is
                // sent once per expansion.
                if (viewModel.isShoppingExpanded.not()) {
                    viewModel.sendMyHistoryTagging("쇼핑히스토리_히스토리진입", "")
                    onExpandHistoryShopping?.invoke()
                }
            }
            14 -> (target as MyHistoryActivity).apply {
                // The target is passed back as the activity that gotoLogin acts on.
                viewModel.gotoLogin(target as MyHistoryActivity)
            }
            15 -> (target as TutorialDialog).apply {
                dismiss()
            }
            16 -> (target as BeautyPointSheet).apply {
                run {
                    // The integer argument is forwarded unchanged to moveToWebPage; the analytics
                    // event is sent after the navigation call returns.
                    NavigationUtils.moveToWebPage(
                        mActivity,
                        AppUrls.URL_BPOUCH_BEAUTY_POINT_DETAIL,
                        19
                    )
                    EventTracker.sendApClick(
                        "마이파우치",
                        "마이파우치",
                        "마이파우치_[팝업]바코드_[버튼]포인트내역"
                    )
                }
            }
            17 -> (target as FrequentProductAdapter).apply {
                mActivity.run {
                    // The run receiver is not used inside the block; the activity is passed
                    // explicitly.
                    NavigationUtils.moveToWebPage(
                        mActivity,
                        AppUrls.MENU_URL_FREQUENT_PRDS,
                        20
                    )
                }
            }
            18 -> (target as BarcodeScanActivity).apply {
                finish()
            }
            19 -> (target as LicenseActivity).apply {
                finish()
            }
            20 -> (target as SettingActivity).apply {
                finish()
            }
            21 -> (target as SettingSwitchTitleView).apply {
                // The view's selected state at the moment of the click is passed as is; this
                // listener does not toggle it, so whatever updates isSelected decides the value
                // reported.
                onSwitchClick?.invoke(view.isSelected)
            }
            22 -> (target as RenbeMexNotiActivity).apply {
                finish()
            }
            23 -> (target as StoreCheckInCompleteActivity).apply {
                EventTracker.sendApClick(
                    "스토어_체크인 완료",
                    "스토어_체크인 완료",
                    "스토어_체크인 완료_내 쿠폰 모두 보기 버튼"
                )
                // The coupon list opens from the activity's stored context after the analytics
                // event is sent.
                NavigationUtils.moveToStoreCouponList(mContext)
            }
            24 -> (target as StoreGateActivity).apply {
                EventTracker.sendApClick(
                    "스토어_게이트",
                    "스토어_게이트",
                    "스토어_게이트_닫기 버튼"
                )
                // overridePendingTransition right after finish replaces the default close
                // animation with the hold and slide-down pair.
                finish()
                overridePendingTransition(
                    R.anim.ani_hold,
                    R.anim.slide_up_to_down_out_not_alpha
                )
            }
            25 -> (target as StoreGateListCallback).apply {
                EventTracker.sendApClick(
                    "스토어_서비스 점검 안내",
                    "스토어_서비스 점검 안내",
                    "스토어_서비스 점검 안내_닫기 버튼"
                )
                val activity = this.activity
                // The inspection dialog is closed before its host activity finishes; passing 0, 0
                // below turns off the exit animation.
                activity.inspectionDialog.closeDialog()
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            26 -> (target as ReservationAdapter).apply {
                // The tag gives the row position; serviceNo is converted to a String because
                // moveToStoreReservationDetail takes it in that form.
                val position = view.tag.toString().toInt()
                val item = items.get(position)
                NavigationUtils.moveToStoreReservationDetail(context, item.storeCode, item.serviceNo.toString())
                EventTracker.sendApClick(
                    "스토어_매장 홈",
                    "스토어_매장 홈",
                    "스토어_매장 홈_서비스 예약",
                    item.serviceName
                )
            }
            27 -> (target as StoreMapViewDetailActivity).apply {
                finish()
            }
            28 -> (target as StoreNoticeAdapter).apply {
                val position = view.tag.toString().toInt()
                val item = items.get(position)
                // The store code comes from the static store screen state, not from the notice
                // item, so it reflects whichever store that screen last set.
                NavigationUtils.moveToStoreNoticeDetail(context, StoreMainActivity.getStoreCode(), item.noticeNo)
                EventTracker.sendApClick(
                    "스토어_매장 소식",
                    "스토어_매장 소식",
                    "스토어_매장 소식_소식 목록",
                    item.title
                )
            }
            else -> (target as StoreReservationAdapter).apply {
                // Every index not matched above, including negatives and values above 28, lands
                // here; the target must then be a StoreReservationAdapter, or the cast fails.
                val position = view.tag.toString().toInt()
                val item = items.get(position)
                NavigationUtils.moveToStoreReservationDetail(context, item.storeCode, item.serviceNo.toString())
                EventTracker.sendApClick(
                    "스토어_매장 예약",
                    "스토어_매장 예약",
                    "스토어_매장 예약_서비스 목록",
                    item.serviceName
                )
            }
        }
    }
}
