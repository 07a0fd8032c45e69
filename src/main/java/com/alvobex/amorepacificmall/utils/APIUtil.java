/*
 * Provides stateless static helpers that read API response models for display. They pick a brand
 * logo URL by logo type, format M+N promotion labels such as "2+1", and detect M+N promotions on
 * products. They also decide whether a menu code is one of a fixed set and search a category tree.
 * getCategoryDisplayMenu reads the shared GlobalVariable.gCategoryList, so that list must be
 * loaded before the search is used.
 */
package com.alvobex.amorepacificmall.utils;

import android.text.TextUtils;

import com.alvobex.amorepacificmall.api.response.MPlusNPromoInfo;
import com.alvobex.amorepacificmall.api.response.OnlineProdSummary;
import com.alvobex.amorepacificmall.common.GlobalVariable;

import app.model2.OnlineProductDetail;

import app.util2.CommonUtil;

import app.brand.model.BrandListItem;
import app.brand.model.BrandDetail;
import app.brand.model.BrandLogo;
import app.brand.model.BrandCard;
import app.brand.model.BrandStoryCard;

import java.util.List;

import app.sale.model.Product;

import app.home3.Category;
import app.home3.IntroMenuItem;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * API 처리 유틸
 */
public final class APIUtil {

    /**
     * BrandListItem 유틸
     */
    public static String BrandLogo(BrandListItem logos, String brandLogoType) {
        // Returns the fileUrl of the first logo whose logoType equals brandLogoType exactly,
        // matching case. Returns "" when the item is null, has no logos, or has no match.
        // brandLogoType must be non-null, because equals is called on it.
        String logo = "";
        if (logos == null || CommonUtil.isEmpty(logos.logos)) {
            return logo;
        }
        for (int i = 0; i < logos.logos.size(); i++) {
            if (brandLogoType.equals(logos.logos.get(i).logoType)) {
                logo = logos.logos.get(i).fileUrl;
                break;
            }
        }
        return logo;
    }

    /*
     * BrandCard 유틸
     */
    public static String BrandLogo(BrandCard logos, String brandLogoType) {
        // This is the same exact-match, first-wins lookup as the BrandListItem overload, applied
        // to a BrandCard's logos.
        String logo = "";
        if (logos == null || CommonUtil.isEmpty(logos.logos)) {
            return logo;
        }
        for (int i = 0; i < logos.logos.size(); i++) {
            if (brandLogoType.equals(logos.logos.get(i).logoType)) {
                logo = logos.logos.get(i).fileUrl;
                break;
            }
        }
        return logo;
    }

    /*
     * BrandStoryCard 유틸
     */
    public static String BrandLogo(BrandStoryCard logos, String brandLogoType) {
        // This is the same exact-match, first-wins lookup, applied to a BrandStoryCard's logos.
        String logo = "";
        if (logos == null || CommonUtil.isEmpty(logos.logos)) {
            return logo;
        }
        for (int i = 0; i < logos.logos.size(); i++) {
            if (brandLogoType.equals(logos.logos.get(i).logoType)) {
                logo = logos.logos.get(i).fileUrl;
                break;
            }
        }
        return logo;
    }

    /*
     * List<BrandLogo> 유틸
     */
    public static String BrandLogo(List<BrandLogo> logos, String brandLogoType) {
        String logo = "";

        if (logos == null || CommonUtil.isEmpty(logos)) {
            return logo;
        }

        for (int i = 0; i < logos.size(); i++) {

            // Unlike the other overloads, this match ignores case, so "brandlogo01" matches
            // "BrandLogo01".
            if (brandLogoType.equalsIgnoreCase(logos.get(i).logoType)) {
                logo = logos.get(i).fileUrl;
                break;
            }
        }
        return logo;
    }

    /**
     * Each constant selects one logoType string in BrandLogo(BrandDetail, BrandType), from
     * "BrandLogo01" to "BrandLogo04".
     */
    public enum BrandType {
        BRAND_LOGO_1,
        BRAND_LOGO_2,
        BRAND_LOGO_3,
        BRAND_LOGO_4,
    }

    public static String BrandLogo(BrandDetail logos, BrandType brandType) {
        String logoType = "";
        if (logos == null || CommonUtil.isEmpty(logos.logos)) {
            // This overload returns null, not "", for a missing item, an empty list, or no match.
            // Callers must handle null.
            return null;
        }
        switch (brandType) {
            case BRAND_LOGO_1:
                logoType = "BrandLogo01";
                break;
            case BRAND_LOGO_2:
                logoType = "BrandLogo02";
                break;
            case BRAND_LOGO_3:
                logoType = "BrandLogo03";
                break;
            case BRAND_LOGO_4:
                logoType = "BrandLogo04";
                break;
        }

        for (int i = 0; i < logos.logos.size(); i++) {
            // equals is called on each element's logoType, so every logo in the list must have a
            // non-null logoType.
            if (logos.logos.get(i).logoType.equals(logoType))
                return logos.logos.get(i).fileUrl;
        }

        return null;
    }


