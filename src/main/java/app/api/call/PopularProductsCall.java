/*
 * Fetches a ranked list of popular items as RankKeyword entries for an optional listener. run
 * builds a query map from the constructor's limit and enqueues it. It reports the list body on
 * status 200 or onFailure otherwise, with callDone seeing each HTTP response first.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.search3.RankKeyword;
import com.alvobex.amorepacificmall.api.APICall;
import java.util.HashMap;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 인기상품
 */
public final class PopularProductsCall extends APICall {

    public ApiCallback<List<RankKeyword>> actionResponseListener = null;

    /**
     * Number of entries requested; it is sent as text without any check, so zero or negative
     * values reach the server as given.
     */
    private final int limit;

    public PopularProductsCall(Context context, int limit, ApiCallback<List<RankKeyword>> listener) {
        super(context, false);
        this.limit = limit;
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        // The offset is always "0", so only the top entries are asked for; a limit of 5 yields
        // offset "0" and limit "5".
        HashMap<String, String> param = new HashMap<>();
        param.put("offset", "0");
        param.put("limit", limit + "");

        call = ApiFactory.getAmoreMallInstance().getPopularEx(param);
        call.enqueue(new Callback<List<RankKeyword>>() {
            @Override
            public void onResponse(Call<List<RankKeyword>> hc, Response<List<RankKeyword>> res) {
                callDone(res, PopularProductsCall.this);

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
            public void onFailure(Call<List<RankKeyword>> hc, Throwable throwable) {
                // Transport errors are recorded in Crashlytics and then reported to the listener
                // as onFailure.
                FirebaseCrashlytics.getInstance().recordException(throwable);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
