package app.event;

/**
 * One magazine of the event tab; magazineSn opens its detail page.
 */
public final class MagazineItem {
    public int magazineSn;
    public String title;
    public String subTitle;
    public String imgUrl;
}