    public static String getMPlusN(Product product) {


        String mPlusN = "";

        try {
            // A label is produced only when both quantities are positive. For example, 2 and 1
            // give "2+1", while 0 and 1 give "". Any exception, such as a null product, is
            // recorded in Crashlytics, and "" is returned.
            if (product.baseOrdQty > 0 && product.freeAwardQty > 0)
                mPlusN = product.baseOrdQty + "+" + product.freeAwardQty;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return mPlusN;
    }

    public static boolean isMPNEvent(Product product) {

        // This returns true if any entry of saleTypes is exactly "M_PLUS_N_PROMOTION". An empty
        // list means the product is not an M+N event.
        if (CommonUtil.isEmpty(product.saleTypes))
            return false;
        int size = product.saleTypes.size();
        for (int i = 0; i < size; i++) {
            if (product.saleTypes.get(i).equals("M_PLUS_N_PROMOTION"))
                return true;
        }
        return false;
    }


    public static boolean isNativeView(IntroMenuItem menu) {

        String menuCode;
        // A null menu or a null displayMenuId yields false. Otherwise only the nine codes listed
        // below return true, matched case-sensitively.
        if (menu != null && menu.displayMenuId != null) {
            menuCode = menu.displayMenuId;
        } else {
            return false;
        }

        switch (menuCode) {
            case "main":
            case "brandMain":
            case "category":
            case "rank":
            case "magazine":
            case "bigSale":
            case "new":
            case "event":
            case "pacificShop":
                return true;
            default:
                return false;
        }
    }


    /**
     * CategoryList에서 한개의 카테고리 찾기
     */

    public static Category getCategoryDisplayMenu(String displayId) {

        // This searches three levels in order: each top-level category, then its children, then
        // their children. It returns the first category whose displayCategoryId equals displayId,
        // or null when displayId is empty or nothing matches. Levels below the third are not
        // searched, and each children list it visits must be non-null.
        if (TextUtils.isEmpty(displayId)) {
            return null;
        }

        for (int i = 0; i < GlobalVariable.gCategoryList.size(); i++) {
            if (GlobalVariable.gCategoryList.get(i).displayCategoryId.equals(displayId))
                return GlobalVariable.gCategoryList.get(i);

            List<Category> child = GlobalVariable.gCategoryList.get(i).children;

            for (int j = 0; j < child.size(); j++) {

                if (child.get(j).displayCategoryId.equals(displayId)) {
                    return child.get(j);

                }

                List<Category> child2 = child.get(j).children;

                for (int k = 0; k < child2.size(); k++) {

                    if (child2.get(k).displayCategoryId.equals(displayId)) {
                        return child2.get(k);
                    }
                }
            }
        }

        return null;
    }

    public static String getMPlusN(OnlineProdSummary product) {

        // Among sub-products whose promo has targetYN "Y", this keeps the smallest baseOrdQty, and
        // on a tie the largest freeAwardQty. For promos 3+1, 2+1, 2+2, it takes 3+1, replaces it
        // with 2+1, then raises the free quantity on the tie, giving "2+2". Promos that are
        // missing or whose targetYN is not "Y" are skipped.
        int baseOrdQty = Integer.MAX_VALUE;
        int freeAwardQty = 0;
        for (int i = 0; i < product.products.size(); i++) {
            MPlusNPromoInfo promoInfo = product.products.get(i).mPlusNPromoInfo;
            if (promoInfo == null)
                continue;
            if (promoInfo.targetYN == null)
                continue;
            if (promoInfo.targetYN.equals("Y")) {
                if (baseOrdQty > promoInfo.baseOrdQty) {
                    baseOrdQty = promoInfo.baseOrdQty;
                    freeAwardQty = promoInfo.freeAwardQty;
                } else if (baseOrdQty == promoInfo.baseOrdQty) {
                    if (freeAwardQty < promoInfo.freeAwardQty)
                        freeAwardQty = promoInfo.freeAwardQty;
                }
            }
        }
        // Integer.MAX_VALUE is the "nothing qualified" marker, so a product with no qualifying
        // promo gets "".
        String mPlusN = baseOrdQty == Integer.MAX_VALUE ? "" : baseOrdQty + "+" + freeAwardQty;
        return mPlusN;
    }

    public static boolean isMPNEvent(OnlineProdSummary product) {

        // A null flags list is treated as empty. A match is a flag whose code is exactly
        // "icon_dc_nplusm".
        int size = product.flags == null ? 0 : product.flags.size();
        for (int i = 0; i < size; i++) {
            if (product.flags.get(i).code.equals("icon_dc_nplusm"))
                return true;
        }
        return false;
    }

    public static String getMPlusN(OnlineProductDetail product) {

        // This applies the same smallest-base, then largest-free selection as the
        // OnlineProdSummary overload, to the detail model's sub-products.
        int baseOrdQty = Integer.MAX_VALUE;
        int freeAwardQty = 0;
        for (int i = 0; i < product.products.size(); i++) {
            MPlusNPromoInfo promoInfo = product.products.get(i).mPlusNPromoInfo;
            if (promoInfo == null)
                continue;
            if (promoInfo.targetYN == null)
                continue;
            if (promoInfo.targetYN.equals("Y")) {
                if (baseOrdQty > promoInfo.baseOrdQty) {
                    baseOrdQty = promoInfo.baseOrdQty;
                    freeAwardQty = promoInfo.freeAwardQty;
                } else if (baseOrdQty == promoInfo.baseOrdQty) {
                    if (freeAwardQty < promoInfo.freeAwardQty)
                        freeAwardQty = promoInfo.freeAwardQty;
                }
            }
        }
        String mPlusN = baseOrdQty == Integer.MAX_VALUE ? "" : baseOrdQty + "+" + freeAwardQty;
        return mPlusN;
    }

    public static boolean isMPNEvent(OnlineProductDetail product) {

        int size = product.flags == null ? 0 : product.flags.size();
        for (int i = 0; i < size; i++) {
            // Detail flags carry the code in prodFlagCode rather than code, but the matched value
            // "icon_dc_nplusm" is the same.
            if (product.flags.get(i).prodFlagCode.equals("icon_dc_nplusm"))
                return true;
        }
        return false;
    }

}
