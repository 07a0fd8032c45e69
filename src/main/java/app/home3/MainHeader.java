/*
 * Holds header content: a background colour, an image URL and a list of corner content entries.
 */
package app.home3;

import java.util.ArrayList;

public final class MainHeader {
    /**
     * This default is set at construction and kept unless reassigned.
     */
    public String backgroundColor = "#3a416f";
    public ArrayList<CornerContent> displayCornerContentsList;
    public String imgUrl;

    public final class CornerContent {
        public String backgroundColor;
        public String displayCornerContentsSn;
        public String imgUrl;
        public String menuPageCornerContentsId;
    }
}
