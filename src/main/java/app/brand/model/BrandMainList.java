/*
 * Pairs a total count with a list of BrandStoryCard entries; nothing derives totalCount from the
 * list's size.
 */
package app.brand.model;

import java.util.List;

public final class BrandMainList {

    public int totalCount;

    public List<BrandStoryCard> list;
}
