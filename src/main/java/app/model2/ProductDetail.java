/*
 * Holds one option of an online product, as listed in OnlineProductDetail.products: identity and
 * codes, sale window and status, stock quantities, purchase limits, images and color chip data,
 * shipping text, button states, point exchange values, gift and promo info, and an age limit.
 * Public fields only, with no defaults, so unset objects and lists are null and unset numbers are
 * 0.
 */
package app.model2;

import com.alvobex.amorepacificmall.api.response.FlagInfo;
import com.alvobex.amorepacificmall.api.response.MPlusNPromoInfo;
import com.alvobex.amorepacificmall.api.response.ProdImage;

import java.util.List;

/**
 * 온라인 상품 옵션 조회
 */
public final class ProductDetail {

    public long prodSn;

    public String prodName;

    public String saleEndDt;

    public long salePossibleQty;

    public long saleAllocationQty;

    public String saleStartDt;

    public String saleDisplayStatus;

    public String lineDesc;

    public String linePromoDesc;

    public String brandName;

    public List<Object> disclosures;

    public List<FlagInfo> flags;

    public List<Object> colorGroups;

    public String colorchipImg;

    /**
     * Untyped here, unlike OnlineProductDetail.availablePrices which is List<PriceInfo>.
     */
    public List<Object> availablePrices;

    public List<Object> attributes;

    public List<Object> points;

    public List<ProdImage> prodImages;

    public String var1Val;

    public String var2Val;

    public String var3Val;

    public String var4Val;

    public String legacyModelCode;

    public String skuCode;

    public long prodMgmtCoSn;

    public long prodLogisticsMgmtCoSn;

    public String prodLogisticsMgmtCoName;

    public String prodMgmtCoName;

    public String shipAgreementDt;

    public String reserveShipDesc;

    public String shipPolicyInfo;

    public long orderedQty;

    public String sizeExistYn;

    public int repImgNo;

    public String activityPointBtnEnable;

    public String buyNowBtnEnable;

    public String cartBtnEnable;

    public String membershipExchBtnEnable;

    public String storePickupBtnEnable;

    public String employeeOnlyYn;

    public String outOfStockYn;

    public String exhaustionYn;

    /**
     * Purchase limits are ints; no code here checks them against salePossibleQty or orderedQty.
     */
    public int maxPurLimitQty;

    public String maxPurLimitYn;

    public int minPurLimitQty;

    public int shoppingMarkCount;

    public String shoppingMarkYn;

    public long brandSn;

    public String activityPointOnly;

    public String membershipExchOnly;

    /**
     * GiftInfo with gift and giftcard fields; null when unset.
     */
    public GiftInfo prodGift;

    public long exchActivityPoint;

    public long exchMembershipPoint;

    public String colorchipTypeCode;

    public String rgbVal;

    /**
     * Promo type from the response package, as are FlagInfo and ProdImage.
     */
    public MPlusNPromoInfo mPlusNPromoInfo;

    public String exchRequestPossibleYn;

    public String rtnRequestPossibleYn;

    public String saleLimitAgeUseYn;

    public int limitAge;

    public String baseCurrencyCode;
}
