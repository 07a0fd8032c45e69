/*
 * Sends a caller-built AgreementRequest for a push token to the push-agreement endpoint and
 * reports an ApiResult to an optional listener. The response path hands the full Response to
 * callDone before it notifies the listener. The transport-failure path records the error in
 * Crashlytics and notifies the listener without calling callDone.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.ApiResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushAgreeCall extends APICall {
    /**
     * Built by the caller and sent as given; this class neither reads nor changes it.
     */
    private final AgreementRequest agreeYN;
    public ApiCallback<ApiResult> actionResponseListener;
    private final String token;

    public PushAgreeCall(Context context, String token, AgreementRequest agreeYN, ApiCallback<ApiResult> actionResponseListener) {
        super(context, false);
        this.token = token;
        this.agreeYN = agreeYN;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().putPushAgree(this.token, this.agreeYN);
        this.call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                PushAgreeCall.this.callDone(response, PushAgreeCall.this);
                // Only HTTP 200 delivers the body; any other status reaches the listener as
                // onFailure.
                if (response.code() != 200) {
                    if (PushAgreeCall.this.actionResponseListener != null) {
                        PushAgreeCall.this.actionResponseListener.onFailure();
                    }
                } else if (PushAgreeCall.this.actionResponseListener != null) {
                    PushAgreeCall.this.actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                // Unlike the response path, no callDone is made here, so the base class is told
                // nothing about transport errors.
                FirebaseCrashlytics.getInstance().recordException(t);
                if (PushAgreeCall.this.actionResponseListener != null) {
                    PushAgreeCall.this.actionResponseListener.onFailure();
                }
            }
        });
    }
}
