package com.alvobex.amorepacificmall.api.response.store;

import java.io.Serializable;

public class StoreMainPopup implements Serializable{
    public String title;// 팝업 제목
    public String popupType;// 오픈 팝업 타입
    public String popupTxt;// 오픈 팝업 텍스트
    public String popupImg;// 오픈 팝업 이미지 주소
    /**
     * Link target opened from popupImg, not the image address itself.
     */
    public String imgLnkUrl;// 오픈 팝업 이미지 링크 주소
}
