package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.sale.model.ContentSection;
import com.alvobex.amorepacificmall.api.APICall;
import kn.d_2;
import kn.f_2;
import kn.w_2;
import tc.g_2;

/**
 * 신제품/새소식
 */
public final class NewProductNewsCall extends APICall {

    public ApiCallback<ContentSection> actionResponseListener = null;

    private final int offset;
    private final int limit;

    public NewProductNewsCall(Context context, int offset, int limit, ApiCallback<ContentSection> listener) {
        // Uses the single-argument super constructor, unlike the other calls here, which pass
        // false.
        super(context);
        actionResponseListener = listener;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void run() {
        // The endpoint takes limit first and then offset, the reverse of the constructor order.
        call = ApiFactory.getAmoreMallInstance().getNewProductNews(limit, offset);
        call.enqueue(new f_2<ContentSection>() {
            @Override
            public void onResponse(d_2<ContentSection> hc, w_2<ContentSection> res) {
                callDone(res, NewProductNewsCall.this);

                // Only HTTP 200 counts as success; the section body is passed on without a null
                // check.
                if (res.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(res.body());
                    }
                }
            }

            @Override
            public void onFailure(d_2<ContentSection> hc, Throwable throwable) {
                // The error is recorded before callDone and the listener.
                g_2.getInstance().recordException(throwable);
                callDone(throwable, NewProductNewsCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
