/*
 * Fetches one page of the user's liked brands. run builds the request from offset and limit
 * through ApiFactory, stores it in the inherited call field and enqueues it, so the result arrives
 * later on Retrofit's callbacks. Each outcome first passes through callDone and then reaches
 * actionResponseListener as onResponse or onFailure.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.LikeBrandList;

import java.net.HttpURLConnection;

public final class LikeBrandListCall extends APICall {
    /**
     * May be null. Every callback checks it before use, so a call with no listener still runs and
     * still reaches callDone.
     */
    public ApiCallback<LikeBrandList> actionResponseListener;
    private final int offset;
    private int limit;

    public LikeBrandListCall(Context activity, int offset, int limit, ApiCallback<LikeBrandList> responseListener) {
        super(activity, false);
        this.actionResponseListener = responseListener;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getBrandsLike(offset, limit);
        call.enqueue(new retrofit2.Callback<LikeBrandList>() {
            @Override
            public void onResponse(retrofit2.Call<LikeBrandList> call, retrofit2.Response<LikeBrandList> response) {
                callDone(response, LikeBrandListCall.this);
                // Only HTTP 200 counts as success. Any other status, including other 2xx codes,
                // goes to onFailure without passing the body on.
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
            public void onFailure(retrofit2.Call<LikeBrandList> call, Throwable t) {
                // Reached when no usable response arrived. The Throwable is logged to Crashlytics
                // before callDone sees it.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, LikeBrandListCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
