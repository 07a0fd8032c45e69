package app.sale.model;

import app.model2.PurchaseStats;

import java.util.List;

/**
 * 상품의 정보와 프로모션 행사 정보를 포함하는 상품 모델 클래스.
 */
public class Product {

    public String prodTypeCode; //상품유형코드
    public String clickUrl; //링크 연결 정보
    /**
     * prodSn is a String, while onlineProdSn is an int.
     */
    public String prodSn; //상품일련번호
    public int onlineProdSn; //단일상품일련번호
    public String categorySn; //카테고리 아이디
    public String saleDisplayStatus; //판매 디스플레이 상태 코드

    /**
     * unitProds holds untyped entries; callers must cast each one themselves.
     */
    public List<Object> unitProds; //통합 상품 정보

    public String brandName; //브랜드명
    public int standardPrice; //원가

    public String onlineProdCode; //단일상품코드
    public String onlineProdName; //단일상품 명

    public int brandSn; //브랜드일련번호

    public String sku; //단품 일련번호

    /**
     * Stored, not derived: nothing here computes discountRate from standardPrice and
     * discountedPrice.
     */
    public int discountedPrice; //할인가격
    public int discountRate; //할인율

    public String lineDesc; //상품라인 명
    public String[] skinConcerns; //피부 타입
    public String prodName; //상품명

    public String imgUrl; //상품이미지 경로
    public String colorHxCode; //색상명(헥사값)
    public List<String> saleTypes; //행사 상품 정보
    public List<ProductFlag> flags; //라벨
    public boolean isBeautyPoint;

    public PurchaseStats purchaseRecord; //구매 기록
    public int leftDayOfProdPromoEnd; //행사종료 잔여일
    public double reviewAverage; //리뷰 평점 평균
    public int reviewCount; //리뷰 수
    public String review; //리뷰
    public int purchaseCount; //구매 수
    public String categoryName; //카테고리 명
    public int baseOrdQty;
    public int freeAwardQty;

    public MplusPromo mplusNPromo; // M+n 행사 정보

    public boolean isSwungDash;
    public List<Integer> displayCategorySns;
    public List<String> displayCateNames;
    public List<AwardProduct> awardFreeGifts; //구매 시 사은품
    public List<GiftcardPromo> awardGiftcards; //구매 시 상품권
    public boolean isDiscount;
    public boolean isLike;

    /**
     * Delegates to Object.equals, so two products are equal only when they are the same instance;
     * field values are ignored.
     */
    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }


    /** Opens this product's detail page. */
    public void showProductInfo(android.content.Context context) {
        com.alvobex.amorepacificmall.utils.NavigationUtils.moveToDetailPage(context, onlineProdSn, onlineProdCode, clickUrl);
    }
}
