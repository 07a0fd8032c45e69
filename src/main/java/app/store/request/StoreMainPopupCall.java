/*
 * Requests the main popup data for one store and passes the result to an ApiCallback. run puts the
 * store code into a one-entry parameter map, builds the request from it and enqueues it. The call
 * is kept in the inherited call field. Both callbacks call callDone with ACTION_RESULT_RUNNEXT
 * before notifying the listener. The listener gets the body on status 200 and onFailure for other
 * statuses or transport errors; transport errors are also logged to Crashlytics.
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.store.StoreMainPopup;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoreMainPopupCall extends APICall {

    private final String storeCode;
    public ApiCallback<StoreMainPopup> actionResponseListener;

    public StoreMainPopupCall(Context context, String storeCode, ApiCallback<StoreMainPopup> actionResponseListener) {
        super(context);
        this.storeCode = storeCode;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // A fresh map is built on each run, so repeated runs never share parameters; HashMap
        // accepts a null storeCode as the value.
        HashMap<String, String> params = new HashMap<>();
        params.put("storeCode", storeCode);

        call = ApiFactory.getAmoreMallInstance(4).getStoreMainPopup(params);
        call.enqueue(new Callback<StoreMainPopup>() {
            @Override
            public void onResponse(Call<StoreMainPopup> call, Response<StoreMainPopup> response) {
                // Unlike the notices and list calls, this reply path uses ACTION_RESULT_RUNNEXT
                // and does not pass the response to callDone.
                callDone(ResultType.ACTION_RESULT_RUNNEXT);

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
            public void onFailure(Call<StoreMainPopup> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
