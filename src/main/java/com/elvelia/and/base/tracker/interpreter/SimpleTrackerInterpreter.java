/*
 * Turns a model into a header and a property map. The action name falls back to the model's type,
 * the attributes map is handed over unchanged, and a product map, if present, is read key by key
 * into the nested Product. Properties go into a new map, so the result is empty rather than null
 * when the model has none.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A model as a plain action: a header (the action name, the user attributes and, for a model
 * with one product, that product) and the model's properties.
 */
public class SimpleTrackerInterpreter implements TrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> {
    @Override
    public Pair<ActionHeader, Map<String, Object>> doAction(GADataModel model) {
        if (model == null) {
            return null;
        }
        ActionHeader header = new ActionHeader();
        header.action = model.action != null ? model.action : model.type;
        header.attributes = model.attributes;
        if (model.product != null) {
            Product product = new Product();
            product.prodCode = string(model.product.get("id"));
            product.prodName = string(model.product.get("name"));
            product.category = string(model.product.get("category"));
            product.subCategory = string(model.product.get("sub_category"));
            product.currency = string(model.product.get("currency"));
            product.orderId = string(model.product.get("order_id"));
            Object price = model.product.get("price");
            // A price that is not a Number, such as the string "1000" or a missing entry, becomes
            // 0.
            product.price = price instanceof Number ? ((Number) price).doubleValue() : 0;
            header.product = product;
        }
        Map<String, Object> properties = model.properties != null ? new HashMap<>(model.properties) : new HashMap<>();
        return new Pair<>(header, properties);
    }

    private static String string(Object value) {
        // Keeps null as null instead of the text "null"; any other value, such as the number 12,
        // becomes "12".
        return value == null ? null : String.valueOf(value);
    }

    public static class ActionHeader {
        public String action;
        public Product product;
        public Map<String, Object> attributes;

        @Override
        public String toString() {
            // The product is left out of this text.
            return "action = " + action + ", attributes = " + attributes;
        }
    }

    public static class Product {
        public String prodCode;
        public String prodName;
        public String category;
        public String subCategory;
        public double price;
        public String currency;
        public String orderId;
    }
}
