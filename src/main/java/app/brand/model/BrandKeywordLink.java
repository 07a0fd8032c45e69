/*
 * Mutable holder for one keyword link: its title, URL, id and sort position.
 */
package app.brand.model;

public final class BrandKeywordLink {

    public int sortOrder;

    public int brandKeywordLinkSn;

    public String keywordLinkUrl;

    public String keywordLinkTitle;
}
