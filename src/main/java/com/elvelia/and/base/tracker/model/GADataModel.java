/*
 * A plain holder for one tracking event. Its public fields carry the event type and title, the
 * category, action and label strings, and maps for properties, dimensions, product data, metrics
 * and attributes, plus an optional Ecommerce payload. Dimension lookups build the key "dimension"
 * followed by the number, so callers pass only the index. toString prints the fields and writes
 * "empty" for a null ecommerce payload or null properties.
 */
package com.elvelia.and.base.tracker.model;

import com.elvelia.and.base.tracker.model.ecommerce.Ecommerce;

import java.util.Map;

public class GADataModel {

    public String type;
    public Map<String, Object> properties;
    public String title;
    public String category;
    public String action;
    public String label;
    public Map<String, Object> dimensions;
    public Map<String, Object> product;
    public Map<String, Double> metrics;
    public Map<String, Object> attributes;
    public Ecommerce ecommerce;


    /**
     * Request Checking whether it contains a specific dimension Item.
     */
    public boolean containsDimension(int index) {
        if (dimensions == null) {
            return false;
        } else {
            // The key is the index joined to "dimension": index 3 looks up "dimension3" and index
            // 0 looks up "dimension0".
            return dimensions.containsKey("dimension" + index);
        }
    }

    /**
     * Request Get Specific dimension Item.
     */
    public Object getDimension(int index) {
        // A missing map and a missing key both give null, and so does a key stored with a null
        // value.
        if (dimensions != null && dimensions.containsKey("dimension" + index)) {
            return dimensions.get("dimension" + index);
        }
        return null;
    }

    @Override
    public String toString() {
        return "type = " + type + ", title = " + title + ", category = " + category
                + "\n, action = " + action + ",  label = " + label + ", dimensions : " + dimensions
                + "\n, metrics = " + metrics + "\n, ecommerce : "
                + (ecommerce == null ? "empty" : ecommerce.toString())
                + "\n, properties : " + (properties != null ? properties.toString() : "empty");
    }
}
