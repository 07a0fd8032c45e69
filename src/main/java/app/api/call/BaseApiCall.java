package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.model2.ApiResult;
import com.alvobex.amorepacificmall.api.APICall;
import kn.d_2;
import kn.f_2;
import kn.w_2;
import tc.g_2;

/**
 * Shared flow for calls that return ApiResult. Subclasses supply the request through getCall, and
 * only HTTP 200 reaches onResponse.
 */
public abstract class BaseApiCall extends APICall {

    public ApiCallback<ApiResult> actionResponseListener = null;

    public BaseApiCall(Context context, ApiCallback<ApiResult> listener) {
        super(context, false);

        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = getCall();
        call.enqueue(new f_2<ApiResult>() {
            @Override
            public void onResponse(d_2<ApiResult> hc, w_2<ApiResult> res) {
                callDone(res, BaseApiCall.this);
                // Any code other than 200 goes to onFailure; the body is passed on without a null
                // check.
                if (res.code() == 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(res.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(d_2<ApiResult> hc, Throwable throwable) {
                g_2.getInstance().recordException(throwable);
                callDone(throwable, BaseApiCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }

    /**
     * Called from run each time; its result goes into the inherited call field and is enqueued.
     */
    public abstract d_2 getCall();
}
