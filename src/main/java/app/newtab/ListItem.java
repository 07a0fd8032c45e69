package app.newtab;

import java.util.List;

import app.event.model.BeautyExpList;
import app.sale.model.ContentSection;
import app.sale.model.Product;
import app.sale.model.ProductList;
import app.section.ProductSection;

/**
 * The new-products tab: as the API's response it carries the tab's sections; as a list row it is
 * one section, an id naming its kind and the section's data.
 */
public class ListItem<T> {
    public String id;
    public T data;

    public List<ProductSection> monthlyNew;
    public ProductList newArrivalProducts;
    public ProductList lowPrices;
    public ContentSection newArrivalNews;
    public BeautyExpList beautyExp;
    public NewProsByCategories newProsByCategories;

    public ListItem() {
    }

    public ListItem(String id, T data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /** New products grouped by category, for the category tabs under the sections. */
    public static class NewProsByCategories {
        public List<CategoryProducts> categoryProducts;
    }

    public static class CategoryProducts {
        public String categorySn;
        public String categoryName;
        public List<Product> products;
    }

    @SuppressWarnings("unchecked")
    public <M> M getData() {
        return (M) data;
    }
}
