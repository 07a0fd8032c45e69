/*
 * Fetches the frequently purchased products list and passes it to the listener. run enqueues a
 * request that takes no parameters. In both callbacks callDone runs before the listener is
 * notified. A thrown failure is also recorded to Crashlytics. Status 200 passes the body to
 * onResponse, and any other status calls onFailure.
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
import app.model2.FrequentProductResponse;

/**
 * 자주구입한상품 조회 콜
 */
final public class FavoritePurchasesCall extends APICall {
    /**
     * Public and checked for null when each callback fires, so it may be null or be swapped before
     * the response comes back.
     */
    public ApiCallback<FrequentProductResponse> actionResponseListener;

    public FavoritePurchasesCall(Context context, long mmbrSn, ApiCallback<FrequentProductResponse> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;

    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getFavoritePurchasesMyPage();
        call.enqueue(new Callback<FrequentProductResponse>() {

            @Override
            public void onFailure(Call<FrequentProductResponse> call, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, FavoritePurchasesCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<FrequentProductResponse> call, Response<FrequentProductResponse> response) {
                callDone(response, FavoritePurchasesCall.this);

                // Success means exactly 200; other 2xx codes such as 201 are reported as failures.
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
