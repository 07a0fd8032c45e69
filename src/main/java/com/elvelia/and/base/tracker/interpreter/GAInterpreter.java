/*
 * Builds one GA hit map from a tracked model in a single pass. It sets the hit type first (plus
 * category, action and label for events), then numbered custom dimensions and metrics, then one
 * product group per listed product and the currency. A null model or type gives null, and only
 * page views carry a screen name.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.builder.PageViewBuilder;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.HashMap;
import java.util.Map;

/**
 * GA hit parameters for a model: a page view becomes a "screenview" hit under its title (the
 * pair's screen name), any other type an "event" hit with its category, action and label.
 * Dimensions go out as "&cd<n>", metrics as "&cm<n>", ecommerce products as "&pr<i>..".
 */
public class GAInterpreter implements TrackerInterpreter<Pair<String, Map<String, String>>> {
    @Override
    public Pair<String, Map<String, String>> doAction(GADataModel model) {
        if (model == null || model.type == null) {
            return null;
        }
        Map<String, String> hit = new HashMap<>();
        String screenName = null;
        if (PageViewBuilder.TYPE.equals(model.type)) {
            hit.put("&t", "screenview");
            screenName = model.title;
        } else {
            hit.put("&t", "event");
            put(hit, "&ec", model.category);
            put(hit, "&ea", model.action);
            put(hit, "&el", model.label);
        }
        if (model.dimensions != null) {
            for (Map.Entry<String, Object> entry : model.dimensions.entrySet()) {
                if (entry.getKey().startsWith("dimension") && entry.getValue() != null) {
                    // The key "dimension28" with value 3 becomes "&cd28" = "3". Keys without the
                    // "dimension" prefix and null values are dropped.
                    hit.put("&cd" + entry.getKey().substring("dimension".length()), String.valueOf(entry.getValue()));
                }
            }
        }
        if (model.metrics != null) {
            for (Map.Entry<String, Double> entry : model.metrics.entrySet()) {
                if (entry.getKey().startsWith("metric") && entry.getValue() != null) {
                    // Metric values are Doubles, so "metric5" with 2 becomes "&cm5" = "2.0".
                    hit.put("&cm" + entry.getKey().substring("metric".length()), String.valueOf(entry.getValue()));
                }
            }
        }
        if (model.ecommerce != null && model.ecommerce.impressions != null) {
            // Product groups count from 1, so the second product's name goes under "&pr2nm".
            int i = 1;
            for (Product product : model.ecommerce.impressions) {
                String prefix = "&pr" + i++;
                put(hit, prefix + "id", product.id);
                put(hit, prefix + "nm", product.name);
                put(hit, prefix + "br", product.brand);
                put(hit, prefix + "ca", product.category);
                put(hit, prefix + "pr", product.price == null ? null : String.valueOf(product.price));
                put(hit, prefix + "ps", product.position == null ? null : String.valueOf(product.position));
            }
            // The currency is added only when there is an impressions list, even an empty one.
            put(hit, "&cu", model.ecommerce.currencyCode);
        }
        return new Pair<>(screenName, hit);
    }

    /**
     * Null or empty values leave the key out rather than sending an empty parameter.
     */
    private static void put(Map<String, String> hit, String key, String value) {
        if (value != null && !value.isEmpty()) {
            hit.put(key, value);
        }
    }
}
