package com.elvelia.and.base.tracker.model.ecommerce;

import java.util.List;

/**
 * The ecommerce part of a tracked model: its currency and the products shown.
 */
public class Ecommerce {
    public String currencyCode;
    public List<Product> impressions;

    @Override
    public String toString() {
        return " currencyCode = " + currencyCode + (impressions == null ? "" : ", impressions = " + impressions);
    }
}
