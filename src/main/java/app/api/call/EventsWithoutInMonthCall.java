/*
 * Loads one page of event list data and passes it to the listener. The request carries the fixed
 * values "MOBILE_APP" and 10 along with the offset given at construction. In both callbacks
 * callDone runs before the listener is told the outcome, and a thrown failure is also recorded to
 * Crashlytics. Only status 200 leads to onResponse; every other outcome leads to onFailure.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import app.api.ApiCallback;
import app.api.ApiFactory;
import app.event.model.EventList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

final public class EventsWithoutInMonthCall extends APICall {
    public ApiCallback<EventList> actionResponseListener;
    /**
     * Final, so an instance always uses the same offset; a different offset needs a new call
     * object.
     */
    private final int offset;

    public EventsWithoutInMonthCall(Context context, int offset, ApiCallback<EventList> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.offset = offset;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getEventsWithoutInMonth("MOBILE_APP", 10, offset);
        call.enqueue(new Callback<EventList>() {
            @Override
            public void onFailure(Call<EventList> call, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, EventsWithoutInMonthCall.this);
                if(actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<EventList> call, Response<EventList> response) {
                callDone(response, EventsWithoutInMonthCall.this);
                // Only exactly 200 counts as success, so a 204, for example, goes to onFailure.
                if (response.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }
        });
    }
}
