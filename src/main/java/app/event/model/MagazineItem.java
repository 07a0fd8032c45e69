package app.event.model;

/**
 * One magazine article of the events tab.
 */
public class MagazineItem {
    public int magazineSn;
    public String title;
    public String subTitle;
    public String imgUrl;
}
