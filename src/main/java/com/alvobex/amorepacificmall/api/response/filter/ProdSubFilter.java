/*
 * Serializable sub-filter entry of name, value and code strings plus a selected flag, all set by
 * its one constructor; ProdFilter holds a list of these.
 */
package com.alvobex.amorepacificmall.api.response.filter;

import java.io.Serializable;

public class ProdSubFilter implements Serializable {
    public String name;
    public String value;
    public String code;
    public boolean isSelected;

    public ProdSubFilter(String name, String value, String code,boolean isSelected){
        this.name = name;
        this.value = value;
        this.code = code;
        this.isSelected = isSelected;
    }
}
