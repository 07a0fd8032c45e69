/*
 * Keeps one shared, synchronized list of recent events. Each add past 100 drops the oldest, so
 * exactly the latest 100 stay.
 */
package io.ralvotro.core.eventpath;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest user events (IMQAMpmAgent.startEvent), oldest first, for crash reports; at most 100.
 */
public class EventPathManager {
    private static final EventPathManager eventPathManager = new EventPathManager();
    private final List<EventPathItem> eventPathList = new ArrayList<>();

    public static EventPathManager getInstance() {
        return eventPathManager;
    }

    public synchronized void addEventPath(EventPathItem item) {
        eventPathList.add(item);
        if (eventPathList.size() > 100) {
            // Once the list holds 100 items, the 101st add removes the first, and the rest shift
            // down by one.
            eventPathList.remove(0);
        }
    }

    public synchronized List<EventPathItem> getEventPathList() {
        // Returns a copy so callers can iterate it while other threads keep adding events.
        return new ArrayList<>(eventPathList);
    }
}
