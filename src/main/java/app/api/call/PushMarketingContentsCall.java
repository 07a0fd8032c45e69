/*
 * Loads push marketing content as a Banner and delivers it to an optional listener. run takes the
 * request from the shared API instance, stores it in the inherited call field and enqueues it.
 * callDone sees each outcome first, then the listener gets the body on status 200 and onFailure
 * for other statuses or transport errors.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.Banner;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 푸시 마케팅 컨텐츠 조회
 */
public final class PushMarketingContentsCall extends APICall {

    public ApiCallback<Banner> actionResponseListener = null;

    public PushMarketingContentsCall(Context context, ApiCallback<Banner> listener) {
        super(context, false);
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getPushMarketingContents();
        call.enqueue(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> hc, Response<Banner> res) {
                callDone(res, PushMarketingContentsCall.this);

                // Every non-200 status, for example 404, ends in onFailure without reading the
                // body.
                if (res.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(res.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<Banner> hc, Throwable throwable) {
                // The throwable is recorded in Crashlytics before callDone and the listener run.
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, PushMarketingContentsCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
