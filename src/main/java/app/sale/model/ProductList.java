package app.sale.model;

import java.util.List;

/**
 * 상품 리스트 모델 클래스.
 */
public final class ProductList {

    public String title;
    public int totalCount;
    public String viewMoreButtonName; //더보기 버튼 명
    /**
     * viewMoreButtonYn holds a Y/N string, not a boolean; compare it as text.
     */
    public String viewMoreButtonYn; //버튼 유무(Y/N)
    public List<Product> products; //상품 리스트
    public List<Product> onlineProducts; //온라인 전용 상품 리스트

}
