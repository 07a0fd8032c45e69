/*
 * Corner model carrying feed banners, with the list defaulting to null rather than empty.
 */
package app.badge

import app.brand.FeedBanner

data class CornerFeedBanner(
    val feeds: ArrayList<FeedBanner>? = null
) : CornerModel()
