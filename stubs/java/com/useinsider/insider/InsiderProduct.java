package com.useinsider.insider;

/**
 * Stand-in for Insider's product: what createNewProduct makes from the facts it is given, which
 * nothing reads back.
 */
public class InsiderProduct {
    InsiderProduct(String productId, String name, String[] taxonomy, String imageUrl, double price, String currency) {
    }
}
