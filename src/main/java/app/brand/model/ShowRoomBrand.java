/*
 * Mutable holder for a showroom brand with its keyword links and products, typed as concrete
 * ArrayLists.
 */
package app.brand.model;

import app.sale.model.Product;

import java.util.ArrayList;

public final class ShowRoomBrand {

    public String coTypeCode;

    public String brandName;

    public ArrayList<BrandKeywordLink> keywords;

    public int brandSn;

    public String mallId;

    public String imgUrl;

    public ArrayList<Product> products;
}
