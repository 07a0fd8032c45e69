/*
 * Links a product to a gift card and its discount amount.
 */
package app.sale.model;

/**
 * 상품구매사은행사상품 모델클래스
 */
public final class GiftcardPromo {

    public long prodSn;
    public long giftcardSn;
    public int giftcardName;
    public int discountAmt;

}
