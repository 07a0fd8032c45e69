/*
 * Holds the price ranges of an online product as min and max pairs for sale, before-sale, final,
 * member-level, online-member and immediate discount prices and rates, plus tax and currency
 * fields.
 */
package app.model2;

/**
 * 온라인 상품 옵션 가격 조회
 */
public final class PriceInfo {

    public double minOnlineSalePrice;

    public double maxOnlineSalePrice;

    public double minBeforeOnlineSalePrice;

    public double maxBeforeOnlineSalePrice;

    public double maxFinalOnlinePrice;

    public double minFinalOnlinePrice;

    /**
     * Rates are ints while prices are doubles, so a rate carries no fraction.
     */
    public int minOnlineSalePriceDiscountRate;

    public int maxOnlineSalePriceDiscountRate;

    public int maxFinalDiscountRate;

    public String memberLevelDiscountYn;

    public String onlineMemberDiscountYn;

    public double minMemberLevelDiscountPrice;

    public double maxMemberLevelDiscountPrice;

    public int minMemberLevelDiscountRate;

    public int maxMemberLevelDiscountRate;

    public double minOnlineMemberDiscountPrice;

    public double maxOnlineMemberDiscountPrice;

    public int minOnlineMemberDiscountRate;

    public int maxOnlineMemberDiscountRate;

    public String immedDiscountYn;

    public int maxImmedDiscountRate;

    public int minImmedDiscountRate;

    public double maxImmedDiscountPrice;

    public double minImmedDiscountPrice;

    /**
     * Single max values with no min pair, unlike the min-max pairs above.
     */
    public double maxFinalDiscountBeforeSalePrice;

    public double maxFinalDiscountOnlinePrice;

    public double taxAmount;

    public String currencyCode;

    public String immedEmployeeOnlyYn;

    public String immedMemberOnlyYn;

    public String taxFreeYn;

    public String doublePriceDisplayYn;

    public double taxRate;

    public String taxIndivYn;
}
