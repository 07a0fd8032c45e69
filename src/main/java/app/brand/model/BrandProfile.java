/*
 * Mutable holder for a brand's profile: ids, names, images, story text, event-story menu items and
 * keywords. It has no logic, so any field may be unset when read.
 */
package app.brand.model;

import app.model2.MenuItem2;

import java.util.List;

public final class BrandProfile {

    public String displayMenuId;

    public String displayMenuSetId;

    public String logo;

    public int brandSn;

    public boolean isLike;
    /**
     * The only field given an explicit initial value; isLike and the rest keep Java defaults.
     */
    public boolean closedBrand = false;

    public List<MenuItem2<?>> brandEventStory;

    public String brandName;

    public String mallId;

    public String brandMainImgDesc;

    public String coTypeCode;

    public String brandRepColor;

    /**
     * Untyped list, so readers must cast each element themselves.
     */
    public List<Object> keywords;

    public String brandStoryDesc;

    public String brandStoryName;

    public String brandNameEng;

    public String brandMainImgUrl;

    public String brandMainImgThumbnailUrl;
}
