/*
 * Fetches one page of services for a store and hands it to an ApiCallback. run builds a parameter
 * map and enqueues getStoreServices, storing the call in the inherited call field. The map holds
 * the store code, a fixed limit of 10, the caller's offset and two flags that are always "Y". HTTP
 * replies go through callDone(2, response, this) and then to the listener as the body on 200 or
 * onFailure otherwise. Transport errors are recorded in Crashlytics first.
 */
package app.store.request;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.store.ServiceResponse;

public final class StoreServicesCall extends APICall {

    private final String storeCode;
    private final String offset;
    public ApiCallback<ServiceResponse> actionResponseListener;


    public StoreServicesCall(Context context, String storeCode, String offset, ApiCallback<ServiceResponse> actionResponseListener) {
        super(context);
        this.storeCode = storeCode;
        this.actionResponseListener = actionResponseListener;
        // The order of assignment has no effect here; every final field is set before run can be
        // called.
        this.offset = offset;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeCode", storeCode);
        params.put("limit", "10");
        params.put("offset", offset);
        // Both flags are hard-coded to "Y" on each request, so callers cannot ask for the other
        // values.
        params.put("personsCntMarkYn", "Y");
        params.put("rsvPossibilityYn", "Y");
        call = ApiFactory.getAmoreMallInstance(4).getStoreServices(params);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                callDone(2, response, StoreServicesCall.this);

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
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                callDone(ResultType.ACTION_RESULT_RUNNEXT);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
