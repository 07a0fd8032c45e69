/*
 * Fetches the beauty profile items for one member and hands the list to a callback. run() starts
 * an asynchronous Retrofit call keyed by memberSn. The result reaches actionResponseListener
 * through one of the two Callback methods, after callDone has been given the outcome.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem;

import java.util.List;

import app.api.ApiCallback;
import app.api.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class BeautyProfileRequest extends APICall {
    public ApiCallback<List<BeautyProfileItem>> actionResponseListener;
    private String memberSn;

    public BeautyProfileRequest(Context context, String memberSn, ApiCallback<List<BeautyProfileItem>> actionResponseListener) {
        super(context, false);
        this.memberSn = memberSn;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // The Call is stored in the inherited call field before it is enqueued.
        call = ApiFactory.getAmoreMallInstance().getBeautyProfile(memberSn);
        call.enqueue(new Callback<List<BeautyProfileItem>>() {
            @Override
            public void onFailure(Call<List<BeautyProfileItem>> call, Throwable t) {
                // Network and conversion errors arrive here, with no HTTP reply. The exception is
                // recorded before the listener hears of it.
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, BeautyProfileRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<List<BeautyProfileItem>> call, Response<List<BeautyProfileItem>> response) {
                callDone(response, BeautyProfileRequest.this);
                // Retrofit passes every HTTP reply to onResponse, so only an exact 200 counts as
                // success. A 201 or 204, for example, is reported to the listener as a failure.
                if (response.code() != 200) {
                    if (actionResponseListener != null)
                        actionResponseListener.onFailure();
                } else {
                    if (actionResponseListener != null)
                        actionResponseListener.onResponse(response.body());
                }
            }
        });
    }
}
