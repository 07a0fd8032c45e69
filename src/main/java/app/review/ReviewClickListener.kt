/*
 * Routes clicks from several screens through one View.OnClickListener: survey dialogs and answer
 * lists, store coupons and notices, banner and new-product pagers, and a camera permission dialog.
 * The integer type picks a branch in onClick, and each branch casts v1 and v2 to the exact pair it
 * expects, so the creator must pass matching objects. Survey branches 1 to 3 read the
 * DisruptionItem stored as the clicked view's tag and update selection flags in the group list at
 * the stored position. They then refresh the list and report the new selection. Other branches
 * send tracking events and then navigate, show a bottom sheet or hand off to a callback.
 */
package app.review

import android.app.Activity
import android.view.View
import app.analytics.EventTracker
import app.analytics.TabTagging
import app.brand.BannerInfo
import app.store.model.CouponData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog.CommonDialog
import app.event.pager.NewProductPagerAdapter
import app.home.view.BannerPagerAdapter
import app.permission.CameraPermissionHelper
import app.permission.DeferredAction
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.sale.model.Product
import app.store.CouponListAdapter
import app.store.StoreHomeFragment
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.store.StoreNoticeItem
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * Shared click listener: [type] selects the handler, [v1] and [v2] hold the captured objects.
 */
class ReviewClickListener : View.OnClickListener {
    /**
     * Index of the clicked row in its list; branch 0 instead compares it with an error code, and
     * the fallback branch tests it for 1.
     */
    private var position = 0
    private var type = 0
    private var v1: Any? = null
    private var v2: Any? = null

    /**
     * Both constructors assign the same four fields and differ only in where position sits in the
     * argument order.
     */
    constructor(position: Int, v1: Any?, v2: Any?, type: Int) {
        this.type = type
        this.position = position
        this.v1 = v1
        this.v2 = v2
    }

    constructor(v1: Any?, v2: Any?, position: Int, type: Int) {
        this.type = type
        this.v1 = v1
        this.v2 = v2
        this.position = position
    }

