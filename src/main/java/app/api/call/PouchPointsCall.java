/*
 * Fetches the pouch point profile as a BeautyPointProfile for an optional listener. run enqueues
 * the request and calls callDone with the fixed ResultType.ACTION_RESULT_RUNNEXT in every outcome.
 * It then reports the body on status 200 and onFailure on any other status or a transport error,
 * which is also recorded in Crashlytics.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import member.data.BeautyPointProfile;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 파우치 - 포인트 조회
 */
public final class PouchPointsCall extends APICall {

    public ApiCallback<BeautyPointProfile> actionResponseListener = null;

    public PouchPointsCall(Context context, ApiCallback<BeautyPointProfile> listener) {
        super(context, false);
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getMyPouchPoints();
        call.enqueue(new Callback<BeautyPointProfile>() {
            @Override
            public void onResponse(Call<BeautyPointProfile> hc, Response<BeautyPointProfile> res) {
                // The response object is not passed to callDone here, so any status handling
                // depends only on the listener branch below.
                callDone(ResultType.ACTION_RESULT_RUNNEXT);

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
            public void onFailure(Call<BeautyPointProfile> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                // Failure uses the same result type as success, keeping callDone's handling
                // identical for both.
                callDone(ResultType.ACTION_RESULT_RUNNEXT);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
