/*
 * Requests one page of new product and news content and passes the ContentSection to an optional
 * listener. The page window comes from the constructor and is fixed for the life of the object.
 * run enqueues the request and lets callDone see each outcome first. The listener then gets the
 * body on status 200, or onFailure on any other status or a transport error, which is also
 * recorded in Crashlytics.
 */
package app.api.call;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiFactory;
import app.sale.model.ContentSection;
import com.alvobex.amorepacificmall.api.APICall;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 신제품/새소식
 */
public final class NewProductNewsCall extends APICall {

    public ApiCallback<ContentSection> actionResponseListener = null;

    private final int offset;
    private final int limit;

    public NewProductNewsCall(Context context, int offset, int limit, ApiCallback<ContentSection> listener) {
        super(context);
        actionResponseListener = listener;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void run() {
        // The API takes limit before offset, the reverse of the constructor: new
        // NewProductNewsCall(ctx, 20, 10, l) sends limit 10 and offset 20.
        call = ApiFactory.getAmoreMallInstance().getNewProductNews(limit, offset);
        call.enqueue(new Callback<ContentSection>() {
            @Override
            public void onResponse(Call<ContentSection> hc, Response<ContentSection> res) {
                callDone(res, NewProductNewsCall.this);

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
            public void onFailure(Call<ContentSection> hc, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, NewProductNewsCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }
}
