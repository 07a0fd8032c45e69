/*
 * Requests an online product list for a category, using fixed defaults plus caller-supplied
 * filters, and delivers the OnlineProdList to a callback. run() assembles the query map and
 * enqueues the call. A 200 reply goes to onResponse and anything else to onFailure.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.OnlineProdList;

import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CategoryProductRequest extends APICall {
    public ApiCallback<OnlineProdList> actionResponseListener;
    private HashMap<String, String> filterMap;

    public CategoryProductRequest(Context context, HashMap<String, String> filterMap, ApiCallback<OnlineProdList> actionResponseListener) {
        super(context);
        this.filterMap = filterMap;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // A fresh map is built on every run, so the defaults are restored each time and the
        // caller's filterMap is not written to.
        HashMap<String, String> params = new HashMap<>();
        params.put("containsOutOfStock", "true");
        params.put("containsCategories", "true");
        params.put("containsFilter", "true");
        params.put("limit", "30");

        // Filters are merged after the defaults, so a filter key overrides the default with the
        // same name. For example, {"limit":"60"} replaces the default "30".
        if (filterMap != null) {
            params.putAll(filterMap);
        }

        if (filterMap != null) {
            params.putAll(filterMap);
        }

        // When filterMap is null, the four defaults make up the whole query.
        call = ApiFactory.getAmoreMallInstance().getProdListByCategory(params);
        call.enqueue(new Callback<OnlineProdList>() {
            @Override
            public void onFailure(Call<OnlineProdList> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, CategoryProductRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<OnlineProdList> call, Response<OnlineProdList> response) {
                callDone(response, CategoryProductRequest.this);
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
