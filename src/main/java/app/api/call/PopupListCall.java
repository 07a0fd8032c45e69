/*
 * Loads the popups configured for one display menu and passes the list to an optional listener.
 * run() first checks the menu id. If the id is empty, nothing is sent. Otherwise the V2 popup
 * endpoint is queried. The response path reports to the base class through callDone before
 * notifying the listener. The transport-failure path only logs the error and notifies the
 * listener.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.PopupInfo;
import app.util2.HangulUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class PopupListCall extends APICall {
    public ApiCallback<List<PopupInfo>> actionResponseListener;
    private final String displayMenuId;

    public PopupListCall(Context context, String displayMenuId, ApiCallback<List<PopupInfo>> actionResponseListener) {
        super(context, false);
        this.displayMenuId = displayMenuId;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        String menuId = this.displayMenuId;
        // When HangulUtils.isEmpty reports the menu id as empty, no request is made, this.call is
        // left as it was, and neither listener method nor callDone is invoked.
        if (!HangulUtils.isEmpty(menuId)) {
            this.call = ApiFactory.getAmoreMallInstance().getPopupList_V2(menuId);
            this.call.enqueue(new Callback<List<PopupInfo>>() {
                @Override
                public void onResponse(Call<List<PopupInfo>> call, Response<List<PopupInfo>> response) {
                    PopupListCall.this.callDone(response, PopupListCall.this);
                    // HTTP 200 passes the list on as parsed, which may be empty; any other status
                    // calls onFailure.
                    if (response.code() != 200) {
                        if (PopupListCall.this.actionResponseListener != null) {
                            PopupListCall.this.actionResponseListener.onFailure();
                        }
                    } else if (PopupListCall.this.actionResponseListener != null) {
                        PopupListCall.this.actionResponseListener.onResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<List<PopupInfo>> call, Throwable t) {
                    // No callDone is made on this path, so the base class is told about HTTP
                    // responses but not about transport errors.
                    FirebaseCrashlytics.getInstance().recordException(t);
                    if (PopupListCall.this.actionResponseListener != null) {
                        PopupListCall.this.actionResponseListener.onFailure();
                    }
                }
            });
        }
    }
}
