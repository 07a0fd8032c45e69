/*
 * Reads the member's skin-note scores from the OOP API path and reports the result to an optional
 * listener. callDone runs first on every outcome. A listener gets onResponse only for status 200,
 * and onFailure for other codes and network errors.
 */
package request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.review.model.MapResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the member's skin-note scores. The OOP path adds the member's encrypted id to the query.
 */
public final class SkinNoteScoreRequest extends APICall {
    private final ApiCallback<MapResponse> listener;

    public SkinNoteScoreRequest(Context context, ApiCallback<MapResponse> listener) {
        super(context, false);
        this.listener = listener;
    }

    @Override
    public void run() {
        // The call is stored in the inherited field before it is enqueued.
        this.call = ApiFactory.getAmoreMallInstance(ApiFactory.API_PATH_TYPE_OOP).getRenbeMexDiaScore();
        this.call.enqueue(new Callback<MapResponse>() {
            @Override
            public void onResponse(Call<MapResponse> call, Response<MapResponse> response) {
                // Runs before the listener check, so callDone happens even when no listener was
                // given.
                SkinNoteScoreRequest.this.callDone(response, SkinNoteScoreRequest.this);
                if (listener == null) return;
                // Only exactly 200 counts as success; any other code, 201 or 204 included, goes to
                // onFailure.
                if (response.code() == 200) listener.onResponse(response.body());
                else listener.onFailure();
            }

            @Override
            public void onFailure(Call<MapResponse> call, Throwable t) {
                // The throwable is reported to Crashlytics before callDone and the listener run.
                FirebaseCrashlytics.getInstance().recordException(t);
                SkinNoteScoreRequest.this.callDone(t, SkinNoteScoreRequest.this);
                if (listener != null) listener.onFailure();
            }
        });
    }
}
