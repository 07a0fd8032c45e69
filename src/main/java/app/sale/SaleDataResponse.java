package app.sale;

import java.util.List;

import app.sale.model.BrandSection;
import app.sale.model.ProductList;

/**
 * The sale tab mashup: its banners, the member's liked sale products and the first page of sale
 * products.
 */
public class SaleDataResponse {
    public List<BrandSection> banner;
    public ProductList myLikeProducts;
    public ProductList products;
}
