package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;

/**
 * One media entry. When videoYn is "Y", videoUrl is set alongside imgUrl.
 */
public class ProdImage implements Serializable {
    public int imgNo; // 온라인 상품 Media 번호

    public String imgUrl; // 온라인 상품 이미지 URL

    public String videoYn; // 온라인 상품 동영상 이미지 여부 Y/N

    public String videoUrl; // 온라인 상품 동영상 썸네일 URL
}
