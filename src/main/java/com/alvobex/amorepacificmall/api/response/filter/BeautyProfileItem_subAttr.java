/*
 * Serializable record holding one beauty-profile sub-attribute's code, display name and value, all
 * as strings.
 */
package com.alvobex.amorepacificmall.api.response.filter;

import java.io.Serializable;

public class BeautyProfileItem_subAttr implements Serializable {
    public String subAttrCode;// 뷰티프로파일부가속성명코드
    public String subAttrCodeName;// 뷰티프로파일부가속성명코드명
    public String subAttrCodeValue;// 뷰티프로파일부가속성값

}
