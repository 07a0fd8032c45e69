/*
 * Sends the user's marketing agreement choice, together with a token, through putMarketingAgree,
 * and reports the outcome asynchronously. run stores the request in the inherited call field and
 * enqueues it. Both callbacks call callDone first and only then notify the optional listener.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.ApiResult;
import com.alvobex.amorepacificmall.api.APICall;

import java.net.HttpURLConnection;

public final class MarketingAgreeCall2 extends APICall {
    private final String token;
    private final AgreementRequest agreeYN;
    /**
     * Optional. Each callback checks it for null, so passing null sends the update without
     * reporting back.
     */
    public ApiCallback<ApiResult> actionResponseListener;

    public MarketingAgreeCall2(Context activity, String token, AgreementRequest agreeYN, ApiCallback<ApiResult> actionResponseListener) {
        super(activity,false);
        this.token = token;
        this.agreeYN = agreeYN;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().putMarketingAgree(token, agreeYN);
        call.enqueue(new retrofit2.Callback<ApiResult>() {
            @Override
            public void onResponse(retrofit2.Call<ApiResult> call, retrofit2.Response<ApiResult> response) {
                callDone(response,MarketingAgreeCall2.this);
                // The test is negated, but the split matches the other calls: any status except
                // 200 fails, and 200 passes the ApiResult body on.
                if(response.code()!= HttpURLConnection.HTTP_OK){
                    if(actionResponseListener!=null){
                        actionResponseListener.onFailure();
                    }
                }else{
                    if(actionResponseListener!=null){
                        actionResponseListener.onResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ApiResult> call, Throwable t) {
                // No response arrived, so the Throwable is logged to Crashlytics and passed to
                // callDone before the listener is told it failed.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t,MarketingAgreeCall2.this);
                if(actionResponseListener!=null){
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
