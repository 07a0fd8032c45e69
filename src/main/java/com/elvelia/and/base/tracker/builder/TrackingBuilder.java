package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;

import java.util.HashMap;

/**
 * Builds the model AmoreTracker.sendTrackingData sends; each setter returns the builder itself.
 * The page's breadcrumb trail and type go into the model's properties.
 */
public abstract class TrackingBuilder<B extends TrackingBuilder<B>> {
    protected final GADataModel model = new GADataModel();

    protected TrackingBuilder(String type) {
        model.type = type;
        model.properties = new HashMap<>();
        model.dimensions = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    protected B self() {
        return (B) this;
    }

    public B setTitle(String title) {
        model.title = title;
        return self();
    }

    public B setBreadCrumbTrail(String breadCrumbTrail) {
        model.properties.put("breadcrumb_trail", breadCrumbTrail);
        return self();
    }

    public B setPageType(String pageType) {
        model.properties.put("page_type", pageType);
        return self();
    }

    /** key is "dimension" and the dimension's number, e.g. "dimension28". */
    public B addDimension(String key, Object value) {
        model.dimensions.put(key, value);
        return self();
    }

    public GADataModel build() {
        return model;
    }
}
