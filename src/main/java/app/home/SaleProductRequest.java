/*
 * Requests the sale product list with query parameters built by the caller and delivers the
 * ProductList to a callback. The parameter map is stored as given. run() passes it straight to the
 * API method without adding defaults, then enqueues the call.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;

import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.sale.model.ProductList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class SaleProductRequest extends APICall {
    public ApiCallback<ProductList> actionResponseListener;
    private Map<String, String> paramMap;

    public SaleProductRequest(Context context, Map<String, String> paramMap, ApiCallback<ProductList> actionResponseListener) {
        super(context);
        // The map is kept by reference, so whatever it holds when run() executes is what gets
        // sent, including changes the caller makes after construction.
        this.paramMap = paramMap;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getSalePrpoducts(paramMap);
        call.enqueue(new Callback<ProductList>() {
            @Override
            public void onFailure(Call<ProductList> call, Throwable t) {
                // The Throwable goes to Crashlytics first, then to callDone, then the listener is
                // told.
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, SaleProductRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ProductList> call, Response<ProductList> response) {
                callDone(response, SaleProductRequest.this);
                // A status other than 200 sends onFailure; a 200 body goes to the listener
                // unchanged.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }
        });
    }
}
