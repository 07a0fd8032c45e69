package app.dialog

import android.content.Context
import android.view.View
import app.analytics.EventTracker
import app.model2.BenefitInfo
import app.sale.model.RecommendProduct
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * type picks the branch. 0, 1 and 2 cast owner to ShutDownDialog and data to BenefitInfo; any
 * other value casts owner to RecommendProduct and data to Context, so mismatched arguments throw
 * ClassCastException.
 */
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
     * closePopupEnabled is stored as isEmptyResult. In the dialog branches that flag means the
     * coupon popup and sends navigateAndDismiss to the coupon page.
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
                val cv_onlineprodcode = this.data as BenefitInfo
                if (this.isEmptyResult) {
                    ShutDownDialog.logClick("앱종료팝업_[팝업]쿠폰유도_[버튼]더보기")
                } else {
                    ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_[버튼]더보기")
                }
                val planDisplaySn = cv_onlineprodcode.planDisplay?.planDisplaySn
                // planDisplaySn may be null here; navigateAndDismiss uses it only when the flag is
                // false.
                dialog.navigateAndDismiss(planDisplaySn, this.isEmptyResult)
            }
            1 -> {
                val dialog2 = this.owner as ShutDownDialog
                val cv_onlineprodcode2 = this.data as BenefitInfo
                ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_이벤트정보")
                val planDisplaySn2 = cv_onlineprodcode2.planDisplay?.planDisplaySn
                dialog2.navigateAndDismiss(planDisplaySn2, this.isEmptyResult)
            }
            2 -> {
                val dialog3 = this.owner as ShutDownDialog
                val cv_onlineprodcode3 = this.data as BenefitInfo
                ShutDownDialog.logClick("앱종료팝업_[팝업]이벤트유도_이벤트정보")
                val planDisplaySn3 = cv_onlineprodcode3.planDisplay?.planDisplaySn
                dialog3.navigateAndDismiss(planDisplaySn3, this.isEmptyResult)
            }
            else -> {
                val dialog4 = this.owner as RecommendProduct
                val context = this.data as Context
                val cv_onlineprodcode4 = listOf(dialog4.onlineProdSn, dialog4.onlineProdCode)

                if (this.isEmptyResult) {
                    EventTracker.sendApClick(
                        "검색결과없음",
                        "검색결과없음",
                        "검색_결과없음_상품",
                        dialog4.onlineProdName
                    )
                } else {
                    val tempStringPageName = "검색_결과_추천상품선택"
                    // Whitespace is stripped from recommendFlag, e.g. "Best Pick" and "Toner" give
                    // "BestPick_Toner". A null flag gives a "null_" prefix.
                    val onlineProdName = "${dialog4.recommendFlag?.replace("\\s+".toRegex(), "")}_${dialog4.onlineProdName}"
                    EventTracker.sendApClick(
                        "검색",
                        "검색",
                        tempStringPageName,
                        onlineProdName
                    )
                }
                // Index 0 is onlineProdSn and index 1 is onlineProdCode, in the order the list was
                // built.
                NavigationUtils.moveToDetailPage(context, (cv_onlineprodcode4[0] as Int).toLong(), cv_onlineprodcode4[1] as String?, dialog4.clickUrl)
            }
        }
    }
}
