/*
 * Holder whose fields are final and set once in the constructor. The items list is kept as passed
 * rather than copied, so whoever holds that list can still change the children.
 */
package app.ui.expandable.model;

import java.util.List;

import app.brand.trend.ProductModel;

/**
 * An expandable group: a trending brand (rank number, names, image, colour) and its products,
 * which are the group's child rows.
 */
public class BrandGroupItem {
    private final String number;
    private final String title;
    private final String subTitle;
    private final String imgUrl;
    private final long brandSn;
    private final String brandRepColor;
    private final List<ProductModel> items;

    public BrandGroupItem(String number, String title, String subTitle, String imgUrl, long brandSn, String brandRepColor, List<ProductModel> items) {
        this.number = number;
        this.title = title;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
        this.brandSn = brandSn;
        this.brandRepColor = brandRepColor;
        this.items = items;
    }

    public String getNumber() { return number; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getImgUrl() { return imgUrl; }
    public long getBrandSn() { return brandSn; }
    public String getBrandRepColor() { return brandRepColor; }
    public List<ProductModel> getItems() { return items; }
    /**
     * A null items list counts as zero children, so the adapter shows such a group as a lone row
     * even when it is expanded.
     */
    public int getItemCount() { return items == null ? 0 : items.size(); }
}
