package com.salesforce.marketingcloud.notifications;

import java.util.Map;

/** Stand-in (see SFMCSdk): a Marketing Cloud push as the app shows it (its title, text and link). */
public class NotificationMessage {
    private final String id;
    private final String title;
    private final String alert;
    private final String url;

    public NotificationMessage(Map<String, String> data) {
        id = data.get("_m");
        title = data.get("title");
        alert = data.get("alert");
        url = data.get("_od");
    }

    public String id() { return id; }
    public String title() { return title; }
    public String alert() { return alert; }
    public String url() { return url; }

    @Override
    public String toString() {
        return "NotificationMessage(id=" + id + ", title=" + title + ", alert=" + alert + ", url=" + url + ")";
    }
}
