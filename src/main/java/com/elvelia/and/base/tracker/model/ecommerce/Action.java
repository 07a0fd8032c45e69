/*
 * Holds the products of one ecommerce step and renders them for debug text, one indented "product
 * :" line per product.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import app.text.TextFormat;

import java.util.List;

public class Action {
    public List<Product> products;

    @Override
    public String toString() {
        String ecommerceActionInfo = "";
        // A null list gives an empty string.
        if (products != null) {
            for (Product product : products) {
                ecommerceActionInfo = TextFormat.concat(ecommerceActionInfo, "\n   product : ").append(product.toString()).toString();
            }
        }
        return ecommerceActionInfo;
    }
}
