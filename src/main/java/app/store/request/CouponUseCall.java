/*
 * Asks the server to use one coupon, identified by its coupon number, with a request body, and
 * reports the outcome to an ApiCallback. run builds the Retrofit call, stores it in the inherited
 * call field and enqueues it, so run returns before any reply arrives. Retrofit then fires exactly
 * one of the two callbacks. Each callback calls callDone with ACTION_RESULT_RUNNEXT before the
 * listener is told.
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.api.call.CouponRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.store.CouponUseResponse;

public final class CouponUseCall extends APICall {

    private final String couponNo;
    private final CouponRequest storeUseCouponPost;
    /**
     * Public and not final, so it can be replaced or cleared after construction; each callback
     * checks it for null, and a null listener means the outcome is dropped silently.
     */
    public ApiCallback<CouponUseResponse> actionResponseListener;

    public CouponUseCall(Context context, String couponNo, CouponRequest storeUseCouponPost, ApiCallback<CouponUseResponse> actionResponseListener) {
        super(context);
        this.couponNo = couponNo;
        this.storeUseCouponPost = storeUseCouponPost;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance(4).useCoupon(this.couponNo, this.storeUseCouponPost);
        call.enqueue(new Callback<CouponUseResponse>() {
            @Override
            public void onResponse(Call<CouponUseResponse> call, Response<CouponUseResponse> response) {
                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                // Only status 200 counts as success, so a 201 or 204 reply still goes to
                // onFailure, and the listener never sees the status code.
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

            @Override
            public void onFailure(Call<CouponUseResponse> call, Throwable t) {
                // Transport and conversion errors arrive here rather than in onResponse, and are
                // logged to Crashlytics as non-fatal before callDone and the listener run.
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
