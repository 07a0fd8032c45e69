package menu;

import java.util.List;

import app.home3.Category;

/**
 * One button of the sale tab's category bar: the title it shows and the display id it carries as
 * its tag ("" for the "전체" button), with the category's children.
 */
public class CategoryMenuItem {
    public final String title;
    public final int type;
    public final String displayMenuId;
    public final List<Category> children;

    public CategoryMenuItem(String title, int type, String displayMenuId, List<Category> children) {
        this.title = title;
        this.type = type;
        this.displayMenuId = displayMenuId;
        this.children = children;
    }
}
