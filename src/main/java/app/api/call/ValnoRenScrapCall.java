/*
 * Sends a feed scrap change built from a FeedScrapInfo and reports the ScrapResponse to an
 * optional listener. The constructor only keeps the request; run reads its customer number, feed
 * id and scrap flag and enqueues the post. callDone sees each outcome, and the listener then gets
 * the body on status 200 or onFailure otherwise, with transport errors recorded in Crashlytics.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.feed.ScrapResponse;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.feed.FeedScrapInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ValnoRenScrapCall extends APICall {

    public ApiCallback<ScrapResponse> actionResponseListener = null;

    /**
     * Read only when run executes, so changes made to this object after construction but before
     * run are what get sent.
     */
    private final FeedScrapInfo valnoRenScrapRequest;

    public ValnoRenScrapCall(Context context, FeedScrapInfo request,
                               ApiCallback<ScrapResponse> listener) {
        super(context, false);
        actionResponseListener = listener;
        valnoRenScrapRequest = request;
    }

    @Override
    public void run() {
        // The request must be non-null here, since its getters are called directly; a null request
        // throws NullPointerException from run before anything is enqueued.
        call = ApiFactory.getAmoreMallInstance().postValnoRenScrap(valnoRenScrapRequest.getEcpCustNo(),
                                                                     valnoRenScrapRequest.getFeedId(),
                                                                     valnoRenScrapRequest.getScrapYn());

        call.enqueue(new Callback<ScrapResponse>() {
            @Override
            public void onResponse(Call<ScrapResponse> hc, Response<ScrapResponse> res) {
                callDone(res, ValnoRenScrapCall.this);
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
            public void onFailure(Call<ScrapResponse> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, ValnoRenScrapCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
