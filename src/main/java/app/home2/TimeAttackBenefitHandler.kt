/*
 * Runs when the floating time attack view is acted on. It hides the view, opens the time attack
 * screen through the fragment, and then sends a home tab tagging event.
 */
package app.home2

import app.brand.TimeAttackOnlineProduct
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.TimeAttackFloatingView
import app.analytics.TabTagging

internal class TimeAttackBenefitHandler(
    private val view: TimeAttackFloatingView,
    private val fragment: HomeTabFragmentNew,
) : (TimeAttackOnlineProduct?) -> Unit {
    override fun invoke(item: TimeAttackOnlineProduct?) {
        view.hide()
        fragment.gotoTimeAttack()
        // A null item or a null benefitIntroduction is sent as an empty string, so the tagging
        // event is sent in every case.
        TabTagging.sendHomeTabTagging(
            "MAIN_[\ud50c\ub85c\ud305\ubc30\ub108]\ubc14\ub85c\uac00\uae30",
            item?.benefitIntroduction ?: ""
        )
    }
}
