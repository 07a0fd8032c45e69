/*
 * Bottom sheet that shows the stored beauty point balance and a barcode of the stored card number.
 * The view and its title, built from the saved user name, are set up once at construction. Each
 * show reads preferences again, fills in the balance, and starts a background task that draws the
 * barcode into the image view. Failed preference reads are recorded to Crashlytics and replaced by
 * defaults, so the sheet still opens. Closing the sheet sends an analytics click event.
 */
package membership.sheet

import app.analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.barcode.BarcodeBitmapTask
import app.binding.TelvirixBottomBarcodeBinding
import app.feed.ViewClickListener
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.prefs.PrefHelper
import app.util2.CommonUtil
import app.util2.DisplayUtils

class BeautyPointSheet(val mActivity: Activity, rootView: ViewGroup) :
    BottomSheetController(mActivity, rootView, false) {
    lateinit var mBinding: TelvirixBottomBarcodeBinding

    init {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = TelvirixBottomBarcodeBinding.inflate(inflater)

        addContentsView2(mBinding.root, false, "${PrefHelper.getUserNamePref(mActivity, "회원")}님의 뷰티포인트", DisplayUtils.convertDpToPixel(mActivity, 66))

        // Taps on the balance go to ViewClickListener with this sheet, wrapped by
        // IMQAOnClickListener.
        mBinding.beautypointPoint.setOnClickListener(IMQAOnClickListener.newInstance(ViewClickListener(this@BeautyPointSheet, 16), 50))
    }

    override fun show() {
        super.show()

        val beautypointPoint = mBinding.beautypointPoint
        val beauty_point: String = try {
            PrefHelper.getStringPref(beautypointPoint.context, "mBeautyPoint", "0")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            "0"
        }

        // An empty stored value also shows as "0", not only a failed read.
        val bpConut = if (TextUtils.isEmpty(beauty_point)) "0" else beauty_point

        beautypointPoint.text = CommonUtil.Comma(bpConut, "P")

        // Falls back to "0000" when no card number is stored or it cannot be read
        var barcodeCustNo = "0000"
        val storedCardNumber: String = try {
            PrefHelper.getStringPref(mActivity, "WIDGET_CARD_NUMBER", "0000")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            "0000"
        }
        if (!TextUtils.isEmpty(storedCardNumber)) {
            barcodeCustNo = storedCardNumber
        }
        if (!TextUtils.isEmpty(barcodeCustNo)) {
            try {
                // The barcode is drawn at 300 by 50 dp, converted to pixels for this screen.
                val membershipCardWidth = DisplayUtils.convertDpToPixel(mActivity, 300)
                val membershipCardHeight = DisplayUtils.convertDpToPixel(mActivity, 50)
                val task = BarcodeBitmapTask(mActivity, mBinding.membershipBarcode, membershipCardWidth, membershipCardHeight, barcodeCustNo, "normal")
                // The bitmap is built on the pool and set on the image when it is ready, so the
                // UI thread does not wait for it. A null result leaves the earlier image in place.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                // The number printed under the barcode is formatted from the same value the task
                // encodes.
                mBinding.membershipBarcodeNo.text = CommonUtil.getBarcodeViewNo(barcodeCustNo)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Sent on each dismiss call, after the base sheet has closed.
        EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_[팝업]바코드_[버튼]닫기")
    }
}
