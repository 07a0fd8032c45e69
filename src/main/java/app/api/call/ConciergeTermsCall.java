/*
 * Fetches concierge terms with a caller-supplied map of query values and returns them as a
 * ConciergeTermsResponse. run() passes the stored map to the endpoint unchanged and enqueues the
 * request. Each callback reports to the base class through callDone before it notifies the
 * optional listener. HTTP 200 is the only status treated as success. Transport errors are also
 * recorded in Crashlytics.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.review.model.ConciergeTermsResponse;
import retrofit2.http.QueryMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConciergeTermsCall extends APICall {
    public ApiCallback<ConciergeTermsResponse> actionResponseListener;
    /**
     * The map is kept by reference and read only when run() executes, so changes the caller makes
     * to it before then are sent. Because the field is public, replacing it before run() changes
     * the request.
     */
    public Map<String, String> request;

    public ConciergeTermsCall(Context context, @QueryMap Map<String, String> request, ApiCallback<ConciergeTermsResponse> actionResponseListener) {
        super(context);
        this.actionResponseListener = actionResponseListener;
        this.request = request;
    }

    @Override
    public void run() {
        this.call = ApiFactory.getAmoreMallInstance().getConciergeGetTerms(this.request);
        this.call.enqueue(new Callback<ConciergeTermsResponse>() {
            @Override
            public void onResponse(Call<ConciergeTermsResponse> call, Response<ConciergeTermsResponse> response) {
                ConciergeTermsCall.this.callDone(response, ConciergeTermsCall.this);
                // Any status other than 200, including other 2xx codes such as 204, ends in
                // onFailure without the body.
                if (response.code() != 200) {
                    if (ConciergeTermsCall.this.actionResponseListener != null) {
                        ConciergeTermsCall.this.actionResponseListener.onFailure();
                    }
                } else if (ConciergeTermsCall.this.actionResponseListener != null) {
                    ConciergeTermsCall.this.actionResponseListener.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ConciergeTermsResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                // The throwable goes to callDone after it is recorded, so the base class sees
                // transport errors just as it sees HTTP responses.
                ConciergeTermsCall.this.callDone(t, ConciergeTermsCall.this);
                if (ConciergeTermsCall.this.actionResponseListener != null) {
                    ConciergeTermsCall.this.actionResponseListener.onFailure();
                }
            }
        });
    }
}
