/*
 * Loads the store home data for one store code and reports it through an ApiCallback. run enqueues
 * the call and stores it in the inherited call field. On any HTTP reply, callDone is handed 2, the
 * response and this call object, and only then does the listener get the body on 200 or onFailure
 * otherwise. A transport error is recorded in Crashlytics, closed with
 * callDone(ACTION_RESULT_RUNNEXT) and reported as onFailure.
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.store.StoreDetailResponse;

public final class StoreHomeMashupCall extends APICall {

    private final String storeCode;
    public ApiCallback<StoreDetailResponse> actionResponseListener;

    public StoreHomeMashupCall(Context context, String storeCode, ApiCallback<StoreDetailResponse> actionResponseListener) {
        super(context);
        this.storeCode = storeCode;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance(4).getStoreHomeMashup(storeCode);
        call.enqueue(new Callback<StoreDetailResponse>() {
            @Override
            public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                // This overload receives the response and the call itself, unlike the failure path
                // below, so the base class is given the full reply before the listener sees it.
                callDone(2, response, StoreHomeMashupCall.this);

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
            public void onFailure(Call<StoreDetailResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
