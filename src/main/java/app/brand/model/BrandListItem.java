/*
 * Mutable holder for one brand entry in a list, carrying logos, main image, keyword links, plan
 * displays and a product list. It has no logic; list fields stay null until assigned.
 */
package app.brand.model;

import com.alvobex.amorepacificmall.api.response.OnlineProdList;
import com.alvobex.amorepacificmall.api.response.brand.BrandPlanDisplayInfo;

import java.util.List;

public final class BrandListItem {

    public List<BrandLogo> logos;

    public String planDisplayExistYn;

    public String displayMenuId;

    public OnlineProdList prods;

    public String brandMainImgUrl;

    public List<BrandKeywordLink> brandKeywordLinks;

    public String ownCoYn;

    public String brandName;

    public String memberShoppingMarkYn;

    public int shoppingMarkCnt;
    /**
     * A long, while shoppingMarkCnt just above is an int.
     */
    public long brandSn;

    public String clickUrl;

    public List<BrandPlanDisplayInfo> planDisplayInfos;
}
