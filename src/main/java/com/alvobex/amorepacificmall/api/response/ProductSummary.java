package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * Per-SKU entry inside a product summary. Quantities are longs and button states are Y/N strings.
 */
public class ProductSummary implements Serializable {

    public long saleAllocationQty; // 매장 판매 할당 수량
    public long salePossibleQty; // 판매 가능 수량
    public long orderedQty; // 주문 수량

    public String activityPointBtnEnable; // 아모레페이로 구매 버튼 활성화 여부 Y/N

    /**
     * This uses FlagInfo, while OnlineProdSummary.flags uses ProductFlag. The two lists are not
     * interchangeable.
     */
    public List<FlagInfo> flags;

    public String buyNowBtnEnable; // 바로구매 버튼 활성화 여부 Y/N

    public String shoppingMarkYn; // 쇼핑 마크 표시 여부

    public long prodMgmtCoSn; // 생산사 업체 번호

    public String prodMgmtCoName; // 생산사 업체명

    /**
     * The minimum limit is a separate field (minPurLimitQty), and nothing here checks that the
     * minimum is at most the maximum.
     */
    public long maxPurLimitQty; // 최대 구매 가능 수량

    public String exhaustionYn; // 재고 소진 여부 Y/N

    public String storePickupBtnEnable; // 매장픽업 버튼활성화 여부 Y/N

    public String saleDisplayStatus; // 전시 상태값

    public String var1Val; // 1번 칼럼 상품 Variation 한글명

    public String membershipExchBtnEnable; // 회원교환 버튼 활성화 여부 Y/N

    public String var4Val; // 4번 칼럼 상품 Variation 한글명

    public String var3Val; // 3번 칼럼 상품 Variation 한글명

    public long minPurLimitQty; // 최소 구매 가능 수량

    public String colorchipImg; // 컬러칩 이미지

    public String prodName; // 상품명

    public MPlusNPromoInfo mPlusNPromoInfo;

    public String activityPointOnly; // 아모레페이로 구매만 가능 여부 Y/N

    public String lineDesc; // 온라인 상품 라인 설명

    public String employeeOnlyYn; // 직원구매 전용 상품 여부 Y/N

    public String colorchipTypeCode; // 컬러칩 타입코드

    public String baseCurrencyCode; // 기본 통화코드

    public String cartBtnEnable; // 장바구니 버튼 활성화 여부 Y/N

    public String var2Val; // 2번 칼럼 상품 Variation 한글명

    public ProdPriceSummary prodPriceSummary; // 가격 정보

    /**
     * Hex text such as "#CCCCCC", with the leading '#' included.
     */
    public String rgbVal; // RGB 16진수값(#CCCCCC)

    public String legacyModelCode; // 레거시 모델 코드

    public String membershipExchOnly; // 회원교환만 구매 가능 여부 Y/N

    public String brandName; // 브랜드명

    public String saleStartDt;    // 전시 시작일자(온라인)

    public String saleEndDt;    // 전시 종료일자(온라인)

    public String linePromoDesc; // 온라인 상품 라인 프로모션 설명

    public long prodSn; // 상품 번호

    public String skuCode; // SKU 코드

    public int repImgNo; // 상품 대표 이미지번호

    public List<ProdImage> prodImages; // 상품 미디어 객체 리스트

    public List<Object> colorGroups; // 컬러 그룹 리스트

    public long exchActivityPoint;

    public long exchMembershipPoint;

    public String outOfStockYn;

    public String maxPurLimitYn;

    public long brandSn;

    public String sizeExistYn;

}
