package app.event.model;

/**
 * The events tab mashup: this month's events, beauty testers, magazines and events in progress.
 */
public class EventsResponse {
    public EventList eventsInMonth;
    public BeautyExpList beautyExps;
    public MagazineList magazines;
    public EventList eventsInProgress;
}
