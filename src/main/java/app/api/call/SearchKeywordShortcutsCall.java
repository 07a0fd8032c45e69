/*
 * Looks up a shortcut link for a search keyword and passes the result to the listener. In both
 * callbacks callDone runs first. A transport failure is also recorded to Crashlytics, then
 * reported through onFailure. A response with status 200 delivers its body to onResponse, and any
 * other status calls onFailure.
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
import app.search3.PromotionLink;

final public class SearchKeywordShortcutsCall extends APICall {
    /**
     * Final, so one instance always queries the same keyword; a new search term needs a new call
     * object.
     */
    private final String keyword;
    public ApiCallback<PromotionLink> actionResponseListener;

    public SearchKeywordShortcutsCall(Context context, String keyword, ApiCallback<PromotionLink> actionResponseListener) {
        super(context, false);
        this.keyword = keyword;
        this.actionResponseListener = actionResponseListener;
    }

    @Override
    public void run() {
        // The same keyword is passed as both arguments of the request.
        call = ApiFactory.getAmoreMallInstance().getSearchKeywordShortcuts(keyword, keyword);
        call.enqueue(new Callback<PromotionLink>() {

            @Override
            public void onFailure(Call<PromotionLink> call, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, SearchKeywordShortcutsCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<PromotionLink> call, Response<PromotionLink> response) {
                callDone(response, SearchKeywordShortcutsCall.this);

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


        });
    }
}
