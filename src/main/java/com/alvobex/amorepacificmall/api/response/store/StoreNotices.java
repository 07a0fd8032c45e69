package com.alvobex.amorepacificmall.api.response.store;

import java.io.Serializable;
import java.util.List;

public class StoreNotices implements Serializable {
    /**
     * Paging values are strings, so convert them before doing arithmetic.
     */
    public String totalCnt;// 조회 건수 정보
    public String offset;// 현재 페이지
    public String limit;// 페이지 표시 건수
    public boolean isValidStore;// 매장 유효여부
    public List<StoreNoticeItem> noticeInfos;// 매장 공지사항 목록
}
