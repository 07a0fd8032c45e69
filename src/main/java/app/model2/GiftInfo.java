/*
 * Gift data held by ProductDetail.prodGift: three plain string fields.
 */
package app.model2;

/**
 * 상품 사은품 정보
 */
public final class GiftInfo {

    public String giftProdTargetYn;

    public String giftcardName;

    public String giftcardTargetYn;

}
