/*
 * Handles the result of a store check-in call for StoreCheckInActivity, deciding whether to close
 * the screen or go back to scanning. Every path that does not finish the activity resumes the
 * barcode reader and clears the activity's checkingIn flag. This happens either at once or, for
 * two status codes, when the user confirms a StoreDialog through ScanResumeListener. Clearing that
 * flag is what lets the next scan start a new request.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.ScreenTracker;
import app.api.ApiCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.dialog.StoreDialog;
import app.prefs.PrefHelper;

import app.store.StoreCheckInResponse;

public final class CheckInResponseCallback implements ApiCallback<StoreCheckInResponse> {
    public final StoreCheckInActivity activity;
    /**
     * Store code from the scanned payload; it is used to look up the store's display name.
     */
    public final String storeCode;

    public CheckInResponseCallback(StoreCheckInActivity activity, String storeCode) {
        this.activity = activity;
        this.storeCode = storeCode;
    }

    @Override
    public void onResponse(StoreCheckInResponse response) {
        try {
            if (response != null) {
                boolean success = response.isSuccess;
                String statusCode = response.statusCd;
                // The name is read from preferences by store code and used in both analytics
                // screen names and the already-checked-in message.
                String storeName = PrefHelper.getStoreName(activity.mContext, storeCode);
                ScreenTracker.sendScreenView("\uc2a4\ud1a0\uc5b4_" + storeName + "_\uccb4\ud06c\uc778", "SHOPFRONT");
                if (!success) {
                    // statusCd is only read on failure; a null code throws here, and the catch
                    // then logs the exception and resumes scanning.
                    if (statusCode.equalsIgnoreCase("OOP0006") || statusCode.equalsIgnoreCase("OOP0007")) {
                        activity.showNotFoundMessage();
                        activity.checkingIn = false;
                    } else if (statusCode.equalsIgnoreCase("OOP0008") || statusCode.equalsIgnoreCase("OOP0009")) {
                        String validationMsg;
                        if (statusCode.equalsIgnoreCase("OOP0008")) {
                            // Only this code formats the store name into its message; the other
                            // code uses a fixed error string.
                            validationMsg = String.format(activity.getString(R.string.store_check_in_already_check_in), storeName);
                        } else {
                            validationMsg = activity.getString(R.string.store_check_in_error);
                        }
                        new StoreDialog(activity.mContext, validationMsg, false)
                                .setBtnRight(activity.getString(R.string.str_confirm))
                                .setClickListener(new ScanResumeListener(this))
                                .show();
                    } else {
                        activity.barcodeReader.resumeScanning();
                        activity.checkingIn = false;
                    }
                } else {
                    ScreenTracker.sendScreenView("\uc2a4\ud1a0\uc5b4_" + storeName + "_\uccb4\ud06c\uc778\uc644\ub8cc", "SHOPFRONT");
                    // On success the screen closes and NavigationUtils opens the check-in screen
                    // with a true flag.
                    activity.finish();
                    NavigationUtils.moveToCheckIn(activity.mContext, true);
                }
            } else {
                activity.barcodeReader.resumeScanning();
                activity.checkingIn = false;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            activity.barcodeReader.resumeScanning();
            activity.checkingIn = false;
        }
        // Reached after both the try and the catch, so the progress dialog that requestCheckIn
        // shows is dismissed for every response.
        activity.dismissProgressDialog();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
        activity.barcodeReader.resumeScanning();
        activity.checkingIn = false;
    }
}
