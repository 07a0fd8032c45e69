/*
 * Sends the stored push token together with a newly built MemberInfo to the update-login endpoint,
 * without waiting for a result. It takes its context from GlobalApplication, so callers can create
 * it without one. It has no listener: a failure is only recorded to Crashlytics, and a response
 * only goes to callDone.
 */
package app.api.call;

import com.alvobex.amorepacificmall.api.APICall;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.model2.ApiResult;
import app.prefs.PrefHelper;
import com.alvobex.amorepacificmall.app.GlobalApplication;

/**
 * 로그인 갱신 시 푸시 토큰 전송 콜
 */
final public class PostUpdateLoginCall extends APICall {
    private final String token;

    public PostUpdateLoginCall() {
        super(GlobalApplication.getContext(), false);
        // Read at construction, not in run, so a token saved between the two steps is not sent by
        // this instance.
        token = PrefHelper.getPushToken();
    }

    @Override
    public void run() {
        MemberInfo memberInfo = new MemberInfo();
        call = ApiFactory.getAmoreMallInstance().postUpdateLogin(token, memberInfo);
        call.enqueue(new Callback<ApiResult>() {

            @Override
            public void onFailure(Call<ApiResult> call, Throwable throwable) {
               FirebaseCrashlytics.getInstance().recordException(throwable);

            }

            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                callDone(response, PostUpdateLoginCall.this);
            }
        });
    }
}
