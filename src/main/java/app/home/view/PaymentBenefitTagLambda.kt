/*
 * Sends the fixed payment-benefit banner tag with an empty label, ignoring the banner.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Banner

object PaymentBenefitTagLambda: Function1<Banner, Unit> {
    override fun invoke(banner: Banner) {
        TabTagging.sendHomeTabTagging("MAIN_결제혜택용_띠배너", "")
    }
}
