package app.event.model;

/**
 * One event (plan display) in an event list.
 */
public class EventItem {
    public int planDisplaySn;
    public String title;
    public String imgUrl;
    public String startDt;
    public String endDt;
}
