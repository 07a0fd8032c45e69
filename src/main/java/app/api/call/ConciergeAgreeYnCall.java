/*
 * Asks for a concierge agreement status using caller-supplied parameters and passes the result to
 * the listener. run enqueues the request built from the map. On a transport failure the throwable
 * is recorded and handed to callDone. For any response, callDone runs first; the listener then
 * gets the body only for status 200 and onFailure otherwise.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import androidx.annotation.NonNull;
import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.review.model.ConciergeAgreeResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

final public class ConciergeAgreeYnCall extends APICall {
    public ApiCallback<ConciergeAgreeResponse> actionResponseListener;
    /**
     * The reference is kept without copying at construction, so entries the caller changes before
     * run is called take effect.
     */
    public Map<String, String> request;

    public ConciergeAgreeYnCall(Context context, @NonNull Map<String, String> request, ApiCallback<ConciergeAgreeResponse> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.request = request;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getConciergeAgreeYn(request);
        call.enqueue(new Callback<ConciergeAgreeResponse>() {
            @Override
            public void onFailure(Call<ConciergeAgreeResponse> call, Throwable throwable) {

                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, ConciergeAgreeYnCall.this);
                if(actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<ConciergeAgreeResponse> call, Response<ConciergeAgreeResponse> response) {
                callDone(response, ConciergeAgreeYnCall.this);
                // Any status other than exactly 200, including other 2xx codes such as 201 or 204,
                // is reported as a failure without reading the body.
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
