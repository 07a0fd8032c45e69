/*
 * Groups a brand name, a total count, a page of RecommendProduct entries and their ProdFilter
 * filters in public fields.
 */
package com.alvobex.amorepacificmall.api.response;

import com.alvobex.amorepacificmall.api.response.filter.ProdFilter;

import java.io.Serializable;
import java.util.List;

import app.sale.model.RecommendProduct;

@SuppressWarnings("serial")
public class OnlineProdList implements Serializable {

    public String brandName;
    /**
     * totalCount is a separate int, so nothing here makes it equal products.size().
     */
    public int totalCount;
    public List<RecommendProduct> products;
    public List<ProdFilter> filters;


}
