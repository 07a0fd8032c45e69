/*
 * Plain data holder for a product group with a title, subtitle, image and order value.
 */
package app.section;

import java.util.List;

import app.sale.model.Product;

public final class ProductSection {
    public String title;
    public String subTitle;
    public String img;
    public int order;
    public List<Product> products;
}
