package com.alvobex.amorepacificmall.api.response.gift;

import java.io.Serializable;

/**
 * 증정상품 객체
 */
public class GiftProd implements Serializable {
    /**
     *  상품번호
     */
    public long prodSn;
    /**
     *  상품명
     */
    public String prodName;
    /**
     *  브랜드 명칭
     */
    public String brandName;
    /**
     *  대표 이미지 URL
     */
    public String repImgUrl;
    /**
     *  증정 수량
     */
    public int qty;
}
