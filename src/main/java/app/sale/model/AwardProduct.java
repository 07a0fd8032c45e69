package app.sale.model;

/**
 * AwardProduct Item 모델클래스
 */
public final class AwardProduct {

    /**
     * Public fields with no accessors; unset numbers stay zero and strings stay null.
     */
    public long prodSn;
    public String brandName; //상품 브랜드명
    public String imgUrl; //사은품 이미지 경로
    public int awardUnitQty; //상품별 사은품 적용 수량
    public String freeGiftName; //사은품명
    public int sortOrder; //상품별 사은품 순서
    public long freeGiftSn; //사은품 일련번호

}
