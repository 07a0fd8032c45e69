/*
 * Loads one page of notices for a store and delivers it to an ApiCallback. run sends the store
 * code, a fixed limit and the caller's offset in a parameter map, enqueues the request and stores
 * the call in the inherited call field. Each HTTP reply is passed to callDone(2, response, this)
 * before the listener gets the body on 200 or onFailure otherwise. Transport errors are logged to
 * Crashlytics and close with callDone(ACTION_RESULT_RUNNEXT).
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.store.StoreNotices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoreNoticesCall extends APICall {

    private final String storeCode;
    /**
     * Kept as a String and sent unchanged; the caller must format it, since nothing here parses or
     * checks it.
     */
    private final String offset;
    public ApiCallback<StoreNotices> actionResponseListener;

    public StoreNoticesCall(Context context, String storeCode, String offset, ApiCallback<StoreNotices> actionResponseListener) {
        super(context);
        this.storeCode = storeCode;
        this.offset = offset;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeCode", storeCode);
        // The page size is fixed at 10 for every request; callers can change only the offset.
        params.put("limit", "10");
        params.put("offset", offset);
        call = ApiFactory.getAmoreMallInstance(4).getStoreNotices(params);
        call.enqueue(new Callback<StoreNotices>() {
            @Override
            public void onResponse(Call<StoreNotices> call, Response<StoreNotices> response) {
                callDone(2, response, StoreNoticesCall.this);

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

            @Override
            public void onFailure(Call<StoreNotices> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
