/*
 * Loads the PACIFIC SHOP banner list and passes it to an optional listener. run calls the banner
 * endpoint with two fixed arguments, enqueues it, and lets callDone see each outcome before the
 * listener does. Status 200 delivers the list body, while any other status or a transport error
 * calls onFailure; transport errors are also recorded in Crashlytics.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.sale.model.BroadcastInfo;
import com.alvobex.amorepacificmall.api.APICall;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * PACIFIC SHOP 배너 조회
 */
public final class PacificShopBannerCall extends APICall {

    public ApiCallback<List<BroadcastInfo>> actionResponseListener = null;

    public PacificShopBannerCall(Context context, ApiCallback<List<BroadcastInfo>> listener) {
        super(context, false);
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        // Both arguments are constants, so every instance issues the same request.
        call = ApiFactory.getAmoreMallInstance().getPacificShopBanner("P_SHOP", "");
        call.enqueue(new Callback<List<BroadcastInfo>>() {
            @Override
            public void onResponse(Call<List<BroadcastInfo>> hc, Response<List<BroadcastInfo>> res) {
                callDone(res, PacificShopBannerCall.this);

                // Only exactly 200 is success; a 201 or 304 reply is reported as onFailure.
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
            public void onFailure(Call<List<BroadcastInfo>> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, PacificShopBannerCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
