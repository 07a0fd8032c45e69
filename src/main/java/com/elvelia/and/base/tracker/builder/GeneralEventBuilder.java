/*
 * Fills the category, action and label of an "event" model. GAInterpreter sends these as a GA
 * event hit's "&ec", "&ea" and "&el".
 */
package com.elvelia.and.base.tracker.builder;

/**
 * A user action: its category, action and label.
 */
public class GeneralEventBuilder extends TrackingBuilder<GeneralEventBuilder> {
    public static final String TYPE = "event";

    public GeneralEventBuilder() {
        super(TYPE);
    }

    public GeneralEventBuilder setCategory(String category) {
        model.category = category;
        return this;
    }

    public GeneralEventBuilder setAction(String action) {
        model.action = action;
        return this;
    }

    public GeneralEventBuilder setLabel(String label) {
        model.label = label;
        return this;
    }
}
