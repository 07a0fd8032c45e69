package app.event.model;

/**
 * A beauty tester campaign; requestEndDt closes its sign-up.
 */
public class BeautyExperience {
    public String title;
    public String imgUrl;
    public String requestEndDt;
}
