/*
 * Tags a feed banner by one-based index and main text: index 0, text A gives 1_A.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.FeedBanner

object HomeTabBannerTagLambda: Function2<Int, FeedBanner?, Unit> {
    override fun invoke(index: Int, feedBanner: FeedBanner?) {
        val tag = (index + 1).toString() + "_" + (feedBanner?.mainText ?: "")
        TabTagging.sendHomeTabTagging("MAIN_피드형기획전_배너", tag)
    }
}
