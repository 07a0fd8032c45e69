package com.useinsider.insider;

import android.app.Application;

/**
 * Stand-in for the Insider marketing SDK (no registry here serves it): only the members the app
 * calls. Events, products and user attributes are taken and dropped; nothing is sent anywhere.
 */
public class Insider {
    public static final Insider Instance = new Insider();
    private final InsiderUser currentUser = new InsiderUser();

    public void init(Application application, String partnerName) {
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl,
                                           double price, String currency) {
        return new InsiderProduct(productId, name, taxonomy, imageUrl, price, currency);
    }

    public void itemAddedToCart(InsiderProduct product) {
    }

    public void itemPurchased(String saleId, InsiderProduct product) {
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }
}
