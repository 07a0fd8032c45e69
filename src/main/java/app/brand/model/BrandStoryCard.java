/*
 * Mutable holder for one brand story card: title, names, image URL and logos.
 */
package app.brand.model;

import java.util.List;

public final class BrandStoryCard {

    public String title;

    public String brandStoryName;

    public String brandName;

    public List<BrandLogo> logos;

    public String imgUrl;

    public long brandSn;

    public String coTypeCode;
}
