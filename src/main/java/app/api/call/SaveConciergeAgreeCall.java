/*
 * Saves a concierge term agreement by sending the given request object and passes the result to
 * the listener. On a transport failure the throwable is recorded to Crashlytics and handed to
 * callDone before onFailure. For a response, callDone runs first; only status 200 delivers the
 * body through onResponse, and any other status calls onFailure and returns early.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.review.model.SaveConciergeAgreeResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

final public class SaveConciergeAgreeCall extends APICall {
    public ApiCallback<SaveConciergeAgreeResponse> actionResponseListener;
    /**
     * Public and read only when run is called, so changes made to it or its fields before then are
     * what gets sent.
     */
    public ConciergeTermAgreeRequest conciergeSaveTermAgreePost;

    public SaveConciergeAgreeCall(Context context, ConciergeTermAgreeRequest conciergeSaveTermAgreePost, ApiCallback<SaveConciergeAgreeResponse> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.conciergeSaveTermAgreePost = conciergeSaveTermAgreePost;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().saveConciergeAgree(conciergeSaveTermAgreePost);
        call.enqueue(new Callback<SaveConciergeAgreeResponse>() {
            @Override
            public void onFailure(Call<SaveConciergeAgreeResponse> call, Throwable throwable) {

                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, SaveConciergeAgreeCall.this);
                if(actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<SaveConciergeAgreeResponse> call, Response<SaveConciergeAgreeResponse> response) {
                callDone(response, SaveConciergeAgreeCall.this);
                // Success means exactly 200; a 201 or 204 is reported through onFailure and the
                // body is not read.
                if(response.code() != 200) {
                    if(actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                    return;
                }
                if(actionResponseListener != null) {
                    actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
