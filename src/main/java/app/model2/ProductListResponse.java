/*
 * Holds a Product list with its filters, totalCount, offset and a notice title and noticeSn.
 */
package app.model2;

import app.sale.model.Product;
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter;

import java.util.List;

public final class ProductListResponse {
    public int totalCount;
    public List<Product> products;
    public List<ProdFilter> filters;
    public int offset;
    public String noticeTitle;
    public int noticeSn;
}
