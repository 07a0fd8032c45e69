/*
 * Sends a fixed home-tab tagging event for an event banner click, ignoring the banner itself.
 */
package app.home.view

import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.Banner

object EventTaggingLambda : (Banner) -> Unit {
    override fun invoke(banner: Banner) {
        sendHomeTabTagging("MAIN_\uc774\ubca4\ud2b8\ub760\ubc30\ub108", "")
    }
}
