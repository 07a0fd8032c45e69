/*
 * Handles taps on the store main screen's header and quick icons, each instance fixed to one
 * action at construction. Actions 0, 5 and 7 re-read the is_login preference into the activity's
 * isLoggedIn before choosing between the target page and a login page. Most branches send a click
 * event to EventTracker, and those that build URLs or open store pages use the static
 * StoreMainActivity.storeCode. Any action outside 0 to 7 shares a store link.
 */
package app.store;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.search.BarcodeScanActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.analytics.EventTracker;
import app.config.AppConstants;
import app.config.AppUrls;
import app.dialog.ChangeModeDialog;
import app.dialog.StoreDialog;
import app.prefs.PrefHelper;
import app.text.TextFormat;
import app.util2.CommonUtil;

/**
 * Click handler for the store screen's header and quick icons, selected by action.
 */
public final class StoreMainClickListener implements View.OnClickListener {
    public final int action;
    public final StoreMainActivity activity;

    public StoreMainClickListener(StoreMainActivity storeMainActivity, int action) {
        this.action = action;
        this.activity = storeMainActivity;
    }

    @Override
    public final void onClick(View view) {
        StoreMainActivity storeMainActivity = this.activity;
        switch (this.action) {
            case 0:
                String myPageStoreCode = StoreMainActivity.storeCode;
                // Read fresh on each tap, so a login or logout made on another screen is picked
                // up.
                storeMainActivity.isLoggedIn = PrefHelper.getBooleanPref(storeMainActivity.mContext, "is_login", false);
                if (storeMainActivity.isLoggedIn) {
                    NavigationUtils.moveToStoreMyPage(storeMainActivity.mContext, StoreMainActivity.storeCode);
                } else {
                    // Not logged in: the login page gets the store's my-home URL to return to
                    // afterwards.
                    NavigationUtils.moveToLoginPageReturnPage(storeMainActivity.mContext, AppUrls.BASE_WEB_URL + "/store/my/home?storeCode=" + StoreMainActivity.storeCode);
                }
                EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Header", "마이페이지 버튼");
                return;
            case 1:
                String selectStoreCode = StoreMainActivity.storeCode;
                storeMainActivity.getClass();
                // The dialog is kept in the activity's loadingDialog field and anchored to the
                // select icon.
                storeMainActivity.loadingDialog = new ChangeModeDialog(storeMainActivity, storeMainActivity.binding.ivSelect, 1, false);
                storeMainActivity.loadingDialog.show();
                EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Header", "몰 이동 열기 버튼");
                return;
            case 2:
                storeMainActivity.binding.stickyLayout.smoothScrollToChild(storeMainActivity.binding.lyTop);
                EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Top 버튼");
                return;
            case 3:
                // Same reset as a login-change bus event: top, first tab, then a store reload with
                // false.
                storeMainActivity.binding.stickyLayout.smoothScrollToChild(storeMainActivity.binding.lyTop);
                storeMainActivity.binding.mainViewpager.setCurrentItem(0);
                storeMainActivity.refreshStoreData(false);
                EventTracker.sendApClick("스토어_공통", "스토어_공통", "스토어_공통_Header", "샘플 스토어 로고 버튼");
                return;
            case 4:
                String callStoreCode = StoreMainActivity.storeCode;
                storeMainActivity.getClass();
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_퀵 아이콘", "전화 버튼");
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. An empty phoneNo gives "tel:" with no number.
                storeMainActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + storeMainActivity.phoneNo)));
                return;
            case 5:
                String checkInStoreCode = StoreMainActivity.storeCode;
                storeMainActivity.isLoggedIn = PrefHelper.getBooleanPref(storeMainActivity.mContext, "is_login", false);
                if (storeMainActivity.isLoggedIn) {
                    // isTodayCheckIn is passed to the check-in page and also picks the tracked
                    // label.
                    NavigationUtils.moveToCheckIn(storeMainActivity.mContext, storeMainActivity.isTodayCheckIn);
                    EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_퀵 아이콘", storeMainActivity.isTodayCheckIn ? "체크인 완료 버튼" : "체크인 버튼");
                } else {
                    // Unlike actions 0 and 7, this opens the login web page with request code LOGIN_TYPE_STORE_CHEK_IN
                    // and no return URL. The activity handles the result.
                    NavigationUtils.moveToWebPage(storeMainActivity, AppUrls.LOGIN_WEB_URL, null, AppConstants.LOGIN_TYPE_STORE_CHEK_IN);
                }
                return;
            case 6:
                String barcodeStoreCode = StoreMainActivity.storeCode;
                storeMainActivity.getClass();
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_퀵 아이콘", "바코드 검색 버튼");
                Intent intent = new Intent(storeMainActivity.mContext, BarcodeScanActivity.class);
                intent.putExtra("BARCODE_TYPE", "TYPE_AMORE_STORE ");
                // CLEAR_TOP reuses an existing scanner instance in the task and clears any
                // activities above it rather than stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                storeMainActivity.mContext.startActivity(intent);
                return;
            case 7:
                String reservationStoreCode = StoreMainActivity.storeCode;
                storeMainActivity.getClass();
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_퀵 아이콘", "빠른 예약 버튼");
                storeMainActivity.isLoggedIn = PrefHelper.getBooleanPref(storeMainActivity.mContext, "is_login", false);
                if (!storeMainActivity.isLoggedIn) {
                    // Not logged in: login returns to the reservation request URL for this store.
                    NavigationUtils.moveToLoginPageReturnPage(storeMainActivity.mContext, NavigationUtils.getStoreReservationReqUrl(StoreMainActivity.storeCode));
                } else if (StoreMainActivity.personalMessage == null || !StoreMainActivity.personalMessage.isNoShowUser) {
                    NavigationUtils.moveToStoreReservationRequest(storeMainActivity.mContext, StoreMainActivity.storeCode);
                } else {
                    // A no-show user gets a dialog built from the fixed notice text plus
                    // reservationPossibleDt, with only a confirm button.
                    new StoreDialog(storeMainActivity.mContext, TextFormat.join(new StringBuilder("NO SHOW 이력이 있어\n서비스를 예약하실 수 없습니다.\n"), StoreMainActivity.personalMessage.reservationPossibleDt, "부터 예약 가능합니다."), false).setBtnRight(storeMainActivity.getString(R.string.str_confirm)).show();
                }
                return;
            default:
                String shareStoreCode = StoreMainActivity.storeCode;
                storeMainActivity.getClass();
                EventTracker.sendApClick("스토어_매장 홈", "스토어_매장 홈", "스토어_매장 홈_퀵 아이콘", "공유 버튼");
                // The shared link is the base web URL with "/display?storeCode=" and the current
                // store code.
                CommonUtil.shareLink(storeMainActivity.mContext, AppUrls.BASE_WEB_URL + "/display?storeCode=" + StoreMainActivity.storeCode);
                return;
        }
    }
}
