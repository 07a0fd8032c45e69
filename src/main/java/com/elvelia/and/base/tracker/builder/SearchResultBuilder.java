package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.ecommerce.Ecommerce;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.ArrayList;

/**
 * A search and its result: the term, whether anything was found, how much, how it was searched,
 * and the products listed (the page view of the result screen).
 */
public class SearchResultBuilder extends TrackingBuilder<SearchResultBuilder> {
    public static final String TYPE = "search_result";

    public SearchResultBuilder() {
        super(TYPE);
        model.ecommerce = new Ecommerce();
        model.ecommerce.currencyCode = "KRW";
        model.ecommerce.impressions = new ArrayList<>();
    }

    public SearchResultBuilder setSearchTerm(String searchTerm) {
        model.properties.put("search_term", searchTerm);
        return this;
    }

    public SearchResultBuilder setSearchResult(String searchResult) {
        model.properties.put("search_result", searchResult);
        return this;
    }

    public SearchResultBuilder setSearchResultCount(int count) {
        model.properties.put("search_result_count", count);
        return this;
    }

    public SearchResultBuilder setSearchType(String searchType) {
        model.properties.put("search_type", searchType);
        return this;
    }

    /** Lists a product at its position (from 1); its tracked price is the discounted one. */
    public SearchResultBuilder addProduct(String code, String name, String brand, String category,
                                          int discountedPrice, int standardPrice, int position) {
        Product product = new Product();
        product.id = code;
        product.name = name;
        product.brand = brand;
        product.category = category;
        product.price = (double) discountedPrice;
        product.position = position;
        model.ecommerce.impressions.add(product);
        return this;
    }
}
