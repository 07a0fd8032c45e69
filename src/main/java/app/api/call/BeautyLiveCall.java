/*
 * Fetches beauty live data from the mall API without arguments and hands it to an optional
 * listener. run stores the request in the inherited call field and enqueues it. Each outcome goes
 * first to callDone and then to the listener, which gets the body on status 200 and onFailure on
 * any other status or a transport error.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.brand.BeautyLiveOnAir;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BeautyLiveCall extends APICall {

    public ApiCallback<BeautyLiveOnAir> actionResponseListener = null;

    public BeautyLiveCall(Context context, ApiCallback<BeautyLiveOnAir> listener) {
        super(context, false);
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getBeautyLiveNew();
        call.enqueue(new Callback<BeautyLiveOnAir>() {
            @Override
            public void onResponse(Call<BeautyLiveOnAir> hc, Response<BeautyLiveOnAir> res) {
                callDone(res, BeautyLiveCall.this);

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
            public void onFailure(Call<BeautyLiveOnAir> hc, Throwable throwable) {
                // Transport failures pass the throwable to callDone and are not sent to
                // Crashlytics here.
                callDone(throwable, BeautyLiveCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
