package app.sale.model;

/**
 * 브랜드 정보 모델클래스
 */
public final class BrandInfo {

    /**
     * brandSn is a long here, while Product and BroadcastInfo hold an int.
     */
    public long brandSn;
    public String brandMainImgUrl; //브랜드 메인 이미지 경로
    public String brandMainImgThumbnailUrl;
    public String brandName; //브랜드 명
    public String coTypeCode; //판매자 구분 코드
    public String mallId; //판매자 id
    public String brandStoryName;

}
