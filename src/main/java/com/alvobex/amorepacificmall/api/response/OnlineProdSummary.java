package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;
import java.util.List;

import app.sale.model.ProductFlag;

/**
 * Response model for one online product. The Y/N flags are strings, so a null field matches
 * neither "Y" nor "N".
 */
public class OnlineProdSummary implements Serializable {
    public String cartBtnEnable; // 장바구니 버튼 활성화 여부 Y/N
    public int limitAge; // 최소 구매 가능 연령
    public String isLike; // 좋아요 여부 Y:좋아요/N:좋아요 안됨
    public OnlineProdPriceSummary onlineProdPriceSummary; // 온라인 상품 가격 요약 객체

    public String onlineProdCode; // 온라인 상품 코드

    public long onlineProdSn; // 온라인 상품 번호

    public String onlineProdName; // 온라인 상품명

    public int repImgNo; // 대표 이미지 번호

    public List<ProdImage> onlineProdImages; // 온라인 이미지 배열

    public String lineDesc; // 온라인 상품 라인 설명

    public String linePromoDesc; // 온라인 상품 라인 프로모션 설명

    public int contentsCount; // 콘텐츠 갯수

    public String contentsLimitAgeUseYn; // 콘텐츠 연령 제한 사용 여부

    public String prodTypeCode; // 상품 유형 코드

    public long selectedProdSn; // 선택된 상품 번호

    public List<ProductFlag> flags; // 상품 Flag 리스트

    public OnlineProdGift onlineProdGift; // 온라인 상품 증정품 객체

    public String singleUnitProdYn; // 단일 구성 상품 여부

    public String saleDisplayStatus; // 전시 상태값

    public String baseCurrencyCode; // 매장 기본 통화코드

    public String saleStartDt;    // 전시 시작일자(온라인)

    public String saleEndDt;    // 전시 종료일자(온라인)

    public double reviewScopeAvg;

    public int reviewCount;

    /**
     * productCount is separate from the products list, and nothing here keeps it equal to the list
     * size.
     */
    public int productCount;

    public List<ProductSummary> products;

    public List<Object> colorGroups; // 컬러 그룹 리스트

    public List<Object> bulkIncludedProds;
}
