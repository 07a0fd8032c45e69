/*
 * Fetches autocomplete suggestions for one keyword and passes them to the listener. The keyword is
 * fixed at construction, so each new query needs a new instance. In both callbacks callDone runs
 * before the listener, and a thrown failure is also recorded to Crashlytics. Status 200 passes the
 * body to onResponse; any other status calls onFailure.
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
import app.search3.SearchSuggestions;

final public class SearchAutoCompleteCall extends APICall {
    public ApiCallback<SearchSuggestions> actionResponseListener;
    /**
     * Final and passed to the endpoint without changes, so a null or empty keyword is sent as it
     * is.
     */
    private final String keyword;

    public SearchAutoCompleteCall(Context context, String keyword, ApiCallback<SearchSuggestions> actionResponseListener) {
        super(context, false);
        this.actionResponseListener = actionResponseListener;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        call = ApiFactory.getAmoreMallInstance().getSearchKeywordAutoComplete(keyword);
        call.enqueue(new Callback<SearchSuggestions>() {

            @Override
            public void onFailure(Call<SearchSuggestions> call, Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                callDone(throwable, SearchAutoCompleteCall.this);
                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call<SearchSuggestions> call, Response<SearchSuggestions> response) {
                callDone(response, SearchAutoCompleteCall.this);

                // Compared against exactly 200, so other 2xx codes also end in onFailure.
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
