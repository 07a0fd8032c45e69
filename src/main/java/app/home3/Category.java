/*
 * Tree node: each category nests child categories of the same type.
 */
package app.home3;

import java.util.List;

public final class Category {
    public List<Category> children;
    public String displayCategoryId;
    public long displayCategorySn;
    public String imgUrl;
    public String name;
}
