package app.event;

/**
 * One plan-display event of the event tab lists; planDisplaySn opens its detail page.
 */
public final class EventItem {
    public int planDisplaySn;
    public String title;
    public String imgUrl;
    public String startDt;
    public String endDt;
}
