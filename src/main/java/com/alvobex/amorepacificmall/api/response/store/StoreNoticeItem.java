package com.alvobex.amorepacificmall.api.response.store;

import java.io.Serializable;

public class StoreNoticeItem implements Serializable {
    public String noticeNo;// 공지 번호
    public String title;// 공지 제목
    public String noticeImg;// 공지 이미지 주소
    /**
     * Plain-text form kept beside noticeTxt, so both text forms come with each notice.
     */
    public String noticePlainTxt;// 공지 일반(plain) 텍스트
    public String noticeTxt;// 공지 텍스트
    public String noticeStartDt;// 공지 시작일자
    public String noticeType;// 공지 타입코드
}
