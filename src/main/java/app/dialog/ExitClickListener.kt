/*
 * Routes a click either from the exit popup or from a recommended-product item, depending on the
 * integer type set at construction. Types 0 to 2 cast owner to ShutDownDialog and data to
 * BenefitInfo, log a label, and pass the plan display serial to navigateAndDismiss. Any other type
 * casts owner to RecommendProduct and data to Context, logs a search click and opens the product
 * detail page. If owner and data do not match the type, onClick throws ClassCastException.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.analytics.EventTracker
import app.model2.BenefitInfo
import app.sale.model.RecommendProduct
import com.alvobex.amorepacificmall.utils.NavigationUtils

class ExitClickListener : View.OnClickListener {
    private var owner: Any? = null
    private var type = 0
    private var data: Any? = null
    private var isEmptyResult = false

    constructor(owner: Any?, type: Int, data: Any?, isEmptyResult: Boolean) {
        this.type = type
        this.isEmptyResult = isEmptyResult
        this.owner = owner
        this.data = data
    }

    /**
     * Stores closePopupEnabled as isEmptyResult. For the dialog types, this flag picks the
     * coupon-variant label and the coupon-zone navigation in navigateAndDismiss.
     */
    constructor(dialog: ShutDownDialog, closePopupEnabled: Boolean, benefitInfo: BenefitInfo?, type: Int) {
        this.owner = dialog
        this.type = type
        this.data = benefitInfo
        this.isEmptyResult = closePopupEnabled
    }

    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                val dialog = this.owner as ShutDownDialog
                val benefitInfo = this.data as BenefitInfo
                if (this.isEmptyResult) {
                    ShutDownDialog.logClick("앱종료팝업_[팝업]쿠폰유도_[버튼]더보기")
                } else {
                    ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_[버튼]더보기")
                }
                // A null planDisplay gives a null serial, which is passed through unchanged.
                val planDisplaySn = benefitInfo.planDisplay?.planDisplaySn
                dialog.navigateAndDismiss(planDisplaySn, this.isEmptyResult)
            }
            1 -> {
                val dialog = this.owner as ShutDownDialog
                val benefitInfo = this.data as BenefitInfo
                ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_이벤트정보")
                val planDisplaySn = benefitInfo.planDisplay?.planDisplaySn
                dialog.navigateAndDismiss(planDisplaySn, this.isEmptyResult)
            }
            2 -> {
                val dialog = this.owner as ShutDownDialog
                val benefitInfo = this.data as BenefitInfo
                ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_이벤트정보")
                val planDisplaySn = benefitInfo.planDisplay?.planDisplaySn
                dialog.navigateAndDismiss(planDisplaySn, this.isEmptyResult)
            }
            else -> {
                val product = this.owner as RecommendProduct
                val context = this.data as Context
                val snAndCode = listOf(product.onlineProdSn, product.onlineProdCode)

                // True logs the fixed no-result labels with the bare product name. False logs a
                // search label built from the flag and the name.
                if (this.isEmptyResult) {
                    EventTracker.sendApClick(
                        "검색결과없음",
                        "검색결과없음",
                        "검색_결과없음_상품",
                        product.onlineProdName
                    )
                } else {
                    val tempStringPageName = "검색_결과_추천상품선택"
                    // Strips all whitespace from recommendFlag and joins it to the name. For
                    // example, the flag "Best Pick" and the name "Cream" give "BestPick_Cream".
                    val onlineProdName = "${product.recommendFlag?.replace("\\s+".toRegex(), "")}_${product.onlineProdName}"
                    EventTracker.sendApClick(
                        "검색",
                        "검색",
                        tempStringPageName,
                        onlineProdName
                    )
                }
                // The serial is cast to Int and widened to Long, so a non-Int value throws
                // ClassCastException before navigation happens.
                NavigationUtils.moveToDetailPage(context, (snAndCode[0] as Int).toLong(), snAndCode[1] as String?, product.clickUrl)
            }
        }
    }
}
