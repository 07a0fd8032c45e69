package app.sale.model;

/**
 * 상품 플래그 정보 모델
 */
public final class ProductFlag {

    /**
     * Both fields are plain strings; nothing here checks or normalises them.
     */
    public String name;
    public String code;

}
