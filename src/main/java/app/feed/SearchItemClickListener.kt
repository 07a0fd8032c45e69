/*
 * Routes clicks from many unrelated screens through one listener: the integer actionType picks a
 * branch, and target, payload and extra are cast to whatever that branch needs. The branches cover
 * product like toggling, brand list expand and collapse, notification and banner taps, product
 * detail navigation, bottom sheet checkboxes and coupon use, and retrying after a network error.
 * Each instance is built with one fixed combination, so the caller must pass objects matching its
 * actionType or the unchecked cast throws ClassCastException on click.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallQueue
import app.api.call.ProductLikeCall
import app.api.call.ProductLikeCancelCall
import app.analytics.EventTracker
import app.analytics.TabTagging
import app.banner.SaleLikeProductAdapter
import app.brand.BannerInfo
import app.store.model.CouponData
import app.data.EventBus
import app.data.MessageItem
import app.dialog.StoreDialog
import app.dispatch.BrandNowViewHolder
import app.filechooser.CapturedActionHandler
import app.gift.view.GiftFreeProductViewHolder
import app.home.section.BaseViewHolder
import app.home2.BannerAdapter
import app.home2.NavigationHelper
import app.bottomsheet.BottomSheetItem
import model.MessageModel
import app.notification.messagebox.MessageViewHolder
import app.prefs.PrefHelper
import app.sale.SaleProductAdapter
import app.sale.model.Product
import app.store.CouponListAdapter
import app.util2.CommonUtil
import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.dialog.NetworkErrorDialog
import com.alvobex.amorepacificmall.utils.NavigationUtils
import java.util.HashMap

class SearchItemClickListener(
    val target: Any?,
    val actionType: Int,
    val payload: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any actionType outside 0 to 11 falls through to the network error dialog branch at the
        // end.
        when (actionType) {
            // Toggles the like of a product in NewProductAdapter, choosing a cancel call or a like
            // call from the product's current isLike.
            0 -> {
                val adapter = target as NewProductAdapter
                val response = payload as Product
                val viewHolder = extra as NewProductAdapter.ProductViewHolder

                // Users without the is_login flag, which defaults to false, are sent to the login
                // page and no call is queued.
                if (PrefHelper.getBooleanPref(adapter.context, "is_login", false)) {
                    if (response.isLike) {
                        // A product with empty unitProds returns here, before anything is queued
                        // and before runNext.
                        if (CommonUtil.isEmpty(response.unitProds)) return
                        // The callback gets the adapter, view holder and product so it can update
                        // that row once the call answers.
                        ApiCallQueue.getInstance().addCall(
                            ProductLikeCancelCall(
                                adapter.context,
                                response.onlineProdSn.toLong(),
                                NewProductAdapter.LikeCancelCallback(adapter, viewHolder, response)
                            )
                        )
                    } else {
                        if (CommonUtil.isEmpty(response.unitProds)) return
                        ApiCallQueue.getInstance().addCall(
                            ProductLikeCall(
                                adapter.context,
                                response.onlineProdSn.toLong(),
                                NewProductAdapter.LikeCallback(adapter, viewHolder, response)
                            )
                        )
                    }
                    // Runs for both branches, after the call is queued, asking the queue to go on
                    // to its next call.
                    ApiCallQueue.getInstance().runNext()
                } else {
                    NavigationUtils.moveToLoginPage(adapter.context)
                }
            }
            // Expands or collapses the brand list, and the return value of setExpandList picks
            // which way the label and arrow change.
            1 -> {
                val adapter = target as BrandNowViewHolder
                val tvBrandMore = payload as TextView
                val ivBrandDetail = extra as ImageView

                if (!adapter.adapter.setExpandList()) {
                    // A NullPointerException thrown anywhere in this block is caught and ignored,
                    // so the steps after the failing one are skipped without notice.
                    try {
                        // Posts an event keyed brand_viewholder_top carrying the list's measured
                        // height minus 300, so a measured height of 1200 sends 900.
                        EventBus.getDefault().post(
                            MessageItem(
                                "brand_viewholder_top",
                                adapter.recyclerView.measuredHeight - 300
                            )
                        )
                        tvBrandMore.text = BaseViewHolder.mContext.getString(R.string.detail_more)
                        // Pivots of 0.5 relative to the view itself turn the arrow about its own
                        // centre, and fillAfter keeps it at the end angle after the 300 ms run.
                        val rotateAnimation = RotateAnimation(
                            180f, 360f, 
                            Animation.RELATIVE_TO_SELF, 0.5f, 
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        rotateAnimation.duration = 300
                        rotateAnimation.fillAfter = true
                        ivBrandDetail.animation = rotateAnimation

                        // The timer toggle is cancelled and restarted with true here, and with
                        // false in the other branch.
                        adapter.adapter.cancelTimerToggle()
                        adapter.adapter.startTimerToggle(true)
                    } catch (e: NullPointerException) {
                    }
                } else {
                    adapter.adapter.cancelTimerToggle()
                    adapter.adapter.startTimerToggle(false)
                    tvBrandMore.text = BaseViewHolder.mContext.getString(R.string.str_brand_more_hide)
                    // Turns the arrow the opposite way, from 360 back to 180 degrees.
                    val rotateAnimation = RotateAnimation(
                        360f, 180f, 
                        Animation.RELATIVE_TO_SELF, 0.5f, 
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotateAnimation.duration = 300
                    rotateAnimation.fillAfter = true
                    ivBrandDetail.animation = rotateAnimation

                    // The brand tab tagging event is sent only from this branch.
                    TabTagging.sendBrandTabTagging("브랜드매장_BRAND NOW 브랜드더보기", "")
                }
            }
            // Handles a notification box message: the optional item callback runs, the tap is
            // tracked with the message title, and then the deep link is opened.
            2 -> {
                val viewHolder = target as MessageViewHolder
                val model = payload as MessageModel
                val context = extra as Context

                // With no itemClick set this is skipped, but tracking and navigation still run.
                viewHolder.itemClick?.invoke(model)
                EventTracker.sendApClick("알림함", "알림함", "알림함_푸시메시지_타이틀", model.title)
                NavigationUtils.moveToPage(context, model.deepLink)
            }
            // Opens the gift corner's more link as a web URL and tags the tap with the corner name
            // plus a suffix, so a null name gives just the suffix with its underscore.
            3 -> {
                val viewHolder = target as GiftFreeProductViewHolder
                val link = payload as String
                val name = extra as String?

                NavigationHelper.gotoWebUrl(viewHolder.context, link)
                TabTagging.sendGiftTagging(
                    "선물매장_자유코너_[버튼]더보기",
                    "${name ?: ""}_더보기"
                )
            }
            // Forwards the banner and the holder's bindingAdapterPosition to the adapter's
            // onItemClick, which can be RecyclerView.NO_POSITION (-1) if the holder is not bound
            // at that moment.
            4 -> {
                val adapter = target as BannerAdapter
                val payloadBanner = payload as BannerInfo
                val viewHolder = extra as BannerAdapter.BannerViewHolder

                adapter.onItemClick?.invoke(payloadBanner, viewHolder.bindingAdapterPosition)
            }
            // Opens a sale product's detail page after running the holder's optional productClick
            // callback.
            5 -> {
                val viewHolder = target as SaleProductAdapter.ProductViewHolder
                val payloadProduct = payload as Product
                val context = extra as Context

                viewHolder.productClick?.invoke(payloadProduct)

                // Only a SearchDetailActivity in barcode mode adds a path map with dp set to
                // barcode_search, and every other context navigates without one.
                if (context is SearchDetailActivity && context.isBarcode) {
                    val pathMap = HashMap<String, String>()
                    pathMap["dp"] = "barcode_search"
                    NavigationUtils.moveToDetailPage(
                        context,
                        payloadProduct.onlineProdSn.toLong(),
                        payloadProduct.onlineProdCode,
                        payloadProduct.clickUrl,
                        pathMap
                    )
                } else {
                    NavigationUtils.moveToDetailPage(
                        context,
                        payloadProduct.onlineProdSn.toLong(),
                        payloadProduct.onlineProdCode,
                        payloadProduct.clickUrl
                    )
                }
            }
            // Runs the beauty product holder's callback with its position, then opens the detail
            // page.
            6 -> {
                val viewHolder = target as SaleLikeProductAdapter.BeautyProductViewHolder
                val payloadProduct = payload as Product
                val context = extra as Context

                viewHolder.onProductClick?.invoke(payloadProduct, viewHolder.bindingAdapterPosition)

                NavigationUtils.moveToDetailPage(
                    context,
                    payloadProduct.onlineProdSn.toLong(),
                    payloadProduct.onlineProdCode,
                    payloadProduct.clickUrl
                )
            }
            // Same as the previous branch, but for the recent product holder.
            7 -> {
                val viewHolder = target as SaleLikeProductAdapter.RecentProductViewHolder
                val payloadProduct = payload as Product
                val context = extra as Context

                viewHolder.onProductClick?.invoke(payloadProduct, viewHolder.bindingAdapterPosition)

                NavigationUtils.moveToDetailPage(
                    context,
                    payloadProduct.onlineProdSn.toLong(),
                    payloadProduct.onlineProdCode,
                    payloadProduct.clickUrl
                )
            }
            // Select-all checkbox: every item is set to the opposite of the box's state read
            // before toggling, then the box is toggled so both agree, so a checked box clears all
            // items and ends unchecked.
            8 -> {
                val controller = target as BottomSheetController
                val list = payload as ArrayList<BottomSheetItem>
                val adapter = extra as BottomSheetController.TermsAdapter

                if (controller.allCheckBox.isChecked) {
                    for (item in list) {
                        item.isSelect = false
                    }
                } else {
                    for (item in list) {
                        item.isSelect = true
                    }
                }
                controller.allCheckBox.toggle()

                // A full data set change redraws every row so each checkbox shows its item's new
                // isSelect.
                adapter.notifyDataSetChanged()
            }
            // Confirms coupon use: the tap is tracked, then a dialog with cancel and use buttons
            // opens, and its clicks go to CapturedActionHandler with the controller, coupon and
            // list adapter.
            9 -> {
                val controller = target as BottomSheetController
                val mCouponData = payload as CouponData
                val adapter = extra as CouponListAdapter

                EventTracker.sendApClick("스토어_체크인 완료", "스토어_체크인 완료", "스토어_체크인 완료_[팝업] 쿠폰 상세정보 레이어_직원 확인 버튼")

                StoreDialog(controller.mActivity, controller.mActivity.getString(R.string.store_coupon_use_msg), true).run {
                    setBtnLeft(controller.mActivity.getString(R.string.cancel)); setBtnRight(controller.mActivity.getString(R.string.store_coupon_use))
                    setClickListener(CapturedActionHandler(controller, mCouponData, adapter))
                    show()
                }
            }
            // Resets the multi-choice list: every item is deselected, then the RecyclerView gets a
            // new MultiChoiceAdapter over the same list instead of a refresh of the old one.
            10 -> {
                val controller = target as BottomSheetController
                val list = payload as ArrayList<BottomSheetItem>
                val rvList = extra as RecyclerView

                for (item in list) {
                    item.isSelect = false
                }

                rvList.adapter = controller.MultiChoiceAdapter(controller.mActivity, list)
                // Tells the controller's listener through onBasicPopupListener, passing the code
                // 8468.
                controller.itemClickListener.onBasicPopupListener(8468)
            }
            // Toggles a term row's checkbox and reports the row to the bottom sheet's listener.
            11 -> {
                val adapter = target as BottomSheetController.TermsAdapter
                val viewHolder = payload as BottomSheetController.TermsAdapter.TermsViewHolder
                val item = extra as BottomSheetItem

                viewHolder.termCheckbox.toggle()
                // The clicked view's tag must hold an integer, since a null or non-numeric tag
                // makes toInt throw NumberFormatException.
                val index = view.tag.toString().toInt()
                // Reports 1 if item.isSelect is true after the toggle and 0 otherwise, together
                // with the row index.
                adapter.bottomSheet.itemClickListener.onRecyclerListener(if (item.isSelect) 1 else 0, index)
            }
            else -> {
                // Retry button of the network error dialog; errorType may be null.
                val dialog = target as NetworkErrorDialog
                val context = payload as Context
                val errorType = extra as NetworkErrorDialog.ErrorType?

                if (CommonUtil.isEnabledNetwork(context)) {
                    // Errors raised from the intro screen restart the app from its launch
                    // activity, and any other type, including null, goes to the main tab.
                    when (errorType) {
                        NetworkErrorDialog.ErrorType.NETWORK_NOT_CONNECTED_FROM_INTRO,
                        NetworkErrorDialog.ErrorType.NETWORK_SERVER_ERROR_FROM_INTRO -> {
                            context.startActivity(
                                Intent.makeRestartActivityTask(
                                    context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component
                                )
                            )
                            // Ends the process right after starting the restart task, so dismiss
                            // below is not reached on this path.
                            System.exit(0)
                        }
                        else -> {
                            NavigationUtils.moveToMainTab(context)
                        }
                    }
                    // The dialog closes only when the network is available.
                    dialog.dismiss()
                } else {
                    // With no network, the dialog stays open and a snackbar on its content view
                    // shows the not-connected message.
                    TBSnackbar.make(
                        dialog.findViewById(android.R.id.content),
                        context.getString(R.string.network_error_not_connected_msg), -1, 2, 4
                    ).show()
                }
            }
        }
    }
}
