package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import member.data.MemberProfile;
import com.alvobex.amorepacificmall.api.APICall;
import kn.d_2;
import kn.f_2;
import kn.w_2;
import tc.g_2;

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
        call.enqueue(new f_2<MemberProfile>() {
            @Override
            public void onResponse(d_2<MemberProfile> hc, w_2<MemberProfile> res) {
                // Completion is reported as ACTION_RESULT_RUNNEXT, not with the response. The
                // outcome reaches only the listener, on both paths.
                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                // Only HTTP 200 counts as success; the body is passed on without a null check.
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
            public void onFailure(d_2<MemberProfile> hc, Throwable throwable) {
                g_2.getInstance().recordException(throwable);
                // The same result type as the success path, so the failure is not handed to
                // callDone.
                callDone(ResultType.ACTION_RESULT_RUNNEXT);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
