package app.event;

/**
 * The event tab's sections: events of the month, beauty testers, magazines, events in progress.
 */
public final class EventMashupResponse {
    public EventListResponse eventsInMonth;
    public BeautyExpInfo beautyExps;
    public MagazineList magazines;
    public EventListResponse eventsInProgress;
}
