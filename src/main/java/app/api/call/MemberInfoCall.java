/*
 * Loads member information and saves it to the user session before reporting it. run enqueues the
 * request with a fixed code argument, and each outcome reaches callDone first, then the optional
 * listener. A 200 reply counts as success only if its body is present and
 * UserSessionHelper.saveUserInfo returns true, so a listener never receives data that failed to
 * save.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.MemberInfo;
import app.util2.UserSessionHelper;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 회원정보 조회
 */
public final class MemberInfoCall extends APICall {

    public ApiCallback<MemberInfo> actionResponseListener = null;

    public MemberInfoCall(Context context, ApiCallback<MemberInfo> listener) {
        super(context, false);
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getMemberInfoWithToken("M01");
        call.enqueue(new Callback<MemberInfo>() {
            @Override
            public void onResponse(Call<MemberInfo> hc, Response<MemberInfo> res) {
                callDone(res, MemberInfoCall.this);

                if (res.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    // The save happens inside this check, so with a null listener the body is
                    // neither saved nor reported.
                    if (actionResponseListener != null) {
                        MemberInfo memberInfo = res.body();
                        // A null body or a rejected save both end in onFailure; for example, a 200
                        // reply whose save returns false is reported as a failure.
                        if (memberInfo != null && UserSessionHelper.saveUserInfo(getContext(), memberInfo)) {
                            actionResponseListener.onResponse(memberInfo);
                        } else {
                            actionResponseListener.onFailure();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberInfo> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, MemberInfoCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
