/*
 * Holds a code, a message and nested data: a Product list plus a hasMore flag.
 */
package app.model2;

import app.sale.model.Product;

import java.util.List;

public final class FrequentProductResponse {
    public String code;
    public String message;
    public FrequentProductData data;

    public static final class FrequentProductData {
        public boolean hasMore;
        public List<Product> frequentlyPurchaseProduct;
    }
}
