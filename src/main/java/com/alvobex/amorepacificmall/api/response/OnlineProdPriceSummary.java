/*
 * Summarizes a product's price range as public fields: paired minimum and maximum values for the
 * online sale, member level, online member and immediate discounts, plus final-price figures, tax
 * and display flags, and a currency code.
 */
package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OnlineProdPriceSummary implements Serializable {

    /**
     * Rates are ints and prices are doubles. An unset field reads as 0 or 0.0, indistinguishable
     * from a real zero.
     */
    public int maxOnlineSalePriceDiscountRate;
    public int minOnlineSalePriceDiscountRate;
    public double minOnlineSalePrice;
    public double maxOnlineSalePrice;
    public int minMemberLevelDiscountRate;
    public int maxMemberLevelDiscountRate;
    public double minMemberLevelDiscountPrice;
    public double maxMemberLevelDiscountPrice;
    public int minOnlineMemberDiscountRate;
    public int maxOnlineMemberDiscountRate;
    public double minOnlineMemberDiscountPrice;
    public double maxOnlineMemberDiscountPrice;
    public int minImmedDiscountRate;
    public int maxImmedDiscountRate;
    public double minImmedDiscountPrice;
    public double maxImmedDiscountPrice;
    public double minFinalOnlinePrice;
    public double minBeforeOnlineSalePrice;
    public double maxBeforeOnlineSalePrice;
    public int maxFinalDiscountRate;
    public double maxFinalDiscountBeforeSalePrice;
    public double maxFinalDiscountOnlinePrice;
    public double maxFinalOnlinePrice;
    /**
     * The ...Yn flags and currencyCode are Strings carried unparsed, and they are null when unset.
     */
    public String taxFreeYn;
    public String taxIndivYn;
    public String memberLevelDiscountYn;
    public String onlineMemberDiscountYn;
    public String immedDiscountYn;
    public String doublePriceDisplayYn;
    public String currencyCode;

}
