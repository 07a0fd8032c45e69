/*
 * Asks for product recommendations for a search keyword and hands the OnlineProdList to a
 * callback. The keyword is fixed at construction, along with a constant display type. run() builds
 * the query map from these two values plus the device id and enqueues the call.
 */
package app.home;

import android.content.Context;

import com.alvobex.amorepacificmall.api.APICall;
import com.alvobex.amorepacificmall.api.response.OnlineProdList;

import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.util2.CommonUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class SearchRecommendRequest extends APICall {
    private final String dpType;
    public ApiCallback<OnlineProdList> actionResponseListener;
    private final String searchKeyword;

    public SearchRecommendRequest(Context context, String keyword, ApiCallback<OnlineProdList> actionResponseListener) {
        super(context, false);
        this.searchKeyword = keyword;
        this.actionResponseListener = actionResponseListener;
        // dpType is final and set only here, so every instance sends this same display type.
        this.dpType = "APP_011_SRCH_ITEM";
    }

    @Override
    public void run() {
        // A new map is built on each run. With the keyword "toner", for example, the query holds
        // dp, pcid, sid and keyword=toner.
        HashMap<String, String> params = new HashMap<>();
        params.put("dp", dpType);
        // pcid and sid both carry the same device id.
        params.put("pcid", CommonUtil.getDeviceId());
        params.put("sid", CommonUtil.getDeviceId());
        params.put("keyword", searchKeyword);

        call = ApiFactory.getAmoreMallInstance().getRecommendNodata(params);
        call.enqueue(new Callback<OnlineProdList>() {
            @Override
            public void onFailure(Call<OnlineProdList> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);
                callDone(t, SearchRecommendRequest.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<OnlineProdList> call, Response<OnlineProdList> response) {
                callDone(response, SearchRecommendRequest.this);
                // Only status 200 counts as success. Other statuses reach the listener as
                // onFailure, without the body.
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
