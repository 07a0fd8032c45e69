/*
 * Shared asynchronous request flow whose subclasses only supply the request through getCall. run
 * stores that request in the inherited call field and enqueues it. The callback reports each
 * outcome to callDone first, then to the optional listener, which receives the body on status 200
 * and onFailure otherwise.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.model2.ApiResult;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class BaseApiCall extends APICall {

    /**
     * May be null; outcomes then still reach callDone but nobody else is told.
     */
    public ApiCallback<ApiResult> actionResponseListener = null;

    public BaseApiCall(Context context, ApiCallback<ApiResult> listener) {
        super(context, false);

        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = getCall();
        call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> hc, Response<ApiResult> res) {
                callDone(res, BaseApiCall.this);
                // Only exactly 200 counts as success, so a 201 or 204 reply goes to onFailure.
                if (res.code() == 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(res.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> hc, Throwable throwable) {
                // Transport errors are recorded in Crashlytics before callDone and the listener
                // run.
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, BaseApiCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }

    public abstract Call getCall();
}
