/*
 * Turns home-screen items (banners, feeds, brands, products, reviews) into navigation calls on
 * NavigationUtils, building URLs from AppUrls bases and item identifiers. A null item or a missing
 * identifier means nothing is opened. Most navigation paths swallow exceptions, so a failure just
 * leaves the user on the current screen. It also reads login state and the stored user name from
 * PrefHelper, and formats corner titles.
 */
package app.home2

import android.content.Context
import android.text.TextUtils
import app.badge.CornerModel
import app.brand.ValnoRen
import app.brand.BrandLogo
import app.brand.LikeBrand
import app.brand.OnlineProduct
import app.brand.PopularBrand
import app.brand.Product
import app.brand.TimeAttackOnlineProduct
import app.config.AppUrls
import app.gift2.GiftReview
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.utils.NavigationUtils

object NavigationHelper {

    const val TAG: String = "홈개편"

    fun debugging(value: String?, model: CornerModel?, categoryList: ArrayList<*>?) {
    }

    fun gotoBannerDetail(context: Context, url: String?) {
        try {
            // When NavigationUtils.UrlCheck returns true, nothing further is opened here.
            if (NavigationUtils.UrlCheck(context, url, true)) {
                return
            }
            if (!TextUtils.isEmpty(url)) {
                NavigationUtils.moveToPage(context, url)
            } else if (!TextUtils.isEmpty("")) {
                NavigationUtils.moveToPage(context, "" + AppUrls.URL_EVENT_DETAIL)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Reads the "is_login" boolean preference, defaulting to false when it is absent.
     */
    fun isLogin(context: Context): Boolean {
        return PrefHelper.getBooleanPref(context, "is_login", false)
    }

    fun gotoFeedDetail(context: Context, valnoRen: ValnoRen?) {
        if (valnoRen != null) {
            // The feed detail URL is the base constant followed by the item's id; the profile URL
            // below follows the same pattern with memberSn.
            val url = AppUrls.URL_COMMU_FEED_DETAIL + valnoRen.id
            NavigationUtils.moveToWebPage(context, url, 19)
        }
    }

    fun gotoFeedProfile(context: Context, valnoRen: ValnoRen?) {
        if (valnoRen != null) {
            val url = AppUrls.URL_COMMU_PROFILE_PAGE + valnoRen.memberSn
            NavigationUtils.moveToWebPage(context, url, 19)
        }
    }

    fun gotoProductReview(context: Context, giftReview: GiftReview?) {
        val userData = HashMap<String, String>()
        // Adds a tabMenuId of productReview to the extra parameters passed to the detail overload
        // that accepts them.
        userData["tabMenuId"] = "productReview"
        gotoProductDetail(context, giftReview, userData)
    }

    fun gotoWebUrl(context: Context, url: String?) {
        try {
            if (!TextUtils.isEmpty(url)) {
                NavigationUtils.moveToPage(context, url)
            }
        } catch (e: Exception) {
        }

    }


    fun gotoBrandDetail(context: Context, brandLogo: BrandLogo?) {
        // Of the three brand overloads, only PopularBrand supplies a link URL; the others pass an
        // empty one, so they always go by brandSn.
        openBrandPage(context, brandLogo?.brandSn, "")
    }

    fun gotoBrandDetail(context: Context, popularBrand: PopularBrand?) {
        val linkUrl = popularBrand?.linkUrl
        openBrandPage(context, popularBrand?.brandSn, linkUrl)
    }

    fun gotoBrandDetail(context: Context, likeBrand: LikeBrand?) {
        openBrandPage(context, likeBrand?.brandSn, "")
    }

    /**
     * 브랜드 상세로 이동한다.
     *
     * @param brandSn  브랜드 번호
     * @param linkUrl  상세 링크 url
     */
    private fun openBrandPage(context: Context?, brandSn: Long?, linkUrl: String?) {
        try {
            if (!TextUtils.isEmpty(linkUrl)) {
                NavigationUtils.moveToPage(context, linkUrl)
            } else if (brandSn != null && brandSn > 0) {
                val url = AppUrls.BASE_WEB_URL + "/display/brand/detail?brandSn=" + brandSn
                NavigationUtils.moveToWebPage(context, url, 19)
            } else if (!TextUtils.isEmpty("")) {
                NavigationUtils.moveToBrandPageFromCode(context, "")
            }
        } catch (e: Exception) {
        }

    }

    fun gotoProductDetail(context: Context, product: Product?) {
        openProductDetail(context, product?.onlineProdSn, product?.onlineProdCode, "")
    }


    /**
     * Returns "" when logged out. Names longer than four characters are cut, for example "ABCDEFG"
     * becomes "ABCD...". A null stored name while logged in throws at the !! and is caught, giving
     * "".
     */
    fun getUserName(context: Context): String {
        var name = ""
        try {
            if (isLogin(context)) {
                var userName = PrefHelper.getUserNamePref(context, "")
                if (!TextUtils.isEmpty(userName) && userName!!.length > 4) {
                    userName = userName.substring(0, 4) + "..."
                }
                name = userName!!
            }
        } catch (e: Exception) {
        }

        return name
    }

    /**
     * 상세 페이지로 이동한다.
     *
     * @param onlineProdSn    온라인상품번호
     * @param onlineProdCode  온라인상품코드
     * @param clickUrl        클릭 url
     */
    private fun openProductDetail(context: Context?, onlineProdSn: Long?, onlineProdCode: String?, clickUrl: String?) {
        if (onlineProdSn == null) {
            return
        }

        try {
            NavigationUtils.moveToDetailPage(context, onlineProdSn.toLong(), onlineProdCode, clickUrl, null)
        } catch (e: Exception) {
        }

    }

    /**
     * Dispatches on the runtime type; Product ignores showSaleYn. For OnlineProduct, the click URL
     * is forwarded only when showSaleYn is 14, 21 or 34, and an empty one otherwise. Any other
     * type, or null, does nothing.
     */
    fun gotoProductDetail(context: Context, showSaleYn: Int, product: Any?) {
        if (product is Product) {
            gotoProductDetail(context, product)
        } else if (product is OnlineProduct) {
            if (showSaleYn == 14 || showSaleYn == 21 || showSaleYn == 34) {
                gotoProductDetail(context, product, product?.clickUrl)
            } else {
                gotoProductDetail(context, product, "")
            }
        }
    }

    fun gotoProductDetail(context: Context, onlineProduct: OnlineProduct?, clickUrl: String?) {
        openProductDetail(context, onlineProduct?.onlineProdSn, onlineProduct?.onlineProdCode, clickUrl)
    }


    fun gotoProductDetail(context: Context, timeAttack: TimeAttackOnlineProduct?) {
        openProductDetail(context, timeAttack?.onlineProdSn, timeAttack?.onlineProdCode, "")
    }


    fun gotoProductDetail(context: Context, giftReview: GiftReview?) {
        openProductDetail(context, giftReview?.onlineProdSn, giftReview?.onlineProdCode, "")
    }

    /**
     * 상세 페이지로 이동한다.
     *
     * @param giftReview 상세페이지 정보
     */
    fun gotoProductDetail(context: Context, giftReview: GiftReview?, extraParam: Map<String, String>) {
        val onlineProdSn = giftReview?.onlineProdSn
        val onlineProdCode = giftReview?.onlineProdCode

        if (onlineProdSn == null) {
            return
        }

        //상세 화면 이동
        try {
            NavigationUtils.moveToDetailPage(context, onlineProdSn.toLong(), onlineProdCode, extraParam)
        } catch (e: Exception) {
        }

    }

    /**
     * Returns the model's cornerName only when enabledMore is true and the name is non-empty;
     * every other case yields "".
     */
    fun makeCornerTitle(model: CornerModel?, enabledMore: Boolean): String {
        var tabId = ""
        if (enabledMore) {
            try {
                if (!TextUtils.isEmpty(model?.cornerName) && model != null) {
                    val cornerName = model.cornerName
                    if (cornerName != null) {
                        tabId = cornerName
                    }
                }
            } catch (e: Exception) {
            }
        }

        return tabId
    }
}
