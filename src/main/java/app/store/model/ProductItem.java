package app.store.model;

/**
 * One store image, as the store banner pager and banner dialog show it.
 */
public class ProductItem {
    public String storeImg;
}
