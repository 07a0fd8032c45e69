/*
 * Bottom sheet that lists the user's point and purchase-amount balances from stored preferences.
 * The content view is inflated and attached once, when the sheet is built. The six text fields are
 * refilled from preferences on every show, so values saved between openings appear the next time
 * the sheet opens.
 */
package membership.sheet

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TelvirixBottomPpointBinding
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import app.prefs.PrefHelper
import app.util2.CommonUtil
import app.util2.DisplayUtils

class BeautyPointPointsSheet(val mActivity: Activity, rootView: ViewGroup) :
    BottomSheetController(mActivity, rootView, false) {
    lateinit var mBinding: TelvirixBottomPpointBinding

    init {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = TelvirixBottomPpointBinding.inflate(inflater)
        // Attaches the inflated content under a localized title; the last argument is 66 dp
        // converted to pixels for this display.
        addContentsView2(mBinding.root, false, mActivity.getString(R.string.telvirix_ppoint_0), DisplayUtils.convertDpToPixel(mActivity, 66))
    }

    override fun show() {
        super.show()
        // A missing key falls back to 0L before formatting with its unit suffix.
        mBinding.tvAvaliPoint.text = CommonUtil.Comma(PrefHelper.getLongPref("PACIFICSHOP_AVAIL_POINT", 0L), "P")
        mBinding.tvUsedPoint.text = CommonUtil.Comma(PrefHelper.getLongPref("PACIFICSHOP_USED_POINT", 0L), "P")
        mBinding.tvSavePoint.text = CommonUtil.Comma(PrefHelper.getLongPref("PACIFICSHOP_SAVED_POINT", 0L), "P")
        mBinding.tvAvailAmount.text = CommonUtil.Comma(PrefHelper.getLongPref("PACIFICSHOP_PURCHASE_AVAIL_POINT", 0L), "원")
        mBinding.tvCumulativeAmount.text = CommonUtil.Comma(PrefHelper.getLongPref("PACIFICSHOP_PURCHASE_CUMULATIVE_POINT", 0L), "원")
        mBinding.tvRemainAmount.text = CommonUtil.Comma(PrefHelper.getLongPref("PACIFICSHOP_REMAIN_AMOUNT_POINT", 0L), "원")
    }


}
