package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import app.api.ApiCallback;
import app.api.ApiFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvobex.amorepacificmall.app.http.HttpCall;
import com.alvobex.amorepacificmall.app.http.HttpCallback;
import com.alvobex.amorepacificmall.app.http.HttpResponse;
import com.alvobex.amorepacificmall.app.review.model.SaveConciergeAgreeResponse;

/**
 * Sends the user's concierge term agreement and reports the server's reply to an optional
 * listener.
 */
final public class SaveConciergeAgreeCall extends APICall {
    public ApiCallback<SaveConciergeAgreeResponse> actionResponseListener;
    public ConciergeTermAgreeRequest conciergeSaveTermAgreePost;

    public SaveConciergeAgreeCall(Context context, ConciergeTermAgreeRequest conciergeSaveTermAgreePost, ApiCallback<SaveConciergeAgreeResponse> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.conciergeSaveTermAgreePost = conciergeSaveTermAgreePost;
    }

    @Override
    public void run() {
        // The request object is sent as given, and none of its fields are validated here.
        call = ApiFactory.getAmoreMallInstance().saveConciergeAgree(conciergeSaveTermAgreePost);
        call.enqueue(new HttpCallback<SaveConciergeAgreeResponse>() {
            @Override
            public void onFailure(HttpCall<SaveConciergeAgreeResponse> call, Throwable throwable) {

                FirebaseCrashlytics.getInstance().recordException(throwable);
                // The failure is recorded and callDone runs before the listener is told.
                callDone(throwable, SaveConciergeAgreeCall.this);
                if(actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(HttpCall<SaveConciergeAgreeResponse> call, HttpResponse<SaveConciergeAgreeResponse> response) {
                callDone(response, SaveConciergeAgreeCall.this);
                // A status other than 200 reports onFailure and returns, so onResponse never fires
                // for that reply.
                if(response.code() != 200) {
                    if(actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                    return;
                }
                // With no listener the result is dropped after callDone has already run.
                if(actionResponseListener != null) {
                    actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
