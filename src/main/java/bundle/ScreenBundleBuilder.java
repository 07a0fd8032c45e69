package bundle;

import android.os.Bundle;

import app.analytics.ScreenTracker;

/**
 * The screen information bundle of one screen: its name, breadcrumb and group.
 */
public class ScreenBundleBuilder {
    private final String pageName;
    private final String breadCrumb;
    private final String screenGroup;

    public ScreenBundleBuilder(String pageName, String breadCrumb, String screenGroup) {
        this.pageName = pageName;
        this.breadCrumb = breadCrumb;
        this.screenGroup = screenGroup;
    }

    public Bundle build() {
        return ScreenTracker.makeScreenInfo(pageName, breadCrumb, screenGroup);
    }
}
