/*
 * Mutable holder for a brand entry with its products, image thumbnail and representative color;
 * fields stay null or zero until assigned.
 */
package app.brand.model;

import app.sale.model.Product;

import java.util.List;

public final class BrandNowItem {

    public String brandMainImgThumbnailUrl;

    public long brandSn;

    public String coTypeCode;

    public String brandStoryName;

    public String brandName;

    public List<Product> products;

    public String brandRepColor;

    public String mallId;
}
