package app.event.model;

import java.util.List;

/**
 * One page of events and the number of all of them.
 */
public class EventList {
    public int totalCount;
    public List<EventItem> list;
}
