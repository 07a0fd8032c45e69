package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.LikeBrandList;

import java.net.HttpURLConnection;

/**
 * Fetches one page of liked brands, starting at offset and holding at most limit items. The result
 * goes to actionResponseListener, which may be null.
 */
public final class LikeBrandListCall extends APICall {
    public ApiCallback<LikeBrandList> actionResponseListener;
    private final int offset;
    private int limit;

    public LikeBrandListCall(Context activity, int offset, int limit, ApiCallback<LikeBrandList> responseListener) {
        super(activity, false);
        this.actionResponseListener = responseListener;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getBrandsLike(offset, limit);
        call.enqueue(new kn.f_2<LikeBrandList>() {
            @Override
            public void onResponse(kn.d_2<LikeBrandList> call, kn.w_2<LikeBrandList> response) {
                // callDone always runs before the listener is told anything, on both the response
                // and the failure path.
                callDone(response, LikeBrandListCall.this);
                // Only HTTP 200 counts as success. Any other code, including other 2xx codes,
                // reaches the listener as onFailure with no body.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(kn.d_2<LikeBrandList> call, Throwable t) {
                // Transport errors are recorded first, then finish the same way as a non-200
                // response.
                tc.g_2.getInstance().recordException(t);
                callDone(t, LikeBrandListCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
