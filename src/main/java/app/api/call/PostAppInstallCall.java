/*
 * Posts device info to the install endpoint only when PrefHelper says it is due, and marks it sent
 * after a 200 reply. run checks PrefHelper.shouldAppInstall first. If the post is not due, run
 * answers the listener at once with a locally built successful ApiResult and makes no request.
 * Otherwise it posts the DeviceInfo body, lets callDone see the outcome, and on status 200 marks
 * the install in PrefHelper before passing the body on.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.ApiResult;
import app.prefs.PrefHelper;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PostAppInstallCall extends APICall {

    public ApiCallback<ApiResult> actionResponseListener = null;

    /**
     * This device info is the request body posted to the install endpoint.
     */
    private final DeviceInfo postAppInstall;

    public PostAppInstallCall(Context context, DeviceInfo deviceInfo, ApiCallback<ApiResult> listener) {
        super(context, false);
        actionResponseListener = listener;
        postAppInstall = deviceInfo;
    }

    @Override
    public void run() {
        // The skip path builds its own ApiResult with result true and returns before any call is
        // created, so callDone is not invoked and the call field keeps its previous value.
        if (!PrefHelper.shouldAppInstall()) {
            if (actionResponseListener != null) {
                ApiResult apiResult = new ApiResult();
                apiResult.result = true;
                actionResponseListener.onResponse(apiResult);
            }
            return;
        }

        call = ApiFactory.getAmoreMallInstance().postAppInstall(postAppInstall);

        call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> hc, Response<ApiResult> res) {
                callDone(res, PostAppInstallCall.this);
                if (res.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    // Marked before the listener check, so a 200 reply is recorded even without a
                    // listener; a non-200 reply never reaches this line.
                    PrefHelper.setAppInstallInfo();
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(res.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, PostAppInstallCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
