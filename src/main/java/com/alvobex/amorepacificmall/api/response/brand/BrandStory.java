package com.alvobex.amorepacificmall.api.response.brand;

import java.io.Serializable;

public class BrandStory implements Serializable {
    /**
     * The display order comes from this value, not from list position.
     */
    public int sortOrder;// 노출순서
    public String brandStoryImgFileUrl; // 브랜드 스토리 이미지 URL
    public String brandContentsVideoUrl; // 브랜드 스토리 비디오 URL
}
