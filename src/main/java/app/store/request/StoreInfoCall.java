/*
 * Requests the details of one store and passes them to an ApiCallback. The constructor turns a
 * missing store code into an empty string. run enqueues the request and keeps the call in the
 * inherited call field. Replies go through callDone(2, response, this) before the listener gets
 * the body on 200 or onFailure otherwise. Transport errors are logged to Crashlytics, passed to
 * callDone(ACTION_RESULT_RUNNEXT) and reported as onFailure.
 */
package app.store.request;

import android.content.Context;
import android.text.TextUtils;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.store.StoreInfo;

public final class StoreInfoCall extends APICall {

    private final String storeCode;
    public ApiCallback<StoreInfo> actionResponseListener;

    public StoreInfoCall(Context context, String storeCode, ApiCallback<StoreInfo> actionResponseListener) {
        super(context);
        // TextUtils.isEmpty is true for both null and "", so either becomes "", while a code like
        // "A01" is kept unchanged; getStoreInfo therefore never receives null.
        this.storeCode = TextUtils.isEmpty(storeCode) ? "" : storeCode;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance(4).getStoreInfo(storeCode);
        call.enqueue(new Callback<StoreInfo>() {
            @Override
            public void onResponse(Call<StoreInfo> call, Response<StoreInfo> response) {
                callDone(2, response, StoreInfoCall.this);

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
            public void onFailure(Call<StoreInfo> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
