/*
 * Function object that hands a banner list to the fragment's onShowMainBannerMore callback and
 * does nothing when that callback is null.
 */
package app.home2

import app.brand.BannerInfo
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew

internal class MainBannerMoreHandler(private val fragment: HomeTabFragmentNew) : (ArrayList<BannerInfo>) -> Unit {
    override fun invoke(items: ArrayList<BannerInfo>) {
        fragment.onShowMainBannerMore?.invoke(items)
    }
}
