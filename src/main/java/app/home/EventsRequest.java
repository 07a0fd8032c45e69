/*
 * Fetches the events mashup and turns it into up to four MenuItem2 sections. request() enqueues
 * the call. On a 200 reply with a body, each part that exists and has a non-empty list becomes a
 * section with a fixed id and title, in a fixed order, and the list goes to
 * actionResponseListener.
 */
package app.home;

import android.content.Context;

import app.model2.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.event.model.BeautyExpList;
import app.event.model.EventList;
import app.event.model.EventsResponse;
import app.event.model.MagazineList;
import app.util2.CommonUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class EventsRequest extends ActionRequest {
    /**
     * The numeric prefix in each id follows the order in which the response handler adds the
     * sections.
     */
    public static final String EVENTS_ID_IN_MONTH = "01.events_in_month";
    public static final String EVENTS_ID_BEAUTY_EXPERIENCE = "02.event_beauty";
    public static final String EVENTS_ID_MAGAZINE = "03.event_magazine";
    public static final String EVENTS_ID_EVENTS_IN_PROGRESS = "04.event_in_progress";

    public EventsRequest(Context context, ApiCallback<List<MenuItem2<?>>> actionResponseListener) {
        super(context, actionResponseListener);
    }

    @Override
    public void request() {
        call = ApiFactory.getAmoreMallInstance().getMashupEvent();
        call.enqueue(new Callback<EventsResponse>() {
            @Override
            public void onFailure(Call<EventsResponse> call, Throwable t) {
                // Transport or parsing errors are logged to Crashlytics before the listener is
                // told.
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, EventsRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {
                callDone(response, EventsRequest.this);
                // Non-200 codes and missing bodies go to onFailure, and no list is built.
                if (response.code() != 200 || response.body() == null) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    // The list is built fresh for each response, so sections from an earlier reply
                    // never carry over.
                    ArrayList<MenuItem2<?>> listViews = new ArrayList<>();

                    EventsResponse eventsResponse = response.body();

                    // Each part is null-checked and its inner list checked with
                    // CommonUtil.isEmpty. A part that is present but has an empty list gives no
                    // section, the same as a missing part.
                    EventList eventsInMonth = eventsResponse.eventsInMonth;
                    BeautyExpList beautyExps = eventsResponse.beautyExps;
                    MagazineList magazines = eventsResponse.magazines;
                    EventList eventsInProgress = eventsResponse.eventsInProgress;

                    // 이달의 이벤트
                    if (eventsInMonth != null && !CommonUtil.isEmpty(eventsInMonth.list)) {
                        // The section holds the EventList object itself rather than its inner
                        // list.
                        listViews.add(new MenuItem2<>(EVENTS_ID_IN_MONTH, "이달의 이벤트", eventsResponse.eventsInMonth));
                    }

                    // 뷰티체험단
                    if (beautyExps != null && !CommonUtil.isEmpty(beautyExps.list)) {
                        listViews.add(new MenuItem2<>(EVENTS_ID_BEAUTY_EXPERIENCE, "뷰티체험단", eventsResponse.beautyExps));
                    }

                    // 매거진
                    if (magazines != null && !CommonUtil.isEmpty(magazines.list)) {
                        listViews.add(new MenuItem2<>(EVENTS_ID_MAGAZINE, "매거진", eventsResponse.magazines));
                    }

                    // 진행중인 이벤트
                    if (eventsInProgress != null && !CommonUtil.isEmpty(eventsInProgress.list)) {
                        // eventsInProgress has the same EventList type as eventsInMonth; only the
                        // id and title tell the two sections apart.
                        listViews.add(new MenuItem2<>(EVENTS_ID_EVENTS_IN_PROGRESS, "진행중인 이벤트", eventsResponse.eventsInProgress));
                    }

                    // When every part is missing or empty, listViews stays empty and is still
                    // delivered through onResponse, not onFailure.
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(listViews);
                }
            }
        });
    }
}
