/*
 * Extends ResponseStatus with public content fields: update info, beauty profile, brand cards,
 * category tree, two floating banners, header, logo set, menu, notices, keyword links and splash.
 */
package app.home3;

import app.model2.AppUpdateInfo;
import app.model2.KeywordLink;
import app.model2.ResponseStatus;

import app.brand.model.BrandCard;

import app.sale.model.DisplayCorner;

import java.util.ArrayList;
import java.util.List;

public final class HomeData extends ResponseStatus {
    public AppUpdateInfo applicationVersion;
    public BeautyProfile beautyProfiles;
    public List<BrandCard> brands;
    public List<Category> categories;
    public DisplayCorner categoryFloatingBanner;
    public MainHeader header;

    /**
     * This inner class is non-static, so an instance needs an enclosing HomeData; it groups three
     * logo variants.
     */
    public final class LogoSet {
        public Logo defaultLogo;
        public Logo jsonLogo;
        public Logo scrollLogo;
    }

    public LogoSet homeLogo;
    public DisplayCorner mainFloatingBanner;
    public ArrayList<IntroMenuItem> menu;
    public Notices notices;
    public List<KeywordLink> keywordLinks;
    public Splash splashes;

    public final class Logo {
        public String bgColor;
        public String imgUrl;
    }
}
