/*
 * Runs a product search with a caller-built query map and passes the result to the listener. run
 * sends the map as given, adding no defaults of its own. callDone runs before the listener in both
 * callbacks, and a thrown failure is also recorded to Crashlytics. Only status 200 leads to
 * onResponse; everything else leads to onFailure.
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
import app.search3.ProductSearchResult;

import java.util.Map;

final public class SearchProductsCall extends APICall {
    public ApiCallback<ProductSearchResult> actionResponseListener;
    /**
     * The reference is stored without a copy, so entries the caller changes before run is called
     * are included in the request.
     */
    private final Map<String, String> queryMap;

    public SearchProductsCall(Context context, Map<String, String> queryMap, ApiCallback<ProductSearchResult> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;
        this.queryMap = queryMap;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getSearchProducts(queryMap);
        call.enqueue(new Callback<ProductSearchResult>() {

            @Override
            public void onFailure(Call<ProductSearchResult> call, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, SearchProductsCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ProductSearchResult> call, Response<ProductSearchResult> response) {
                callDone(response, SearchProductsCall.this);

                // Only exactly 200 counts as success; a 204, for example, is reported through
                // onFailure without reading the body.
                if (response.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }


        });
    }
}
