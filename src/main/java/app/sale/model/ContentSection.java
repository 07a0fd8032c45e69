/*
 * Groups a headline, a total count and the list of brand sections.
 */
package app.sale.model;

import java.util.List;

public final class ContentSection {

    public List<BrandSection> mainContent;
    public String headLine;
    public int totalCount;

}
