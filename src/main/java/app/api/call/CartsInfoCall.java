/*
 * Loads the current cart as a CartResult and passes it to an optional listener. The listener's
 * methods are called only for certain outcomes. A successful response delivers the body. An
 * authorization rejection calls onFailure. Other error statuses and transport errors reach neither
 * listener method.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import cart.CartResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CartsInfoCall extends APICall {
    public ApiCallback<CartResult> actionResponseListener;

    public CartsInfoCall(Context context, ApiCallback<CartResult> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().getCartsInfo();
        this.call.enqueue(new Callback<CartResult>() {
            @Override
            public void onResponse(Call<CartResult> call, Response<CartResult> response) {
                CartsInfoCall.this.callDone(response, CartsInfoCall.this);
                // Three outcomes: 200 delivers the body; 401 or 403 calls onFailure; any other
                // status, such as 500, calls neither listener method after callDone.
                int code = response.code();
                if (code != 200) {
                    if ((code == 401 || code == 403) && CartsInfoCall.this.actionResponseListener != null) {
                        CartsInfoCall.this.actionResponseListener.onFailure();
                    }
                } else if (CartsInfoCall.this.actionResponseListener != null) {
                    CartsInfoCall.this.actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<CartResult> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                // A transport error is recorded and the call is marked ACTION_RESULT_RUNNEXT, but
                // the listener is not notified, so a caller waiting for a callback receives none.
                CartsInfoCall.this.callDone(APICall.ResultType.ACTION_RESULT_RUNNEXT);
            }
        });
    }
}
