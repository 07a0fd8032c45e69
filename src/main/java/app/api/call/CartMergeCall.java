/*
 * Merges the nonmember cart, identified by the key held in GlobalVariable, into the current cart
 * and returns the resulting CartResult. Unlike most calls here, both callbacks report completion
 * to the base class with the fixed ACTION_RESULT_RUNNEXT result and do not pass the response or
 * the error to callDone. So the base class is told the same thing whether the merge succeeds or
 * fails, and only the listener learns the outcome.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import cart.CartResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CartMergeCall extends APICall {
    public ApiCallback<CartResult> actionResponseListener;

    public CartMergeCall(Context context, ApiCallback<CartResult> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // The request body is built inside run(), so the key sent is whatever GlobalVariable holds
        // when the call runs, not when it was constructed.
        NonmemberRequest nonmemberRequest = new NonmemberRequest();
        nonmemberRequest.nonmemberKey = GlobalVariable.getNonmemberCartId();
        this.call = ApiFactory.getAmoreMallInstance().getCartMerge(nonmemberRequest);
        this.call.enqueue(new Callback<CartResult>() {
            @Override
            public void onResponse(Call<CartResult> call, Response<CartResult> response) {
                CartMergeCall.this.callDone(APICall.ResultType.ACTION_RESULT_RUNNEXT);
                // Any status other than 200 reaches the listener as onFailure without the body.
                if (response.code() != 200) {
                    if (CartMergeCall.this.actionResponseListener != null) {
                        CartMergeCall.this.actionResponseListener.onFailure();
                    }
                } else if (CartMergeCall.this.actionResponseListener != null) {
                    CartMergeCall.this.actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<CartResult> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                // The failure path marks completion exactly as the success path does, after the
                // error is recorded in Crashlytics.
                CartMergeCall.this.callDone(APICall.ResultType.ACTION_RESULT_RUNNEXT);
                if (CartMergeCall.this.actionResponseListener != null) {
                    CartMergeCall.this.actionResponseListener.onFailure();
                }
            }
        });
    }
}
