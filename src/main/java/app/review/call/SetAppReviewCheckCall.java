package app.review.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.review.model.MessageResult;
import app.review.request.SurveyResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the member's survey state. The whole response goes to the listener, error codes too.
 * The final save (after the survey) shows its own messages, so only the earlier ones leave the
 * server error popup on.
 */
public final class SetAppReviewCheckCall extends APICall {
    private final long memberSn;
    private final SurveyResult surveyResult;
    private final ApiCallback<Response<MessageResult>> listener;

    public SetAppReviewCheckCall(Context context, boolean isFinal, long memberSn, SurveyResult surveyResult, ApiCallback<Response<MessageResult>> listener) {
        super(context, !isFinal);
        this.memberSn = memberSn;
        this.surveyResult = surveyResult;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().setAppReviewCheck(memberSn, surveyResult);
        this.call.enqueue(new Callback<MessageResult>() {
            @Override
            public void onResponse(Call<MessageResult> call, Response<MessageResult> response) {
                SetAppReviewCheckCall.this.callDone(response, SetAppReviewCheckCall.this);
                if (listener == null) return;
                listener.onResponse(response);
            }

            @Override
            public void onFailure(Call<MessageResult> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                if (listener != null) listener.onFailure();
            }
        });
    }
}
