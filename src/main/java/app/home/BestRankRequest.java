/*
 * Loads a page of best-ranked products, filtered either by category or by skin concern, and passes
 * the ProductList to a callback. The constructor stores the display type, offset and filter value.
 * run() builds the query map, picks the endpoint from dpType and enqueues the call.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;

import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.sale.model.ProductList;
import app.util2.CommonUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class BestRankRequest extends APICall {
    public ApiCallback<ProductList> actionResponseListener;
    private String categoryId;
    private int offset;
    private String dpType;

    public BestRankRequest(Context context, String dpType, int offset, String categoryId, ApiCallback<ProductList> actionResponseListener) {
        super(context);
        this.offset = offset;
        this.categoryId = categoryId;
        this.actionResponseListener = actionResponseListener;
        this.dpType = dpType;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        // offset is sent as a decimal string, so 200 becomes "200". It goes beside a fixed limit
        // of "100".
        params.put("offset", offset + "");
        params.put("limit", "100");
        params.put("dp", dpType);
        // The same device id is sent as both sid and pcid.
        params.put("sid", CommonUtil.getDeviceId());
        params.put("pcid", CommonUtil.getDeviceId());
        // Only the exact value APP_008_ORD_RANK2 selects the category endpoint, with categoryId
        // sent as categoryCode. Any other dpType sends categoryId as skinConcern to the
        // skin-concern endpoint. Because the constant is on the left of equals, a null dpType also
        // takes that second branch.
        if ("APP_008_ORD_RANK2".equals(dpType)) {
            params.put("categoryCode", categoryId);
            call = ApiFactory.getAmoreMallInstance().getBestRankCategory(params);
        } else {
            params.put("skinConcern", categoryId);
            call = ApiFactory.getAmoreMallInstance().getBestRankSkinConcern(params);
        }

        call.enqueue(new Callback<ProductList>() {
            @Override
            public void onFailure(Call<ProductList> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, BestRankRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ProductList> call, Response<ProductList> response) {
                callDone(response, BestRankRequest.this);
                // Only status 200 reaches the listener's onResponse, with the body as Retrofit
                // parsed it. Every other status goes to onFailure.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
