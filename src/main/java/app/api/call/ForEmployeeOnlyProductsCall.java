/*
 * Requests a product list from the employee-only endpoint, using a query map built from fixed
 * defaults, the offset and optional filters, and passes the result to the listener. The defaults
 * ask for out-of-stock items, categories and filter data, with a category depth of 1 and a limit
 * of 30. callDone runs before the listener in both callbacks. Only status 200 leads to onResponse.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.model2.ProductListResponse;

import java.util.HashMap;

final public class ForEmployeeOnlyProductsCall extends APICall {
    public ApiCallback<ProductListResponse> actionResponseListener;
    private final HashMap<String, String> filterMap;
    private final int offset;

    /**
     * 직원전용상품 조회 콜
     */
    public ForEmployeeOnlyProductsCall(Context context, HashMap<String, String> filterMap, int offset, ApiCallback<ProductListResponse> actionResponseListener) {
        super(context);
        this.offset = offset;
        this.filterMap = filterMap;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // A fresh map is built on every run, so the caller's filterMap is never modified and each
        // run starts from the same defaults.
        HashMap<String, String> map = new HashMap<>();
        map.put("containsOutOfStock", "true");
        map.put("containsCategories", "true");
        map.put("containsFilter", "true");
        map.put("categoryDepth", "1");
        map.put("limit", "30");
        // The offset is sent as a decimal string: offset 60 becomes "60".
        map.put("offset", "" + offset);

        // Filter entries are copied after the defaults and replace them when keys match: a
        // filterMap holding limit=10 sends 10 instead of 30. A null filterMap sends only the
        // defaults.
        if(filterMap != null) {
            map.putAll(filterMap);
        }

        call = ApiFactory.getAmoreMallInstance().getForEmployeeOnly(map);
        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, ForEmployeeOnlyProductsCall.this);
                if(actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                callDone(response, ForEmployeeOnlyProductsCall.this);
                if(response.code() != 200) {
                    if(actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                    return;
                }

                if(actionResponseListener != null) {
                    actionResponseListener.onResponse(response.body());
                }

            }
        });
    }
}
