package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import member.data.MallMenu;
import com.alvobex.amorepacificmall.api.APICall;
import kn.d_2;
import kn.f_2;
import kn.w_2;
import tc.g_2;

/**
 * 뷰티파우치 커스텀 배너 조회
 */
public final class TelviRixBannerCall extends APICall {

    public ApiCallback<MallMenu> actionResponseListener = null;

    /**
     * Passed unchanged to the banner request; null or empty values are not checked here.
     */
    private final String displayMenuId;

    public TelviRixBannerCall(Context context, final String displayMenuId, ApiCallback<MallMenu> listener) {
        super(context, false);
        actionResponseListener = listener;
        this.displayMenuId = displayMenuId;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getTelviRixCustomBanner(displayMenuId);
        call.enqueue(new f_2<MallMenu>() {
            @Override
            public void onResponse(d_2<MallMenu> call, w_2<MallMenu> response) {
                callDone(response, TelviRixBannerCall.this);
                // Only HTTP 200 counts as success; any other code goes to onFailure.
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
            public void onFailure(d_2<MallMenu> call, Throwable t) {
                g_2.getInstance().recordException(t);
                callDone(t, TelviRixBannerCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
