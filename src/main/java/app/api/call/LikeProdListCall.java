/*
 * Fetches one page of the user's liked products. run asks ApiFactory's service for getProdsLike
 * with the given offset and limit, keeps the request in the inherited call field and enqueues it.
 * Every reply or failure goes through callDone before the optional listener hears onResponse or
 * onFailure.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.LikeProdList;

import java.net.HttpURLConnection;

public final class LikeProdListCall extends APICall {
    /**
     * Optional receiver of the parsed list. A null listener leaves only callDone to observe the
     * result.
     */
    public ApiCallback<LikeProdList> actionResponseListener;
    private final int offset;
    private int limit;

    public LikeProdListCall(Context activity, int offset, int limit, ApiCallback<LikeProdList> responseListener) {
        super(activity, false);
        this.actionResponseListener = responseListener;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getProdsLike(offset, limit);
        call.enqueue(new retrofit2.Callback<LikeProdList>() {
            @Override
            public void onResponse(retrofit2.Call<LikeProdList> call, retrofit2.Response<LikeProdList> response) {
                callDone(response, LikeProdListCall.this);
                // Success means exactly 200. For example, 204 or 404 both end in onFailure, and
                // the body is not forwarded.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<LikeProdList> call, Throwable t) {
                // Network or conversion failures are recorded to Crashlytics, then handed to
                // callDone, then reported as a plain failure.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, LikeProdListCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
