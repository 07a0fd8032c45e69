/*
 * Receives the reply to the check-in completion request. On success with a non-null body, it hands
 * the data to StoreCheckInCompleteActivity.bindCheckInData and records any Exception from binding
 * to Crashlytics. On failure, or after binding, it dismisses the activity's progress dialog.
 */
package app.store;

import app.api.ApiCallback;
import app.store.StoreCheckInMashupResponse;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreCheckInCompleteActivity;

public final class StoreCheckInCompleteResponseListener implements ApiCallback<StoreCheckInMashupResponse> {
    public final StoreCheckInCompleteActivity activity;

    public StoreCheckInCompleteResponseListener(StoreCheckInCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(StoreCheckInMashupResponse data) {
        StoreCheckInCompleteActivity storeCheckInCompleteActivity = this.activity;
        if (data != null) {
            try {
                StoreCheckInCompleteActivity.bindCheckInData(storeCheckInCompleteActivity, data);
            } catch (Exception e) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Reached even when data is null or binding threw an Exception, so a reply closes the
        // dialog either way.
        storeCheckInCompleteActivity.dismissProgressDialog();
    }
}
