/*
 * Fetches the pouch level as a MemberProfile and passes it to an optional listener. Unlike the
 * calls that pass their response on, it hands callDone a fixed ResultType.ACTION_RESULT_RUNNEXT on
 * success and failure alike. It then reports the body on status 200 or onFailure otherwise, and
 * transport errors are also recorded in Crashlytics.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import member.data.MemberProfile;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 파우치 - 레벨 조회
 */
public final class PouchLevelCall extends APICall {

    public ApiCallback<MemberProfile> actionResponseListener = null;

    public PouchLevelCall(Context context, ApiCallback<MemberProfile> listener) {
        super(context, false);
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getMyPouchLevel();
        call.enqueue(new Callback<MemberProfile>() {
            @Override
            public void onResponse(Call<MemberProfile> hc, Response<MemberProfile> res) {
                // callDone receives the same result type whatever the status, so a 500 reply and a
                // 200 reply look alike to it; only the listener tells them apart.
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
            public void onFailure(Call<MemberProfile> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(ResultType.ACTION_RESULT_RUNNEXT);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
