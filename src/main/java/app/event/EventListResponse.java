package app.event;

import java.util.List;

/**
 * A page of events and the count of all of them.
 */
public final class EventListResponse {
    public List<EventItem> list;
    public int totalCount;
}
