/*
 * Fetches the sale screen data in one request and hands the SaleDataResponse to a callback. run()
 * takes no parameters, enqueues the call, and routes the outcome first through callDone, then to
 * the listener.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.sale.SaleDataResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class SaleDataRequest extends APICall {
    public ApiCallback<SaleDataResponse> actionResponseListener;

    public SaleDataRequest(Context context, ApiCallback<SaleDataResponse> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getSaleData();
        call.enqueue(new Callback<SaleDataResponse>() {
            @Override
            public void onFailure(Call<SaleDataResponse> call, Throwable t) {
                // Failures with no HTTP reply are recorded to Crashlytics here. The listener gets
                // onFailure with no detail about the cause.
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, SaleDataRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<SaleDataResponse> call, Response<SaleDataResponse> response) {
                callDone(response, SaleDataRequest.this);
                // An HTTP error such as 404 or 500 is not logged to Crashlytics; it only reaches
                // the listener as onFailure.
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
