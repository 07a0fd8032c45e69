/*
 * Serializable record for one beauty-profile attribute value (codes, display name and extra info),
 * with its own list of sub-attribute records.
 */
package com.alvobex.amorepacificmall.api.response.filter;

import java.io.Serializable;
import java.util.List;

public class BeautyProfileItem implements Serializable {
    public String memberAddAttrCode;// 뷰티프로파일속성코드
    public String memberAddAttrValCode;// 뷰티프로파일속성값코드
    public String memberAddAttrValCodeName;// 뷰티프로파일속성값코드명
    public String memberAddAttrValSubInfo;// 뷰티프로파일속성값 부가정보
    public List<BeautyProfileItem_subAttr> subAddAttrs;// 뷰티프로파일 부가속성정보 목록
}
