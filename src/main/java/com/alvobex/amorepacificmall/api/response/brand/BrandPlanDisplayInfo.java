package com.alvobex.amorepacificmall.api.response.brand;

import java.io.Serializable;

public class BrandPlanDisplayInfo implements Serializable {
    public long planDisplaySn; // 브랜드 기획 번호
    public String planDisplayTitle; // 브랜드 기획 전시명
    /**
     * Two banner slots per platform: P for PC and M for mobile.
     */
    public String bannerImgP1; // PC용 이미지 URL
    public String bannerImgP2; // PC용 이미지 URL
    public String bannerImgM1; // 모바일용 이미지 URL
    public String bannerImgM2; // 모바일용 이미지 URL
    /**
     * Event dates are strings, so parse them before comparing.
     */
    public String eventStartDt; // 이벤트 시작 일자
    public String eventEndDt; // 이벤트 종료 일자
}
