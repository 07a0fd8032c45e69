/*
 * Loads the main popup list and passes it to the listener. On a transport failure the throwable is
 * recorded to Crashlytics and onFailure is called; callDone runs only when a response arrives. A
 * response with status 200 passes its body to onResponse, and any other status calls onFailure.
 */
package app.api.call;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.model2.MainPopupResponse;

final public class MainPopupListCall extends APICall {
    public ApiCallback<MainPopupResponse> actionResponseListener;

    public MainPopupListCall(Context context, ApiCallback<MainPopupResponse> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {

        call = ApiFactory.getAmoreMallInstance().getPopupList_V3();
        call.enqueue(new Callback<MainPopupResponse>() {

            @Override
            public void onFailure(Call<MainPopupResponse> call, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<MainPopupResponse> call, Response<MainPopupResponse> response) {
                callDone(response, MainPopupListCall.this);
                // Only exactly 200 counts as success; other codes, including other 2xx codes, go
                // to onFailure without reading the body.
                if (response.code() != 200 ) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    // Any exception thrown by the listener while it handles the body is caught and
                    // dropped here, so it does not escape the Retrofit callback.
                    try {
                        if (actionResponseListener != null) {
                            actionResponseListener.onResponse(response.body());
                        }
                    } catch (Exception e) {

                    }

                }
            }


        });
    }
}
