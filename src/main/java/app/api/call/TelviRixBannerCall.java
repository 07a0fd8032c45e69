/*
 * Loads a custom banner for the display menu id given at construction and passes the MallMenu to
 * an optional listener. run sends that id and lets callDone see each outcome first. The listener
 * then gets the body on status 200 or onFailure otherwise, and transport errors also go to
 * Crashlytics.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import member.data.MallMenu;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 뷰티파우치 커스텀 배너 조회
 */
public final class TelviRixBannerCall extends APICall {

    public ApiCallback<MallMenu> actionResponseListener = null;

    /**
     * Sent unchanged as the only request argument and fixed for the life of the object.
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
        call.enqueue(new Callback<MallMenu>() {
            // Inside both callback methods, call names the callback parameter, which hides the
            // inherited call field.
            @Override
            public void onResponse(Call<MallMenu> call, Response<MallMenu> response) {
                callDone(response, TelviRixBannerCall.this);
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
            public void onFailure(Call<MallMenu> call, Throwable t) {
                // The error is recorded before callDone and the listener run.
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, TelviRixBannerCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
