/*
 * Groups event settings: two single events, a scheduled event holding its own event list, and the
 * enable_pip flag.
 */
package app.home3;

import java.util.ArrayList;

public final class EventConfig {
    public EventItem hangul_day;
    public EventSchedule amore_sale_festa;
    public EventItem header_animation;

    /**
     * This inner class is non-static, so creating one needs an enclosing EventConfig instance.
     */
    public final class EventSchedule {
        public String ed_date;
        public boolean enable;
        public ArrayList<EventItem> header_video;
        public String st_date;
    }

    public boolean enable_pip;

    public final class EventItem {
        public String ed_date;
        public boolean enable;
        public String name;
        public String st_date;
        public String target_url;
    }
}
