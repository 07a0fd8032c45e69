/*
 * Builds a CustomerInfo with the encrypted id and sends it to enable the skin-note notification.
 * The outcome goes to callDone first and then to an optional listener. Status 200 reaches
 * onResponse; other codes and network failures reach onFailure.
 */
package request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.review.model.StatusResponse;
import app.review.request.CustomerInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns on the skin-note record notification for the member with this encrypted id.
 */
public final class SkinNoteSetRequest extends APICall {
    private final String encIncsNo;
    private final ApiCallback<StatusResponse> listener;

    public SkinNoteSetRequest(Context context, String encIncsNo, ApiCallback<StatusResponse> listener) {
        super(context, false);
        this.encIncsNo = encIncsNo;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The encrypted id is passed through as given; it is set as BtCustIdNo.
        CustomerInfo info = new CustomerInfo();
        info.setBtCustIdNo(encIncsNo);
        // Uses the instance without a path type, unlike SkinNoteScoreRequest, which asks for the
        // OOP path.
        this.call = ApiFactory.getAmoreMallInstance().setRenbeMexNotiEnable(info);
        this.call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                // Runs before the listener check, so callDone happens even when the listener is
                // null.
                SkinNoteSetRequest.this.callDone(response, SkinNoteSetRequest.this);
                if (listener == null) return;
                // Only status 200 counts as success; any other code reaches onFailure.
                if (response.code() == 200) listener.onResponse(response.body());
                else listener.onFailure();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                // The throwable is recorded in Crashlytics before callDone and the listener run.
                FirebaseCrashlytics.getInstance().recordException(t);
                SkinNoteSetRequest.this.callDone(t, SkinNoteSetRequest.this);
                if (listener != null) listener.onFailure();
            }
        });
    }
}
