/*
 * Fetches the member's order processing status list and hands the OrderListResult to an optional
 * listener. run builds a fixed query map, enqueues the request and lets callDone see each outcome
 * first. It then reports the body on status 200 or onFailure otherwise, and transport errors are
 * also recorded in Crashlytics before the listener hears of them.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.model2.OrderListResult;
import com.alvobex.amorepacificmall.api.APICall;
import java.util.HashMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 나의주문처리현황 조회
 */
public final class OrderOtfStateCall extends APICall {

    public ApiCallback<app.model2.OrderListResult> actionResponseListener = null;

    private final long memberSn;

    public OrderOtfStateCall(Context context, long memberSn, ApiCallback<OrderListResult> listener) {
        super(context, false);
        this.memberSn = memberSn;
        actionResponseListener = listener;
    }

    @Override
    public void run() {
        // The query always asks for the first page of ten entries, offset "0" and limit "10", both
        // given as strings because the map is typed String to String.
        HashMap<String, String> params = new HashMap<>();
        params.put("offset", "0");
        params.put("limit", "10");

        call = ApiFactory.getAmoreMallInstance().getOrderOtfState(params);
        call.enqueue(new Callback<OrderListResult>() {
            @Override
            public void onResponse(Call<OrderListResult> hc, Response<OrderListResult> res) {
                callDone(res, OrderOtfStateCall.this);

                // Any status other than 200, such as 204, goes to onFailure.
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
            public void onFailure(Call<OrderListResult> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, OrderOtfStateCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
