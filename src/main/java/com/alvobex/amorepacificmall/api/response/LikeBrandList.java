/*
 * Serializable page of liked brands: shown and total counts start at zero, and the list is null
 * until set.
 */
package com.alvobex.amorepacificmall.api.response;

import app.brand.model.BrandProfile;

import java.io.Serializable;
import java.util.List;

public class LikeBrandList implements Serializable {

    public int showCount = 0 ;
    public int totalCount = 0 ;
    public List<BrandProfile> list = null ;//브랜드

}
