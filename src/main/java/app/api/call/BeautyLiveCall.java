package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.brand.BeautyLiveOnAir;
import com.alvobex.amorepacificmall.api.APICall;
import kn.d_2;
import kn.f_2;
import kn.w_2;

/**
 * Fetches the live broadcast info. Only HTTP 200 reaches onResponse, and every other outcome goes
 * to onFailure.
 */
public final class BeautyLiveCall extends APICall {

    public ApiCallback<BeautyLiveOnAir> actionResponseListener = null;

    public BeautyLiveCall(Context context, ApiCallback<BeautyLiveOnAir> listener) {
        super(context, false);
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getBeautyLiveNew();
        call.enqueue(new f_2<BeautyLiveOnAir>() {
            @Override
            public void onResponse(d_2<BeautyLiveOnAir> hc, w_2<BeautyLiveOnAir> res) {
                // callDone runs before the listener, so completion is reported even when no
                // listener is set.
                callDone(res, BeautyLiveCall.this);

                // Any code other than 200, including other 2xx codes, reports failure.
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
            public void onFailure(d_2<BeautyLiveOnAir> hc, Throwable throwable) {
                callDone(throwable, BeautyLiveCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
