/*
 * Fetches one page of brand events and sales for the MOBILE_APP channel and hands the parsed
 * EventSaleList to an optional listener. The constructor only stores the paging window and the
 * listener. run() builds and enqueues the request. Each Retrofit callback first reports the
 * outcome to the base class through callDone, then notifies the listener, so callDone runs even
 * when no listener is set.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.brand.model.EventSaleList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandEventsCall extends APICall {
    public ApiCallback<EventSaleList> actionResponseListener;
    /**
     * The constructor takes offset before limit, but the endpoint takes limit before offset, so
     * the two must not be swapped when the request is built.
     */
    private final int limit;
    private final int offset;

    public BrandEventsCall(Context context, int offset, int limit, ApiCallback<EventSaleList> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().getBrandEvents("MOBILE_APP", this.limit, this.offset);
        this.call.enqueue(new Callback<EventSaleList>() {
            @Override
            public void onResponse(Call<EventSaleList> call, Response<EventSaleList> response) {
                BrandEventsCall.this.callDone(response, BrandEventsCall.this);
                // Only HTTP 200 counts as success; any other status, such as 404 or 500, goes to
                // onFailure without passing the body on.
                if (response.code() != 200) {
                    if (BrandEventsCall.this.actionResponseListener != null) {
                        BrandEventsCall.this.actionResponseListener.onFailure();
                    }
                } else if (BrandEventsCall.this.actionResponseListener != null) {
                    BrandEventsCall.this.actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<EventSaleList> call, Throwable t) {
                // A transport error is sent to Crashlytics and to callDone, and the listener sees
                // the same bodiless onFailure as a non-200 status.
                FirebaseCrashlytics.getInstance().recordException(t);
                BrandEventsCall.this.callDone(t, BrandEventsCall.this);
                if (BrandEventsCall.this.actionResponseListener != null) {
                    BrandEventsCall.this.actionResponseListener.onFailure();
                }
            }
        });
    }
}
