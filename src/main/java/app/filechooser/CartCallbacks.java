/*
 * Receives CartManager results for the main web activity. A cart update refreshes the header's
 * cart badge count, and a failure shows the token failure dialog.
 */
package app.filechooser;

import app.util2.CartManager;
import app.util2.TokenManager;

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;

/**
 * 카트 관리 콜백
 */

public class CartCallbacks implements CartManager.CartCallback {

    private final MainWebActivity activity;

    public CartCallbacks(MainWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateCart() {
		// While binding is null the badge refresh is skipped, so no NullPointerException is
		// thrown.
		if(activity.binding != null)
			activity.binding.mainHeaderView.refreshHeaderCartBadgeCount();
    }

    @Override
    public void onFailure() {
        TokenManager.tokenFailDialog(activity.mContext);
    }
}
