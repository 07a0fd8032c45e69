/*
 * Adds or cancels a like on a brand, chosen by isAdd, and on success also posts a toast event
 * through the default EventBus. run() picks the endpoint and enqueues it. Each callback reports to
 * the base class through callDone before it touches the listener or the UI. Only a transport
 * failure while cancelling shows a failure toast. Non-200 statuses show no toast in either mode.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.EventBus;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.ApiResult;
import app.ui.ViewInflater;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandLikeCall extends APICall {
    public ApiCallback<ApiResult> actionResponseListener;
    private final long brandSn;
    /**
     * Selects the endpoint in run() and the toast keys in both callbacks, so the request and the
     * messages always match the same mode.
     */
    private boolean isAdd;

    public BrandLikeCall(Context context, boolean isAdd, long brandSn, ApiCallback<ApiResult> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.brandSn = brandSn;
        this.isAdd = isAdd;
    }

    /**
     * The shorter constructor always builds a cancel call, because isAdd is false.
     */
    public BrandLikeCall(Context context, long brandSn, ApiCallback<ApiResult> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.brandSn = brandSn;
        this.isAdd = false;
    }

    @Override
    public void run() {
        if (this.isAdd) {
            this.call = ApiFactory.getAmoreMallInstance().postBrandLikeAdd(this.brandSn);
        } else {
            this.call = ApiFactory.getAmoreMallInstance().postBrandLikeCancel(this.brandSn);
        }
        this.call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                BrandLikeCall.this.callDone(response, BrandLikeCall.this);
                // A non-200 status only notifies the listener; it shows no toast and is not
                // recorded in Crashlytics.
                if (response.code() != 200) {
                    if (BrandLikeCall.this.actionResponseListener != null) {
                        BrandLikeCall.this.actionResponseListener.onFailure();
                    }
                } else {
                    if (BrandLikeCall.this.actionResponseListener != null) {
                        BrandLikeCall.this.actionResponseListener.onResponse(response.body());
                    }
                    // The toast is shown only after HTTP 200, after the listener has run, and its
                    // key follows isAdd: true gives the like toast, false gives the cancel toast.
                    if (BrandLikeCall.this.isAdd) {
                        ViewInflater.showToast("EVENT_ID_SHOW_LIKE_BRAND_TOAST", EventBus.getDefault());
                    } else {
                        ViewInflater.showToast("EVENT_ID_SHOW_LIKE_BRAND_CANCEL_TOAST", EventBus.getDefault());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                BrandLikeCall.this.callDone(t, BrandLikeCall.this);
                if (BrandLikeCall.this.actionResponseListener != null) {
                    BrandLikeCall.this.actionResponseListener.onFailure();
                }
                // On a transport failure a toast is shown only in cancel mode; a failed add is
                // reported to the listener alone.
                if (!BrandLikeCall.this.isAdd) {
                    ViewInflater.showToast("EVENT_ID_SHOW_LIKE_BRAND_CANCEL_FAIL_TOAST", EventBus.getDefault());
                }
            }
        });
    }
}
