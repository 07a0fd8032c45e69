package com.elvelia.and.base.tracker.builder;

/**
 * A screen the user sees.
 */
public class PageViewBuilder extends TrackingBuilder<PageViewBuilder> {
    public static final String TYPE = "pageview";

    public PageViewBuilder() {
        super(TYPE);
    }
}
