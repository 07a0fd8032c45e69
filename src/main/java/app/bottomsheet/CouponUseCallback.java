/*
 * Handles the server result of a coupon-use request for the bottom sheet. On a successful response
 * it hides the clerk-check controls, shows the used-coupon message, greys the coupon texts and
 * asks the adapter to refresh its list. A null or unsuccessful response leaves the views
 * untouched. Both callbacks end by dismissing the ProgressDialogManager dialog.
 */
package app.bottomsheet;

import android.graphics.Color;
import android.view.View;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController;

import app.api.ApiCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.loading.ProgressDialogManager;
import app.store.CouponUseResponse;
import app.store.CouponListAdapter;
import app.util2.AppLog;

public final class CouponUseCallback implements ApiCallback<CouponUseResponse> {
    public final BottomSheetController sheet;
    public final CouponListAdapter refresher;

    public CouponUseCallback(BottomSheetController bottomSheetController, CouponListAdapter couponListAdapter) {
        this.sheet = bottomSheetController;
        this.refresher = couponListAdapter;
    }

    @Override
    public void onFailure() {
        // A failure to dismiss is only logged, so onFailure never throws back to the API layer.
        try {
            ProgressDialogManager.getInstance().dismiss();
        } catch (Exception e) {
            AppLog.e(e);
        }
    }

    @Override
    public void onResponse(CouponUseResponse apiResponse) {
        BottomSheetController bottomSheetController = this.sheet;
        // Null or isSuccess false falls through to the dialog dismissal with no view change.
        if (apiResponse != null) {
            try {
                if (apiResponse.isSuccess) {
                    bottomSheetController.clerkCheckButton.setVisibility(View.GONE);
                    bottomSheetController.clerkCheckText.setVisibility(View.GONE);
                    bottomSheetController.notAvailableText.setVisibility(View.VISIBLE);
                    bottomSheetController.notAvailableText.setText(bottomSheetController.mActivity.getString(R.string.store_coupon_used_text));
                    bottomSheetController.couponBenefitText.setTextColor(Color.parseColor("#888888"));
                    bottomSheetController.couponTitleText.setTextColor(Color.parseColor("#888888"));
                    // Refreshed only after the views are updated; an exception above skips the
                    // refresh.
                    this.refresher.refreshList();
                }
            } catch (Exception e) {
                // Exceptions from the view updates are recorded rather than thrown, so the
                // dismissal below still runs.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        try {
            ProgressDialogManager.getInstance().dismiss();
        } catch (Exception e2) {
            AppLog.e(e2);
        }
    }
}
