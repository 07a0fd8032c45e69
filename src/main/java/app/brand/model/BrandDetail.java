/*
 * Mutable holder for a brand's detail data: identifiers, image and content URLs, stories, plan
 * displays, logos, keyword links and a product list. It has no methods, so nothing checks or links
 * the fields. List and object fields stay null until assigned, and numeric fields start at zero.
 */
package app.brand.model;

import com.alvobex.amorepacificmall.api.response.OnlineProdList;
import com.alvobex.amorepacificmall.api.response.brand.BrandPlanDisplayInfo;
import com.alvobex.amorepacificmall.api.response.brand.BrandStory;

import java.util.List;

public final class BrandDetail {

    public String planDisplayExistYn;

    public long brandSn;

    public String brandRepColor;

    public String brandMainImgUrl;

    public String brandStoryName;

    public String brandLogo3;

    public String brandNameEn;

    public String brandCornerDisplayYn;

    public String displayMenuId;

    public String brandContentsImgUrl;

    public OnlineProdList prods;

    public List<BrandStory> brandStories;

    public List<BrandPlanDisplayInfo> planDisplayInfos;

    public List<BrandLogo> logos;

    public List<BrandKeywordLink> brandKeywordLinks;

    /**
     * Held as an int, while brandSn above is a long.
     */
    public int shoppingMarkCnt;

    public List<String> brandContentsVideoUrls;

    public String brandContentsUrl;

    public String brandContentsTypeCode;

    public String memberShoppingMarkYn;

    public String brandName;
}
