package app.event;

import java.util.List;

import app.model2.EventInfo;

/**
 * The beauty tester (experience group) events of the event tab.
 */
public final class BeautyExpInfo {
    public List<EventInfo> list;
    public int totalCount;
}
