/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer kind
 * picks a branch, and that branch casts payload and extra to the concrete types it expects. Many
 * branches send an analytics event through TabTagging or EventTracker and then navigate through
 * NavigationUtils or NavigationHelper. Others flip expansion state, open a bottom sheet or invoke
 * a callback held by an adapter or holder. Whoever builds the listener must pair each kind with
 * matching payload and extra objects, because a mismatch throws ClassCastException at click time
 * unless the cast sits inside one of the try blocks. Branches that read the clicked view or its
 * tag also need a non-null view.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.analytics.EventTracker
import app.analytics.TabTagging
import app.base.DispatchRunnable
import app.base.NewProductFragment
import app.binding.TelvirixBenefitBinding
import app.binding.TelvirixQuickMenuBinding
import app.ui.expandable.model.BrandGroupItem
import app.brand.holder.BrandDetailViewHolder
import app.brand.holder.BrandListViewHolder
import app.brand.holder.ExpandableBrandViewHolder
import app.brand.model.BrandProfile
import app.brand.model.BrandStoryCard
import app.brand.model.ShowRoomBrand
import app.config.AppUrls
import app.dialog.CommonDialog
import app.dispatch.BrandTrendNowAdapter
import app.dispatch.ShowRoomBrandPagerAdapter
import app.event.model.MagazineItem
import app.gift.view.TopGiftViewHolder
import app.gift2.GiftCategory
import app.history.BrandListAdapter
import app.history2.HistoryRepository
import app.home.view.CornerProductViewHolder
import app.home.view.HomeAtypePrdViewHolder
import app.home.view.HomeTimeAttackAdapter
import app.home2.NavigationHelper
import app.review.AnswerListAdapter
import app.sale.model.Product
import app.sale.model.RecommendProduct
import app.search2.CategoryFilterListener
import app.telvirix.FrequentProductAdapter
import app.store.StoreHomeFragment
import app.store.StoreInfo
import app.store.model.StoreSnsInfo
import app.util2.ProdFilterHelper
import app.util2.UserSessionHelper
import app.widget2.CategoryRadioButton
import app.review.model.DisruptionItem
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * Shared click listener for many screens; [kind] selects the handler,
 * [payload] and [extra] carry the objects that handler works on.
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val extra: Any?) : View.OnClickListener {

    /**
     * Argument order differs from the primary constructor: the product becomes extra and kind
     * moves last, so callers that pass a Product get it back from extra inside the branch.
     */
    constructor(product: Product, payload: Any?, kind: Int) : this(kind, payload, product)

    /**
     * No state is kept between clicks except through the objects passed in and the static position
     * in ExpandableBrandViewHolder, so each call depends only on kind, payload, extra and the
     * view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                with(payload as MagazineItem) {
                    val context = extra as Context
                    TabTagging.sendEventTabTagging("이벤트매장_매거진", title)
                    // The detail address is built by plain string concatenation, so magazineSn is
                    // appended directly after AppUrls.URL_EVENT_DETAIL with no separator added
                    // here.
                    NavigationUtils.moveToPage(context, AppUrls.URL_EVENT_DETAIL + magazineSn)
                }
            }
            3 -> {
                with (payload as ProductAdapter.ProductViewHolder) {
                    val product = extra as RecommendProduct
                    // The holder's current bindingAdapterPosition is read at click time, so the
                    // position handed to onLikeClick follows any moves since binding; nothing
                    // happens if onLikeClick is null.
                    onLikeClick?.invoke(product, bindingAdapterPosition)
                }
            }
            4 -> {
                with(payload as AnswerListAdapter) {
                    val answerVH = extra as AnswerListAdapter.AnswerViewHolder
                    // The non-null assertion sits outside the try block, so a null view throws
                    // here before any selection change.
                    val clickedView = view!!

                    // The selection is updated before the tag cast. If the tag is not an
                    // DisruptionItem, the row is still highlighted but the callback is
                    // skipped silently.
                    try {
                        selectedPosition = answerVH.bindingAdapterPosition
                        notifyDataSetChanged()

                        val questionItem = clickedView.tag as DisruptionItem
                        if (onItemClick != null) {
                            onItemClick?.invoke(questionItem)
                        }

                    } catch (e: Exception) {
                    }

                }
            }
            5 -> {
                with(payload as ShowRoomBrand) {
                    val pager = extra as ShowRoomBrandPagerAdapter
                    TabTagging.sendBrandTabTagging("브랜드매장_showroom 브랜드배너", brandName)
                    // brandSn is widened to Long because moveToBrandPage is called with a Long,
                    // and the pager adapter's context is used for navigation.
                    NavigationUtils.moveToBrandPage(pager.context, brandSn.toLong())
                }
            }
            6 -> {
                with(payload as ShowRoomBrandPagerAdapter) {
                    val product = extra as Product
                    // The empty string is passed as the last argument, so no extra value beyond
                    // the product number reaches the detail page.
                    NavigationUtils.moveToDetailPageWithSingleProdSn(context, product.onlineProdSn.toLong(), "")
                }
            }
            7 -> {
                with(payload as BrandDetailViewHolder) {
                    val listener = extra as BrandDetailViewHolder.OnBrandDetailClickListener?

                    try {
                        // A failing listener is swallowed so the brand page below still opens.
                        listener?.onBrandClick(brandTitle.text.toString())
                    } catch (e: Exception) {
                    }

                    NavigationUtils.moveToBrandPage(context, brandId)
                }
            }
            8 -> {
                with(payload as ExpandableBrandViewHolder) {
                    val brandTrendNowAdapter = extra as BrandTrendNowAdapter


                    // Cancelling the adapter's timer first keeps it from toggling groups while
                    // this click rearranges them.
                    brandTrendNowAdapter.cancelTimerToggle();

                    // Collapse every open group before expanding another brand's group
                    if (adapterPosition != (ExpandableBrandViewHolder.adapterBrandNowPos)) {
                        var i = 0
                        while (i < brandTrendNowAdapter.groups.size) {
                            if (brandTrendNowAdapter.isGroupExpanded(brandTrendNowAdapter.groups[i])) {
                                brandTrendNowAdapter.toggleGroup(brandTrendNowAdapter.groups[i])
                            }
                            i++
                        }
                    }

                    // adapterBrandNowPos is shared by every ExpandableBrandViewHolder, so it
                    // records the last clicked group for the whole list.
                    ExpandableBrandViewHolder.adapterBrandNowPos = adapterPosition
                    // Example: last position 2, click at 5, so all open groups are collapsed and
                    // group 5 is toggled open; clicking 5 again skips the loop and the toggle
                    // collapses it.
                    brandTrendNowAdapter.toggleGroup(ExpandableBrandViewHolder.adapterBrandNowPos)


                    // The group title is looked up only for tagging, so a lookup failure loses the
                    // event but keeps the expansion change.
                    try {
                        val cate3Name = brandTrendNowAdapter.getBrandGroup(ExpandableBrandViewHolder.adapterBrandNowPos).title
                        TabTagging.sendBrandTabTagging("브랜드매장_BRAND NOW", cate3Name)
                    } catch (e: Exception) {
                    }

                }

            }
            9 -> {
                with(payload as BrandListViewHolder) {
                    var listener = extra as BrandGroupItem

                    try {
                        TabTagging.sendBrandTabTagging("브랜드매장_BRAND NOW 브랜드 정보", listener.title)
                    } catch (e: Exception) {
                    }

                    // Navigation runs after the tagging try block, so the brand page opens even
                    // when tagging throws.
                    NavigationUtils.moveToBrandPage(context, listener.brandSn)
                }
            }
            10 -> {
                with(payload as BrandListAdapter) {
                    val brand = extra as BrandProfile
                    // The brand is passed to the adapter's callback; with no callback set, the
                    // click does nothing.
                    onItemClick?.invoke(brand)
                }
            }
            11 -> {
                with(payload as TelvirixBenefitBinding) {
                    val fragment = extra as TelviRixFragment

                    // Tagging is sent only when the section goes from collapsed to expanded, never
                    // on collapse.
                    if(!telvirixMembershipLayoutExpand.isExpanded) {
                        fragment.sendClickTagging("마이파우치_보유혜택더보기")
                    }

                    telvirixMembershipLayoutExpand.isExpanded = !telvirixMembershipLayoutExpand.isExpanded

                }
            }
            12 -> {
                with(payload as TelvirixQuickMenuBinding) {
                    val fragment = extra as TelviRixFragment


                    try {
                        // The last argument is "Y" when the review point view is shown on screen
                        // and "N" otherwise.
                        EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_[퀵메뉴]리뷰",
                            if(!tvMngReviewPoint.isShown) "N" else "Y")
                    } catch (e: Exception) {
                    }

                    // The tagging failure is swallowed above, so the review page always opens from
                    // the fragment's activity.
                    NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MANAGE_REVIEW, 19)
                }
            }
            13 -> {
                with(payload as TelviRixFragment) {
                    val dlg = extra as CommonDialog
                    NavigationUtils.moveToWebPage(activity, AppUrls.URL_BPOUCH_REG_ONEPAY, 19)
                    // The dialog is dismissed only after navigation starts; if navigation throws,
                    // the dialog stays open.
                    dlg.dismiss()

                }
            }
            14 -> {
                with(payload as TelvirixBenefitBinding) {
                    val fragment = extra as TelviRixFragmentNew

                    // Same rule as kind 11 but for the newer fragment, which tags through
                    // sendTagging instead.
                    if(!telvirixMembershipLayoutExpand.isExpanded) {
                        fragment.sendTagging("마이파우치_보유혜택더보기")
                    }

                    telvirixMembershipLayoutExpand.isExpanded = !telvirixMembershipLayoutExpand.isExpanded

                }
            }
            15 -> {
                with(payload as TelvirixQuickMenuBinding) {
                    val fragment = extra as TelviRixFragmentNew


                    try {
                        EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_[퀵메뉴]리뷰",
                            if(!tvMngReviewPoint.isShown) "N" else "Y")
                    } catch (e: Exception) {
                    }

                    NavigationUtils.moveToWebPage(fragment.activity, AppUrls.URL_BPOUCH_MANAGE_REVIEW, 19)
                }
            }
            16 -> {
                with(payload as TelviRixFragmentNew) {
                    val dlg = extra as CommonDialog
                    NavigationUtils.moveToWebPage(activity, AppUrls.URL_BPOUCH_REG_ONEPAY, 19)
                    dlg.dismiss()

                }
            }
            17 -> {
                with(payload as FrequentProductAdapter) {
                    val product = extra as Product

                    try {
                        val targetType = "${product.brandName}_${product.onlineProdName}"
                        // Any viewType containing "OFTEN" selects the frequent-purchase label, all
                        // others the liked-product label; the target is brand and product name
                        // joined by an underscore, for example "B_P".
                        if (viewType.contains("OFTEN")) {
                            EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_자주구매상품", targetType)
                        } else {
                            EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_좋아요상품", targetType)
                        }
                    } catch (e: Exception) {
                    }

                    // The clickUrl is forwarded with the product number and code, and navigation
                    // runs even if tagging fails.
                    NavigationUtils.moveToDetailPage(mActivity, product.onlineProdSn.toLong(), product.onlineProdCode, product.clickUrl)
                }
            }
            18 -> {
                with(payload as ProdFilter?) {
                    val listener = extra as CategoryActivity
                    // filterApplied is set before the null check, so it becomes true even when the
                    // filter is null and no sheet opens.
                    listener.filterApplied = true

                    // A null filter sends an empty filter name in the click event.
                    val fName = this?.name ?: ""
                    EventTracker.sendApClick("카테고리", "카테고리", "카테고리_필터", fName)

                    // The cast needs a non-null TextView; it runs before the null check on the
                    // filter, so it throws even for a null filter.
                    val tv = view as TextView

                    if (this != null) {
                        val itemList = subFilter
                        val items = ProdFilterHelper.makeBottomSheetList(itemList)
                        // The sheet layout code depends on the sub-filter count: six items pick
                        // 4373, five or fewer pick 4374.
                        listener.showBottomSheet(
                            if (itemList.size > 5) 4373 else 4374,
                            "${this.name} 선택",
                            items, CategoryFilterListener(tv, this.name, itemList, listener)
                        )

                    }
                }
            }
            19 -> {
                with(payload as SearchDetailActivity) {
                    val story = extra as BrandStoryCard
                    EventTracker.sendApClick("검색", "검색", "검색_결과_브랜드관", "브랜드관")
                    // The logged label is fixed, so the brand story itself is only used for its
                    // brandSn.
                    NavigationUtils.moveToBrandPage(mContext, story.brandSn)
                }
            }
            20 -> {
                with(payload as SearchDetailActivity) {
                    val keyword = extra as String

                    try {
                        searchKeyword = keyword
                        // The keyword is stored on the activity first so setSearchKeywordView and
                        // requestKeywordShortcut read the new value.
                        setSearchKeywordView()

                        if (searchHintHolder == null) {
                            // The repository is created lazily on first use and then kept on the
                            // activity for later clicks.
                            searchHintHolder = HistoryRepository(application)
                        }

                        searchHintHolder?.insertSearchData(keyword)

                        // The inner try keeps a logging failure from skipping
                        // requestKeywordShortcut; any other failure silently stops the remaining
                        // steps.
                        try {
                            EventTracker.sendApClick("검색결과없음", "검색결과없음", "검색_결과없음_키워드", keyword)
                        } catch (e: Exception) {
                        }

                        requestKeywordShortcut()
                    } catch (e: Exception) {
                    }
                }
            }
            21 -> {
                with(payload as CommonDialog) {
                    val activity = extra as SettingActivity
                    // The dialog closes before the session is cleared, then the settings screen
                    // redraws with a null argument.
                    dismiss()
                    UserSessionHelper.setLogout(activity.applicationContext)
                    activity.refreshViews(null)
                }
            }
            22 -> {
                with(payload as StoreHomeFragment) {
                    var storeInfo = extra as StoreInfo
                    StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_매장 정보_전화번호 버튼", "")
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeInfo.phoneNo)))
                }
            }
            23 -> {
                var fragment = payload as StoreHomeFragment

                with(fragment) {
                    val snsInfo = extra as StoreSnsInfo
                    StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_매장 정보_SNS", snsInfo.snsName)

                    // The browser address comes from the clicked view's tag, not from snsInfo,
                    // which only supplies the logged SNS name.
                    NavigationUtils.moveToBrowser(mContext, view!!.tag.toString())
                }

            }
            24 -> {
                with(payload as StoreMainActivity) {
                    var msg = extra as String

                    // TextUtils.isEmpty is true for null or empty text, so no event is sent
                    // without a message.
                    if (!TextUtils.isEmpty(msg)) {
                        EventTracker.sendApClick(
                            "스토어_매장 홈",
                            "스토어_매장 홈",
                            "스토어_매장 홈_개인화 메시지",
                            msg
                        )
                    }

                    // Only the tags "reservation" and "checkin" lead anywhere; any other tag does
                    // nothing after logging.
                    var tag = view!!.tag.toString()
                    if ("reservation".equals(tag)) {
                        // The reservation number is read from the static personalMessage on
                        // StoreMainActivity, not from this click's arguments.
                        NavigationUtils.moveToStoreMyReservationDetail(
                            mContext,
                            StoreMainActivity.personalMessage.reservationInfo.reservationNo
                        )
                    } else if ("checkin".equals(tag)) {
                        NavigationUtils.moveToStoreCouponList(mContext)
                    }


                }
            }
            25 -> {
                with(payload as NewProductFragment) {
                    var categoryRadioButton = extra as CategoryRadioButton

                    // Handler() with no arguments binds to the current thread's looper, and the
                    // DispatchRunnable with kind 0 runs 150 milliseconds later on that thread.
                    Handler().postDelayed(DispatchRunnable(0, this, categoryRadioButton), 150L)
                }
            }
            26 -> {
                with(payload as TopGiftViewHolder) {
                    val giftCategoryItem = extra as GiftCategory?

                    var gc : GiftCategory? = null

                    try {
                        // An empty or failing category list is caught here, leaving gc null.
                        gc = categories?.get(0)
                    } catch (e: Exception) {
                    }

                    // Either category number may be null when passed on, for example when the
                    // holder has no categories or extra is null.
                    NavigationUtils.moveToCategory(activity, gc?.categorySn, giftCategoryItem?.categorySn)

                    var name = giftCategoryItem?.categoryMenuName ?: ""

                    // This one menu name is replaced by a different label before tagging; every
                    // other name is used as is.
                    if ("전체" == name) {
                        name = "선물추천";
                    }

                    TabTagging.sendGiftTagging("선물매장_상품목록_[버튼]더보기", "${name}_더보기")
                }
            }
            27 -> {
                with(payload as HomeAtypePrdViewHolder) {
                    var url = extra as String
                    // Navigation runs before tagging, using the context of the holder's item view.
                    NavigationHelper.gotoWebUrl(itemView.context, url)
                    TabTagging.sendHomeTabTagging("MAIN_첫번째자유상품코너_[버튼]더보기", "")
                }
            }
            28 -> {
                with(payload as CornerProductViewHolder) {
                    var url = extra as String
                    // Same flow as kind 27, differing only in the holder type and the tagging
                    // label.
                    NavigationHelper.gotoWebUrl(itemView.context, url)
                    TabTagging.sendHomeTabTagging("MAIN_두번째자유상품코너_[버튼]더보기", "")
                }
            }
            else -> {
                // Any kind without a branch above lands here, so an unknown kind fails as a cast to the
                // time-attack holder instead of being ignored.
                with(payload as HomeTimeAttackAdapter.TimeAttackViewHolder) {
                    val adapter = extra as HomeTimeAttackAdapter
                    // The holder's position is first mapped through the adapter's getItemPosition,
                    // so the callback gets the adapter's own index, not the raw position.
                    itemClick?.invoke(adapter.getItemPosition(bindingAdapterPosition))
                }
            }
        }
    }
}
