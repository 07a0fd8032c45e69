/*
 * Sends a home-tab tagging event whose name ends with live, labelled with the live's name or
 * empty.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.BeautyLive

object LiveTagLambda : Function2<BeautyLive?, String, Unit> {
    override fun invoke(beautyLive: BeautyLive?, live: String) {
        TabTagging.sendHomeTabTagging("MAIN_뷰티라이브_" + live, beautyLive?.liveName ?: "")
    }
}
