/*
 * Cancels a like on one product through the cancel endpoint. On HTTP 200 it notifies the optional
 * listener, posts a cancel toast through the default EventBus and sends an analytics click event.
 * A transport failure notifies the listener and also shows a cancel-failure toast. A non-200
 * status only notifies the listener. callDone always runs before any of these steps.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.EventBus;

import app.analytics.EventTracker;
import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.ApiResult;
import app.ui.ViewInflater;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductLikeCancelCall extends APICall {
    public ApiCallback<ApiResult> actionResponseListener;
    private final long onlineProdSn;

    public ProductLikeCancelCall(Context context, long onlineProdSn, ApiCallback<ApiResult> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.onlineProdSn = onlineProdSn;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().postProdLikeCancel(this.onlineProdSn);
        this.call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                ProductLikeCancelCall.this.callDone(response, ProductLikeCancelCall.this);
                // A non-200 status shows no toast and sends no analytics event; only the
                // listener's onFailure runs.
                if (response.code() != 200) {
                    if (ProductLikeCancelCall.this.actionResponseListener != null) {
                        ProductLikeCancelCall.this.actionResponseListener.onFailure();
                    }
                } else {
                    if (ProductLikeCancelCall.this.actionResponseListener != null) {
                        ProductLikeCancelCall.this.actionResponseListener.onResponse(response.body());
                    }
                    // The success toast and the tagging run whether or not a listener is set, and
                    // only after the listener has handled the body.
                    ViewInflater.showToast("EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_TOAST", EventBus.getDefault());
                    ProductLikeCancelCall.this.sendLikeCancelTagging();
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                // Transport errors are recorded in Crashlytics, passed to callDone, sent to the
                // listener and finally shown to the user as a failure toast, in that order.
                ProductLikeCancelCall.this.callDone(t, ProductLikeCancelCall.this);
                if (ProductLikeCancelCall.this.actionResponseListener != null) {
                    ProductLikeCancelCall.this.actionResponseListener.onFailure();
                }
                ViewInflater.showToast("EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_FAIL_TOAST", EventBus.getDefault());
            }
        });
    }

    /**
     * Sends the same analytics click as a like, with the same category, action and label but a
     * different value string, so the two actions can be told apart. Any Exception from the tracker
     * is swallowed so that tagging cannot interrupt the response callback.
     */
    public void sendLikeCancelTagging() {
        try {
            EventTracker.sendApClick("공통", "공통", "공통_리스트_좋아요 아이콘", "좋아요해제");
        } catch (Exception e) {
        }
    }
}
