/*
 * Handles taps on the shop tab's filter bar, with action choosing what happens. Most actions send
 * a tagging event and open a sub-filter sheet for one field of the fragment's filterState. Skin
 * concern and skin type pass true to showSubFilterSheet, and the other sheets pass false. Color
 * chips and sort type open bottom sheets with their own popup listeners, and action 4 clears the
 * selection and reloads products. Actions 0 and 3 need the stored login flag and send logged-out
 * users to the login page.
 */
package app.base

import android.view.View
import android.widget.TextView
import app.analytics.TabTagging
import app.api.ApiCallQueue
import app.home.BeautyProfileRequest
import app.prefs.PrefHelper
import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.utils.NavigationUtils

class FilterClickListener(
  val fragment: PacificShopTabFragment,
  val action: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      0 -> {
        val eventLabel = fragment.getString(R.string.my_skin_setting)
        TabTagging.sendPacificShopTabTagging("퍼시픽샵_필터", eventLabel)
        if (PrefHelper.getBooleanPref(fragment.mContext, "is_login", false)) {
          NavigationUtils.moveToBeautyProfileWebPage(fragment.mContext)
        } else {
          NavigationUtils.moveToLoginPage(fragment.mContext)
        }
      }
      1 -> {
        fragment.sendFilterTagging(fragment.filterState.paList)
        fragment.showSubFilterSheet(false, fragment.filterState.paList, view as TextView)
      }
      2 -> {
        fragment.sendFilterTagging(fragment.filterState.colorChips)
        fragment.filterState.colorChips?.let { colorChips ->
          if (!colorChips.subFilter.isNullOrEmpty()) {
            fragment.showBottomSheet(
              4373,
              "${colorChips.name} 선택",
              ProdFilterHelper.makeBottomSheetCodeList(colorChips.subFilter!!),
              ColorFilterPopupListener(
                fragment,
                colorChips.name,
                colorChips.subFilter!!
              )
            )
          }
        }
      }
      3 -> {
        val eventLabel = fragment.getString(R.string.my_skin_select)
        TabTagging.sendPacificShopTabTagging("퍼시픽샵_필터", eventLabel)
        if (PrefHelper.getBooleanPref(fragment.mContext, "is_login", false)) {
          // The my-skin toggle's selected state picks the branch. When it is selected, the toggle
          // is cleared, the function and skin-type labels are reset through getSetDeSelectedAttr,
          // and products reload. Otherwise the beauty profile is requested.
          if (fragment.binding!!.filterView.lvMySkin.isSelected) {
            fragment.binding!!.filterView.lvMySkin.isSelected = false
            ProdFilterHelper.getSetDeSelectedAttr(
              fragment.binding!!.filterView.tvFunction,
              "기능성",
              fragment.filterState.skinConcern,
              fragment.subAttrs
            )
            ProdFilterHelper.getSetDeSelectedAttr(
              fragment.binding!!.filterView.tvSkinType,
              "피부타입",
              fragment.filterState.skinType,
              fragment.profileItem
            )
            fragment.loadProducts(0, true, true)
          } else {
            // The progress dialog is shown before the request is queued, and BeautyProfileCallback
            // hands the result to the fragment's responseBeautyProfile handlers.
            fragment.showProgressDialog()
            // A missing member_sn falls back to -1, which is sent as the string "-1".
            val memberSn = PrefHelper.getLongPref(fragment.mContext, "member_sn", -1L)
            ApiCallQueue.getInstance().addCall(
              BeautyProfileRequest(
                fragment.mContext,
                memberSn.toString(),
                BeautyProfileCallback(fragment)
              )
            )
            // The request is added to the shared queue, and runNext is called straight after it.
            ApiCallQueue.getInstance().runNext()
          }
        } else {
          NavigationUtils.moveToLoginPage(fragment.mContext)
        }
      }
      4 -> {
        // The tapped reset view hides itself before the selection is cleared and products reload.
        view.visibility = View.GONE
        fragment.resetFilterSelection()
        fragment.loadProducts(0, true, true)
      }
      5 -> {
        fragment.filterState.sortType?.let { group ->
          val unhashed = ProdFilterHelper.makeBottomSheetList(group.subFilter)
          val eventLabel = "${group.name} 선택"
          fragment.showBottomSheet(
            4371,
            eventLabel,
            unhashed,
            SortFilterItemListener(
              group,
              group.subFilter,
              view as TextView,
              fragment
            )
          )
        }
      }
      6 -> {
        fragment.sendFilterTagging(fragment.filterState.brandSns)
        fragment.showSubFilterSheet(false, fragment.filterState.brandSns, view as TextView)
      }
      7 -> {
        fragment.sendFilterTagging(fragment.filterState.benefits)
        fragment.showSubFilterSheet(false, fragment.filterState.benefits, view as TextView)
      }
      8 -> {
        fragment.sendFilterTagging(fragment.filterState.skinConcern)
        fragment.showSubFilterSheet(true, fragment.filterState.skinConcern, view as TextView)
      }
      9 -> {
        fragment.sendFilterTagging(fragment.filterState.ingredients)
        fragment.showSubFilterSheet(false, fragment.filterState.ingredients, view as TextView)
      }
      10 -> {
        fragment.sendFilterTagging(fragment.filterState.skinType)
        fragment.showSubFilterSheet(true, fragment.filterState.skinType, view as TextView)
      }
      else -> {
        fragment.sendFilterTagging(fragment.filterState.spfList)
        fragment.showSubFilterSheet(false, fragment.filterState.spfList, view as TextView)
      }
    }
  }
}
