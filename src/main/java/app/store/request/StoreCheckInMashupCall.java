/*
 * Fetches check-in data for a single store code and hands it to an ApiCallback. run creates and
 * enqueues the call and returns at once. The call object is kept in the inherited call field.
 * Whichever callback Retrofit invokes first calls callDone with ACTION_RESULT_RUNNEXT. It then
 * passes the body to the listener when the status is 200 and calls onFailure otherwise. A
 * transport error is recorded in Crashlytics before that.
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
import app.store.StoreCheckInMashupResponse;

public final class StoreCheckInMashupCall extends APICall {

    /**
     * Stored as given; unlike StoreInfoCall, a null or empty code is not replaced here before it
     * reaches getStoreCheckInMashup.
     */
    private final String storeCode;
    public ApiCallback<StoreCheckInMashupResponse> actionResponseListener;

    public StoreCheckInMashupCall(Context context, String storeCode, ApiCallback<StoreCheckInMashupResponse> actionResponseListener) {
        super(context);
        this.storeCode = storeCode;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance(4).getStoreCheckInMashup(storeCode);
        call.enqueue(new Callback<StoreCheckInMashupResponse>() {
            @Override
            public void onResponse(Call<StoreCheckInMashupResponse> call, Response<StoreCheckInMashupResponse> response) {
                // Placed before the status check, so callDone runs for every HTTP reply,
                // successful or not.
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
            public void onFailure(Call<StoreCheckInMashupResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
