package com.alvobex.amorepacificmall.api.response.search;

import java.io.Serializable;

/**
 * Fields have getters but no setters, so from outside they can only be filled by reflection, such
 * as a JSON deserializer.
 */
public class SearchKeywordItem implements Serializable {

    private int count;    // 검색 건수
    private String hkeyword;    // 일반 매칭 키워드
    private String keyword;    // 입력한 키워드
    private String linkname;    // 앱 링크 타이틀
    private String linkurl;    // 앱 링크 주소
    /**
     * Raw int code whose meanings are not defined here.
     */
    private int type;    // 키워드 유형

    public int getCount() {
        return count;
    }

    public String getHkeyword() {
        return hkeyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public int getType() {
        return type;
    }

}
