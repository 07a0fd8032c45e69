package bundle;

import kotlin.Pair;

/**
 * Screen information of a main-menu (GNB) tab: the tab's page name and its screen group, under
 * the display breadcrumb.
 */
public final class GnbBundleBuilder {
    private GnbBundleBuilder() {
    }

    public static ScreenBundleBuilder buildGNB(Pair<String, String> tab) {
        return new ScreenBundleBuilder(tab.getFirst(), "전시>" + tab.getFirst(), tab.getSecond());
    }
}
