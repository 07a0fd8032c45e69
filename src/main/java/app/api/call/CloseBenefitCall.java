/*
 * Requests closing-benefit information as a BenefitInfo and reports it to an optional listener.
 * The response path hands the full Response to callDone and then branches on the status. The
 * failure path records the error in Crashlytics and passes it to callDone. Listener notification
 * always comes after callDone.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.BenefitInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CloseBenefitCall extends APICall {
    public ApiCallback<BenefitInfo> actionResponseListener;

    public CloseBenefitCall(Context context, ApiCallback<BenefitInfo> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().getCloseBenefit();
        this.call.enqueue(new Callback<BenefitInfo>() {
            @Override
            public void onResponse(Call<BenefitInfo> call, Response<BenefitInfo> response) {
                CloseBenefitCall.this.callDone(response, CloseBenefitCall.this);
                // HTTP 200 delivers the body; any other status becomes onFailure.
                if (response.code() == 200) {
                    // An exception thrown inside the listener's onResponse is caught and dropped,
                    // so it does not escape the Retrofit callback and does not lead to onFailure
                    // being called afterwards.
                    try {
                        if (CloseBenefitCall.this.actionResponseListener != null) {
                            CloseBenefitCall.this.actionResponseListener.onResponse(response.body());
                        }
                    } catch (Exception e) {
                    }
                } else if (CloseBenefitCall.this.actionResponseListener != null) {
                    CloseBenefitCall.this.actionResponseListener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<BenefitInfo> call, Throwable t) {
                // A transport error is logged before callDone, so the exception is recorded even
                // if later handling throws.
                FirebaseCrashlytics.getInstance().recordException(t);
                CloseBenefitCall.this.callDone(t, CloseBenefitCall.this);
                if (CloseBenefitCall.this.actionResponseListener != null) {
                    CloseBenefitCall.this.actionResponseListener.onFailure();
                }
            }
        });
    }
}
