package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;

// 가격 정보
public class ProdPriceSummary implements Serializable {
    /**
     * Amounts are doubles, so sums and equality checks can carry floating-point error. Rates are
     * whole ints.
     */
    public double onlineSalePrice; // 온라인 판매 가격 (단위: baseCurrencyCode)
    public double finalOnlinePrice; // 최종 온라인 판매 가격 (단위: baseCurrencyCode)
    public double beforeOnlineSalePrice; // 변경 전 온라인 판매 가격 (단위: baseCurrencyCode)
    public String onlineMemberDiscountYn; // 멤버십 할인 여부 (Y:멤버십 할인 됨)
    public double onlineMemberDiscountPrice; // 멤버십 할인 가격 (단위: baseCurrencyCode)
    public int onlineMemberDiscountRate; // 멤버십 할인율
    public String memberLevelDiscountYn; // 회원등급 할인 여부 (Y:회원등급 할인 됨)
    public double memberLevelDiscountPrice; // 회원등급 할인 가격
    public int memberLevelDiscountRate; // 회원등급 할인율
    public String immedDiscountYn; // 즉석 할인 여부 (Y:즉석 할인 됨)
    public double immedDiscountPrice; // 즉석 할인 가격
    public int immedDiscountRate; // 즉석 할인율
    public double exchRate; // 환율

    /**
     * There is one lowest-price difference for each of the five price fields above: sale, member
     * level, immediate, final and membership.
     */
    public double minOnlineSalePriceDiff; // 판매 가격 최저가 차액
    public double minMemberLevelDiscountPriceDiff; // 회원등급 할인 최저가 차액
    public double minImmedDiscountPriceDiff; // 즉석 할인 최저가 차액
    public double minFinalOnlinePriceDiff; // 최종 온라인 판매 가격 최저가 차액
    public double minOnlineMemberDiscountPriceDiff; // 멤버십 할인 최저가 차액

    public String taxIndivYn; // 개별 과세 여부 Y/N
    public String taxFreeYn; // 면세 여부(면세:Y, 과세:N)

    public int onlineSalePriceDiscountRate;// 매장상품 정상가격 할인율
    public String currencyCode;// 통화 코드
    public String doublePriceDisplayYn;// 이중가격 표시 여부 Y/N
}