    /**
     * Every cast sits outside the try blocks, so a wrong object pair for a type throws
     * ClassCastException out of onClick.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = v1 as AppReviewActivity
                val dialog = v2 as CommonDialog
                // position carries a result code here; a match with errorSaveCode selects the
                // first tracking label, and any other value selects the second.
                if (position == activity.errorSaveCode) {
                    activity.viewModel.sendTrackingData("앱만족도조사_[설문등록불가팝업]확인")
                } else {
                    activity.viewModel.sendTrackingData("앱만족도조사_[리워드불가팝업]확인")
                }
                dialog.dismiss()
                try {
                    // The dialog is dismissed first; finish is skipped when the activity is
                    // already finishing.
                    if (!activity.isFinishing) activity.finish()
                } catch (e: Exception) {
                }
            }

            1 -> {
                val v = v1 as CheckBoxListAdapter.CheckBoxViewHolder
                val adapter = v2 as CheckBoxListAdapter

                val item = view.tag as DisruptionItem
                // Requested new state, the opposite of the item's current flag.
                var checked = !item.isItemSelected

                val group = adapter.group

                try {
                    // A missing group or limit gives 0, so selectedCount < maxCount never holds
                    // and only unchecking can take effect.
                    var maxCount = group?.qustMaxRspsCnt ?: 0

                    // Counts every selected entry, including the tapped one. With a limit of 3 and
                    // two selected, a new tick is accepted; with three selected, a fourth is
                    // ignored but a selected one can still be cleared.
                    var selectedCount = 0
                    group?.dgnsDisrItemList?.forEach { disruptionItem ->
                        if (disruptionItem?.isItemSelected == true) {
                            selectedCount++
                        }
                    }

                    // Below the answer limit any toggle is allowed; at the limit only unchecking is
                    if (selectedCount < maxCount) {
                        item.isItemSelected = checked
                        // get(position) throws when position is past the list end; the catch
                        // records that to Crashlytics.
                        group?.dgnsDisrItemList?.get(position)?.isItemSelected = checked
                    } else {
                        if (!checked) {
                            item.isItemSelected = false
                            group?.dgnsDisrItemList?.get(position)?.isItemSelected = false
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // Redraws all rows even when the tap was rejected, so the box returns to its
                // stored state.
                adapter.notifyDataSetChanged()
                val callback = adapter.group
                // Selected entries are gathered after the change and passed as a fresh ArrayList
                // with the group; nothing is reported when the group is null.
                val checkedItems: MutableList<DisruptionItem> = ArrayList<DisruptionItem>()
                try {
                    val list: List<DisruptionItem?>? =
                        adapter.group?.dgnsDisrItemList

                    list?.forEach { disruptionItem ->
                        if (disruptionItem?.isItemSelected == true) {
                            checkedItems.add(disruptionItem)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                callback?.let { adapter.setCheckChanged(it, ArrayList(checkedItems)) }
            }

            2 -> {
                val v = v1 as RadioButtonListAdapter.RadioButtonViewHolder
                val adapter = v2 as RadioButtonListAdapter

                val item = view.tag as DisruptionItem
                val checked = !item.isItemSelected
                var isViewSelected = false
                val selectedGroup = adapter.selectedGroup

                // Only tapping an unselected option acts; tapping the already selected one changes
                // nothing and sends no callback.
                if (checked) { // item checked
                    try {
                        item.isItemSelected = checked

                        // Sets only index == position to true. For example, position 2 in a
                        // four-item list gives false, false, true, false.
                        selectedGroup?.dgnsDisrItemList?.forEachIndexed { index, disruptionItem ->
                            disruptionItem?.isItemSelected = index == position
                        }
                    } catch (e: Exception) {
                    }
                    isViewSelected = true
                }
                if (isViewSelected) {
                    adapter.notifyDataSetChanged()
                    val callback = adapter.selectedGroup
                    callback?.let { adapter.setCheckChanged(it, item) }
                }
            }

            // Same single-choice rule, but for a component shown in a RadioAnswerViewHolder. The
            // holder is rebound with the updated component instead of refreshing an adapter, and
            // the tapped item is reported through onItemClick with true.
            3 -> {
                val v = v1 as RadioAnswerViewHolder
                val item = v2 as DisruptionComponent?
                val defaultIndex: Int = RadioAnswerViewHolder.DEFAULT_INDEX
                val vTemp = view.tag as DisruptionItem
                val checked = !vTemp.isItemSelected

                var isViewSelected = false
                if (checked) {
                    try {
                        vTemp.isItemSelected = checked

                        item?.dgnsDisrItemList?.forEachIndexed { index, disruptionItem ->
                            disruptionItem?.isItemSelected = index == position
                        }
                    } catch (e: Exception) {
                    }
                    isViewSelected = true
                }
                if (isViewSelected) {
                    item?.let {
                        v.bindRadioAnswers(it)
                    }
                    try {
                        val isMandotory = item?.isMandatory == true
                        v.onItemClick?.invoke(true, vTemp)
                    } catch (e: Exception) {
                    }
                }
            }

            4 -> {
                val viewHolder = v1 as CouponListAdapter.CouponViewHolder
                val coupon = v2 as CouponData
                EventTracker.sendApClick("스토어_체크인 완료", "스토어_체크인 완료", "스토어_체크인 완료_쿠폰 목록", coupon.couponName)
                val adapter = viewHolder.adapter
                // The selected coupon index is stored on the adapter before the sheet opens. The
                // adapter's context must be an Activity for the cast below.
                adapter.selectedPosition = position
                val activity = adapter.context as Activity
                val couponBottomSheetController = BottomSheetController(activity, adapter.bottomSheet, true)
                couponBottomSheetController.setBottomTypeButtonCoupon(4376, activity.getString(R.string.store_coupon), adapter.coupons[position], viewHolder)
                couponBottomSheetController.show()
            }

            5 -> {
                val item = v1 as StoreNoticeItem
                val listener = v2 as StoreHomeFragment
                try {
                    // Label is the 1-based position plus the title; position 0 titled "A" gives
                    // "1,A". A logging failure does not block navigation.
                    val imgName = "${position + 1},${item.title}"
                    StoreHomeFragment.sendStoreClickLog("스토어_매장 홈_매장 소식", imgName)
                } catch (e: Exception) { }
                // The clicked view's tag string is passed along with the current store code.
                NavigationUtils.moveToStoreNoticeDetail(listener.mContext, StoreMainActivity.getStoreCode(), view.tag.toString())
            }

            6 -> {
                val v = v1 as BannerPagerAdapter
                val item = v2 as BannerInfo
                // Forwards the banner and its position only when the pager adapter has a click
                // handler set.
                v.onItemClick?.invoke(item, position)
            }

            7 -> {
                val adapter = v1 as NewProductPagerAdapter
                val item = v2 as Product
                try {
                    // Tagging reads productGroups[position]; any failure there is swallowed so the
                    // detail page still opens.
                    TabTagging.sendNewTabTagging("NEW매장_이달의신상 상단배너", item.onlineProdName + "," + adapter.productGroups[position].title)
                } catch (e: Exception) { }
                NavigationUtils.moveToDetailPage(adapter.context, item.onlineProdSn.toLong(), item.onlineProdCode, item.clickUrl)
            }

            else -> {
                // Any type above 7 lands here: a camera permission prompt is requested only when
                // position is 1. The saved-info call and the dialog dismissal run in every case.
                val act = v1 as Activity
                val callback = v2 as DeferredAction
                if (position == 1) {
                    CameraPermissionHelper.requestCameraPermission(act, callback)
                }
                CameraPermissionHelper.setSavedCameraInitialInfoPermission(act)
                CameraPermissionHelper.permissionDialog?.dismiss()
            }
        }
    }
}
