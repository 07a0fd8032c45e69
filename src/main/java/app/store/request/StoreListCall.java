/*
 * Fetches the full store list with no parameters and delivers it to an ApiCallback. run enqueues
 * getStoreList and records the call in the inherited call field. An HTTP reply goes to callDone(2,
 * response, this) first. The listener then gets the body on status 200, or onFailure for every
 * other status. A transport error is sent to Crashlytics, closed with
 * callDone(ACTION_RESULT_RUNNEXT) and reported through onFailure.
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.store.StoreList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoreListCall extends APICall {

    public ApiCallback<StoreList> actionResponseListener;

    public StoreListCall(Context context, ApiCallback<StoreList> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance(4).getStoreList();
        call.enqueue(new Callback<StoreList>() {
            @Override
            public void onResponse(Call<StoreList> call, Response<StoreList> response) {
                callDone(2, response, StoreListCall.this);

                // A non-200 reply is still a completed HTTP exchange, so callDone above already
                // ran with the response before this branch.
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
            public void onFailure(Call<StoreList> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
