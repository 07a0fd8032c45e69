/*
 * Posts a check-in request body and delivers the reply to an ApiCallback. run creates the call,
 * keeps it in the inherited call field and enqueues it without waiting. Both callbacks call
 * callDone with ACTION_RESULT_RUNNEXT before they branch. The listener then gets the parsed body
 * on status 200, or onFailure on any other status. It also gets onFailure on a transport error,
 * which is first recorded in Crashlytics.
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.api.call.CheckInRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.store.StoreCheckInResponse;

public final class StoreCheckInCall extends APICall {

    private final CheckInRequest storeDoCheckInPost;
    /**
     * May be null, in which case the call still runs and callDone still fires, but nobody is
     * notified.
     */
    public ApiCallback<StoreCheckInResponse> actionResponseListener;

    public StoreCheckInCall(Context context, CheckInRequest storeDoCheckInPost, ApiCallback<StoreCheckInResponse> actionResponseListener) {
        super(context);
        this.storeDoCheckInPost = storeDoCheckInPost;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance(5).doCheckIn(storeDoCheckInPost);
        call.enqueue(new Callback<StoreCheckInResponse>() {
            @Override
            public void onResponse(Call<StoreCheckInResponse> call, Response<StoreCheckInResponse> response) {
                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                // Any status other than exactly 200, including other 2xx codes, is reduced to a
                // bare onFailure with no code or error body passed on.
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
            public void onFailure(Call<StoreCheckInResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
