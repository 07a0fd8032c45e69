/*
 * Opens the event detail page for one event when its row is tapped, by appending the event's
 * planDisplaySn to the detail URL. For eventType 0 or 1 it also sends an analytics call carrying
 * the event title.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.alvobex.amorepacificmall.utils.NavigationUtils;
import app.config.AppUrls;
import app.analytics.EventTracker;
import app.analytics.TabTagging;
import app.event.model.EventItem;

public final class EventClickListener implements View.OnClickListener {

    public final EventItem event ;
    public final Context context;

    public final int eventType;


    public EventClickListener(Context context, EventItem event, int eventType){
        this.eventType = eventType;
        this.context = context;
        this.event = event;
    }



    @Override
    public final void onClick(View view) {
        // eventType only changes the tracking. 0 sends an ap click with fixed list labels, 1 sends
        // tab tagging, and any other value navigates with no tracking.
        switch (eventType){
            case 0:
                NavigationUtils.moveToPage(context, AppUrls.URL_EVENT_DETAIL + event.planDisplaySn);
                EventTracker.sendApClick("종료된 이벤트 목록", "종료된 이벤트 목록", "종료된 이벤트 목록_이벤트 상세보기", event.title);
                break;

            case 1:
                NavigationUtils.moveToPage(context, AppUrls.URL_EVENT_DETAIL + event.planDisplaySn);
                TabTagging.sendEventTabTagging("이벤트매장_진행중인 이벤트", event.title);
                break;

            default:
                NavigationUtils.moveToPage(context, AppUrls.URL_EVENT_DETAIL + event.planDisplaySn);
        }
    }
}
