/*
 * Registers a like on one product. On success it notifies the optional listener, posts a like
 * toast through the default EventBus and sends an analytics click event. The steps run in that
 * order, after callDone. The toast and the analytics event follow only HTTP 200. Non-200 statuses
 * and transport errors only reach callDone and the listener's onFailure, and transport errors are
 * also recorded in Crashlytics.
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

public final class ProductLikeCall extends APICall {
    public ApiCallback<ApiResult> actionResponseListener;
    private final long onlineProdSn;

    public ProductLikeCall(Context context, long onlineProdSn, ApiCallback<ApiResult> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.onlineProdSn = onlineProdSn;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().postProdLike(this.onlineProdSn);
        this.call.enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                ProductLikeCall.this.callDone(response, ProductLikeCall.this);
                // A non-200 status produces neither the toast nor the analytics event.
                if (response.code() != 200) {
                    if (ProductLikeCall.this.actionResponseListener != null) {
                        ProductLikeCall.this.actionResponseListener.onFailure();
                    }
                } else {
                    if (ProductLikeCall.this.actionResponseListener != null) {
                        ProductLikeCall.this.actionResponseListener.onResponse(response.body());
                    }
                    // The toast and the analytics event run even when the listener is null, so the
                    // UI feedback does not depend on a caller being registered.
                    ViewInflater.showToast("EVENT_ID_SHOW_LIKE_PRODUCT_TOAST", EventBus.getDefault());
                    ProductLikeCall.this.sendLikeTagging();
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                // On transport failure no toast is shown; only the listener hears about it.
                ProductLikeCall.this.callDone(t, ProductLikeCall.this);
                if (ProductLikeCall.this.actionResponseListener != null) {
                    ProductLikeCall.this.actionResponseListener.onFailure();
                }
            }
        });
    }

    /**
     * Sends one analytics click event with fixed category, action, label and value strings. Any
     * Exception from the tracker is caught and dropped, so a tagging error does not reach the
     * Retrofit callback that called this method.
     */
    public void sendLikeTagging() {
        try {
            EventTracker.sendApClick("공통", "공통", "공통_리스트_좋아요 아이콘", "좋아요");
        } catch (Exception e) {
        }
    }
}
