package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.sale.response.SaleDataResponse;
import kn.d_2;
import kn.f_2;
import kn.w_2;
import tc.g_2;

/**
 * Fetches sale screen data with no parameters and passes the body on unchanged.
 */
public final class SaleDataRequest extends APICall {
    public ApiCallback<SaleDataResponse> actionResponseListener;

    public SaleDataRequest(Context context, ApiCallback<SaleDataResponse> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // callDone runs before the listener, and the listener is checked for null on every path.
        call = ApiFactory.getAmoreMallInstance().getSaleData();
        call.enqueue(new f_2<SaleDataResponse>() {
            @Override
            public void onFailure(d_2<SaleDataResponse> call, Throwable t) {
                g_2.getInstance().recordException(t);
                callDone(t, SaleDataRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(d_2<SaleDataResponse> call, w_2<SaleDataResponse> response) {
                callDone(response, SaleDataRequest.this);
                // Only 200 delivers the body. Other codes reach onFailure.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
