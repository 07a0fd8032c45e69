package response;

import java.util.List;

import app.sale.model.Product;

/**
 * One page of sale products with the total count, as the sale tab's page overload of
 * setSaleProductListView reads it.
 */
public class SaleProductPageResponse {
    public int totalCount;
    public List<Product> products;
}
