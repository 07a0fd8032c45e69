/*
 * Fetches the product data for the new tab as one ListItem and passes it to a callback. run()
 * enqueues the call and records failures to Crashlytics. A 200 body is forwarded to the listener,
 * and any other status is reported as a failure.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.newtab.ListItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class NewTabProductRequest extends APICall {
    public ApiCallback<ListItem> actionResponseListener;

    public NewTabProductRequest(Context context, ApiCallback<ListItem> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // The Call is stored in the inherited call field before it is enqueued.
        call = ApiFactory.getAmoreMallInstance().getNewTabProduct();
        call.enqueue(new Callback<ListItem>() {
            @Override
            public void onFailure(Call<ListItem> call, Throwable t) {
                // recordException runs before callDone and the listener, so the error is logged
                // even if a later step throws.
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, NewTabProductRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ListItem> call, Response<ListItem> response) {
                callDone(response, NewTabProductRequest.this);
                // Statuses other than 200 go to onFailure, and the body is not read on that path.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null) {
                        debugging(response.body());
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }
        });
    }

    private void debugging(ListItem listItem) {
    }
}
