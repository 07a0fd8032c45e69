/*
 * Holds one online product's detail as public fields with no logic: names and descriptions,
 * images, review and mark counts, per-option ProductDetail entries, PriceInfo price ranges, flags,
 * shipping and sale-window data, button states, SEO text and an age limit. Several strings start
 * as "" so untouched ones read empty, not null.
 */
package app.model2;

import com.alvobex.amorepacificmall.api.response.FlagInfo;
import com.alvobex.amorepacificmall.api.response.OnlineProdGift;
import com.alvobex.amorepacificmall.api.response.ProdImage;

import java.util.List;

/**
 * 온라인 상품 상세 조회
 */
public final class OnlineProductDetail {

    public long onlineProdSn;

    public int selectedProdSn;

    public String onlineProdName = "";

    public String lineDesc = "";

    public String linePromoDesc = "";

    public List<ProdImage> onlineProdImages;

    public int reviewCount;

    public double reviewScopeAvg;

    public String detailDesc;

    /**
     * One ProductDetail per option, each with its own stock quantities, prices and button states.
     */
    public List<ProductDetail> products;

    public int contentsCount;

    public String repDisplayMenuId;

    public long shoppingMarkCountSum;

    public String isLike;

    /**
     * PriceInfo holds min and max values, so one entry describes a range rather than a single
     * price.
     */
    public List<PriceInfo> availablePrices;

    public List<FlagInfo> flags;

    public List<Object> colorGroups;

    public List<Object> bulkIncludedProds;

    public List<Object> points;

    public String hashTag;

    public int repImgNo;

    public long prodLogisticsMgmtCoSn;

    public String prodLogisticsMgmtCoName;

    public String shipPolicyInfo;

    public String shipAgreementDt;

    public String reserveShipDesc;

    public String saleDisplayStatus = "";

    public String saleStartDt = "";

    public String saleEndDt = "";

    public String activityPointBtnEnable;

    public String buyNowBtnEnable;

    public String cartBtnEnable;

    public String membershipExchBtnEnable;

    public String storePickupBtnEnable;

    public String snsImg;

    public String snsInterfaceDesc;

    public String snsInterfaceTitle;

    public String onlineProdCode = "";

    public String singleUnitProdYn;

    /**
     * Fee amounts are doubles, so money values here carry floating-point rounding.
     */
    public double defaultShipFee;

    public double shipFeeFreeBamt;

    public String restockNotifyBtnEnable;

    public String employeeOnlyYn;

    public String baseCurrencyCode;

    public OnlineProdGift onlineProdGift;

    public String contentsLimitAgeUseYn = "";

    /**
     * An int, so it reads 0 when unset, alongside contentsLimitAgeUseYn which starts as "".
     */
    public int limitAge;

    public String seoTitle;

    public String seoDesc;

    public String seoSearchKeyword;

    public String prodTypeCode;

    public int productCount;

    public int recommendCount;
}
