/*
 * Serializable product filter grouping a name and value with its sub-filters and a user-selectable
 * flag.
 */
package com.alvobex.amorepacificmall.api.response.filter;

import java.io.Serializable;
import java.util.List;

public class ProdFilter implements Serializable {
    public String name;
    public String value;
    public boolean isOptional; //사용자 선택여부
    public List<ProdSubFilter> subFilter;

    /**
     * Takes the sub-filter list third and the flag last; the list reference itself is stored, not
     * copied.
     */
    public ProdFilter (String name, String value,List<ProdSubFilter> prodFilter,boolean isOptional){
        this.name = name;
        this.value = value;
        this.subFilter = prodFilter;
        this.isOptional = isOptional;
    }
}
