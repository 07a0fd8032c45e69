/*
 * Routes MessageItem events to one of two screens, chosen by the action fixed at construction, and
 * casts the held activity to match, so a mismatched pair fails with ClassCastException on the
 * first event. Store events scroll the sticky layout, switch pager tabs, reload store data or
 * toggle the progress and invalid-store dialogs. Web events pass through three independent checks
 * on the same item: data picks header, floating bar or dim changes; msg then picks popup and
 * page-type layout; a final msg check picks closing, navigation, permission, session and script
 * actions.
 */
package app.store;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.webkit.WebView;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.config.AppUrls;
import app.data.MessageItem;
import app.filechooser.ActionRunnable;
import app.filechooser.ContactPermissionListener;
import app.filechooser.ProxyRetentionHandler;
import app.permission.CameraPermissionHelper;
import app.prefs.PrefHelper;
import app.util2.AppLog;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.UserSessionHelper;

import io.reactivex.functions.Consumer;

/**
 * Handles bus events for the store screen (action 0) and the main web screen (any other action).
 */
public final class StoreEventConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 for the store screen, any other value for the web screen.
     */
    public final int action;
    public final BaseActivity activity;

    public StoreEventConsumer(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // Recomputed on every web event, so any later event clears the flag again.
        boolean isCustomerCenterChat;
        switch (this.action) {
            case 0:
                final StoreMainActivity storeMainActivity = (StoreMainActivity) this.activity;
                final MessageItem event = (MessageItem) obj;
                String storeCode = StoreMainActivity.storeCode;
                storeMainActivity.getClass();
                if ("EVENT_ID_STORE_TAB_POSITION".equals(event.msg)) {
                    // The offset is the top section's height minus 70dp in pixels. For example,
                    // with a 600px top section at density 3, 70dp is 210px and the offset is 390.
                    storeMainActivity.binding.stickyLayout.smoothScrollToChildWithOffset(storeMainActivity.binding.lyTab, storeMainActivity.binding.lyTop.getHeight() - DisplayUtils.convertDpToPixel(storeMainActivity.mContext, 70));
                    // event.pos is the tab index to show.
                    storeMainActivity.binding.mainViewpager.setCurrentItem(event.pos);
                } else if ("EVENT_ID_CHANGE_LOGIN".equals(event.msg)) {
                    // A login change returns to the top, selects the first tab and reloads store
                    // data with false.
                    storeMainActivity.binding.stickyLayout.smoothScrollToChild(storeMainActivity.binding.lyTop);
                    storeMainActivity.binding.mainViewpager.setCurrentItem(0);
                    storeMainActivity.refreshStoreData(false);
                } else if ("EVENT_ID_STORE_SHOW_PROGRESS".equals(event.msg)) {
                    // isType acts as the show/hide switch for the progress dialog.
                    if (event.isType) {
                        storeMainActivity.showProgressDialog();
                    } else {
                        storeMainActivity.dismissProgressDialog();
                    }
                } else if ("EVENT_ID_INVALIDATE_STORE".equals(event.msg)) {
                    storeMainActivity.showInvalidStoreDialog();
                }
                return;
            default:
                MainWebActivity mainWebActivity = (MainWebActivity) this.activity;
                MessageItem messageItem = (MessageItem) obj;
                int i = MainWebActivity.DEFAULT_VALUE;
                mainWebActivity.getClass();
                // True only for this exact msg with isType false; every other event resets the
                // flag to false.
                if ("고객센터_상담하기".equals(messageItem.msg) && !messageItem.isType) {
                    isCustomerCenterChat = true;
                } else {
                    isCustomerCenterChat = false;
                }
                mainWebActivity.isCustomerCenterChat = isCustomerCenterChat;
                // These checks read the data field, not msg, and are skipped while the current URL
                // contains "/store/".
                if ("showActionBar".equalsIgnoreCase(messageItem.data) && !mainWebActivity.currentUrlContains("/store/")) {
                    mainWebActivity.binding.layoutFloating.setBottomVisible(messageItem.isType);
                    // Records the msg of the latest showActionBar event.
                    mainWebActivity.layerType = messageItem.msg;
                    if (messageItem.isType) {
                        // Recent products are loaded only when the bar is being shown.
                        mainWebActivity.binding.layoutFloating.loadHistoryPrd();
                    }
                } else if ("showHeader".equalsIgnoreCase(messageItem.data) && !mainWebActivity.currentUrlContains("/store/")) {
                    // Hiding the header locks further header updates; showing it unlocks them.
                    mainWebActivity.headerUpdateLocked = !messageItem.isType;
                    mainWebActivity.binding.mainHeaderView.setHeaderBase(messageItem.isType);
                    // headerBaseVisible is tracked only on my/page URLs.
                    if (NavigationUtils.isContainsUrl(mainWebActivity.currentUrl, "my/page")) {
                        mainWebActivity.headerBaseVisible = messageItem.isType;
                    }
                    // Compared case-insensitively and applied only when the header is being shown.
                    if ("subscription list".equalsIgnoreCase(messageItem.msg) && messageItem.isType) {
                        mainWebActivity.binding.mainHeaderView.setHeaderType(26);
                    }
                } else if ("showDimmed".equalsIgnoreCase(messageItem.data)) {
                    mainWebActivity.binding.mainHeaderView.setDimHeaderShow(messageItem.isType);
                    // One-shot: the first dim event after productDetailLoading is set shows the
                    // progress dialog and clears the flag, so later dim events do not show it
                    // again.
                    if (mainWebActivity.productDetailLoading) {
                        mainWebActivity.showProgressDialog();
                        mainWebActivity.productDetailLoading = false;
                    }
                } else if ("EVENT_ID_HEADER_COLOR".equals(messageItem.msg)) {
                    // Empty data is skipped, and so is any value that Color.parseColor cannot read.
                    if (!HangulUtils.isEmpty(messageItem.data)) {
                        try {
                            int headerColor = Color.parseColor(messageItem.data);
                            // Written only after parseColor succeeds, so it keeps the last
                            // readable colour string.
                            mainWebActivity.statusBarState = messageItem.data;
                            GlobalApplication.setStatusBarColor((Activity) mainWebActivity.mContext, headerColor);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                } else if ("EVENT_ID_BACKGROUND".equals(messageItem.msg)) {
                    mainWebActivity.isBackJsPending = true;
                }
                // This check runs whatever the data branch above did. So one item can trigger
                // both, e.g. data "showDimmed" with msg EVENT_ID_CHANGE_LAYER_POPUP_TYPE sets the
                // dim header twice.
                String msg = messageItem.msg;
                if ("webview_dim_header".equals(msg)) {
                    mainWebActivity.binding.mainHeaderView.setDimHeaderShow(messageItem.isType);
                } else if ("EVENT_ID_CHANGE_LAYER_POPUP_TYPE".equals(msg)) {
                    mainWebActivity.binding.mainHeaderView.setDimHeaderShow(messageItem.isType);
                    if (mainWebActivity.productDetailLoading) {
                        mainWebActivity.showProgressDialog();
                        mainWebActivity.productDetailLoading = false;
                    }
                    // The bottom bar is set opposite to isType only on bottom-bar pages, and the
                    // three listed profile and shipping paths are left unchanged.
                    boolean isFloatingBarPage = MainWebActivity.isBottomBarPage(mainWebActivity.currentUrl);
                    if (isFloatingBarPage && !NavigationUtils.isContainsUrl(mainWebActivity.currentUrl, "/my/page/onlineOrderShipping") && !NavigationUtils.isContainsUrl(mainWebActivity.currentUrl, "/my/page/info/beautyProfile") && !NavigationUtils.isContainsUrl(mainWebActivity.currentUrl, "/smartBeauty/beautyProfile")) {
                        mainWebActivity.binding.layoutFloating.setBottomVisible(!messageItem.isType);
                    }
                } else if ("EVENT_ID_CHANGE_WEB_PAGE_TYPE".equals(msg)) {
                    if ("skinFinderResult".equalsIgnoreCase(messageItem.data)) {
                        mainWebActivity.binding.mainHeaderView.setHeaderType(26);
                        mainWebActivity.binding.layoutFloating.setBottomVisible(true);
                    }
                } else if ("EVENT_ID_CHANGE_WEB_POPUP_TYPE".equals(msg)) {
                    // The dim header is cleared for every popup event before the URL-specific
                    // cases run.
                    mainWebActivity.binding.mainHeaderView.setDimHeaderShow(false);
                    if (mainWebActivity.currentUrlContains("/my/page/info/myPouch") || mainWebActivity.currentUrlContains("/my/page/info/beautyPoint") || mainWebActivity.currentUrlContains("/my/page/coupon")) {
                        mainWebActivity.binding.mainHeaderView.setDimHeaderShow(false);
                        // On pouch, point and coupon pages, an open popup (isType true) hides both
                        // header and floating bar, and closing it shows them again.
                        mainWebActivity.binding.mainHeaderView.setHeaderBase(!messageItem.isType);
                        mainWebActivity.binding.layoutFloating.setBottomVisible(!messageItem.isType);
                    } else if (mainWebActivity.currentUrlContains("/smartBeauty/skinFinder") || mainWebActivity.currentUrlContains("/smartBeauty/colorFinder") || mainWebActivity.currentUrlContains("/smartBeauty/shadeFinder") || mainWebActivity.currentUrlContains("/my/page/onlineOrderShipping")) {
                        mainWebActivity.binding.mainHeaderView.setDimHeaderShow(false);
                        // On finder and shipping pages the floating bar stays hidden either way,
                        // and only the header type follows isType.
                        mainWebActivity.binding.layoutFloating.setBottomVisible(false);
                        if (messageItem.isType) {
                            mainWebActivity.binding.mainHeaderView.setHeaderType(19);
                        } else {
                            mainWebActivity.binding.mainHeaderView.setHeaderType(26);
                        }
                    } else if (mainWebActivity.currentUrlContains("/product/detail")) {
                        mainWebActivity.binding.mainHeaderView.setDimHeaderShow(false);
                        mainWebActivity.binding.layoutFloating.setBottomVisible(false);
                    }
                }
                // Close and move_tab both finish the activity. Every other msg falls through the
                // chain below, where at most one branch matches.
                if (!"ACTION_CLOSE_WEBVIEW".equals(messageItem.msg) && !"move_tab".equals(messageItem.msg)) {
                    if ("EVENT_ID_CHANGE_LOGIN".equals(messageItem.msg)) {
                        // Re-reads the stored login flag and marks the page for reloading on
                        // resume, not immediately.
                        mainWebActivity.isLoggedIn = PrefHelper.getBooleanPref(mainWebActivity.mContext, "is_login", false);
                        mainWebActivity.reloadOnResume = true;
                    } else if ("EVENT_ID_WEBVIEW_GO_BACK_PAGE".equals(messageItem.msg)) {
                        // Goes back in WebView history when possible. Otherwise it calls
                        // closeWebChat in the page, then runs ActionRunnable action 1 after 300 ms
                        // so the script has time to run first.
                        if (mainWebActivity.binding.webMainWebView.canGoBack()) {
                            mainWebActivity.binding.webMainWebView.goBack();
                        } else {
                            mainWebActivity.binding.webMainWebView.loadUrl("javascript:closeWebChat()");
                            new Handler().postDelayed(new ActionRunnable(mainWebActivity, 1), 300);
                        }
                    } else if ("EVENT_ID_CHANGE_CART_COUNT".equals(messageItem.msg)) {
                        mainWebActivity.binding.mainHeaderView.refreshHeaderCartBadgeCount();
                    } else if ("EVENT_ID_WEB_LOGOUT".equals(messageItem.msg)) {
                        UserSessionHelper.setLogout(mainWebActivity.mContext);
                    } else if ("EVENT_ID_CHANGE_HEADER_SINGLE_TITLE".equals(messageItem.msg)) {
                        mainWebActivity.titleType = 17;
                    } else if ("change_header_type".equals(messageItem.msg)) {
                        mainWebActivity.binding.mainHeaderView.setPrdDetailStatusChange(messageItem.data, messageItem.isType, mainWebActivity.currentUrl);
                    } else if ("EVENT_ID_SHOW_PROGRESS_WEBVIEW".equals(messageItem.msg)) {
                        mainWebActivity.binding.mainHeaderView.setDimHeaderShow(false);
                        if (messageItem.isType) {
                            mainWebActivity.showProgressDialog();
                        } else {
                            mainWebActivity.dismissProgressDialog();
                        }
                    } else if ("EVENT_ID_WEBVIEW_REQUEST_PERMISSION".equals(messageItem.msg) || "EVENT_ID_WEBVIEW_REQUEST_PERMISSION_SMART_BEAUTY".equals(messageItem.msg)) {
                        String permissionMsg = messageItem.msg;
                        // The URL prefix check and the smart-beauty variant flag are computed
                        // separately and passed to the camera permission check and its result
                        // handler.
                        boolean startsWith = mainWebActivity.getUrl().startsWith(AppUrls.CHK_URL_RENBEMEX);
                        boolean equals = "EVENT_ID_WEBVIEW_REQUEST_PERMISSION_SMART_BEAUTY".equals(permissionMsg);
                        CameraPermissionHelper.checkCameraPermission(mainWebActivity, startsWith, new ProxyRetentionHandler(mainWebActivity, equals));
                    } else if ("EVENT_ID_WEBVIEW_CLOSE_FAIL_WINDOW".equals(messageItem.msg)) {
                        mainWebActivity.binding.webMainWebView.reload();
                    } else if ("EVENT_ID_SCREEN_SCROLL_TOP".equals(messageItem.msg)) {
                        ((Activity) mainWebActivity.mContext).runOnUiThread(new ActionRunnable(mainWebActivity, 2));
                    } else if ("onForeground".equals(messageItem.msg)) {
                        String tag = mainWebActivity.TAG;
                        AppLog.e(tag, "ONFOREGROUND");
                        // A token request, preceded by the progress dialog, runs only for a
                        // logged-in user.
                        if (mainWebActivity.isLoggedIn) {
                            mainWebActivity.showProgressDialog();
                            mainWebActivity.requestAccessToken(null);
                        }
                    } else if ("EVENT_ID_CLOSE_NEW_WEBVIEW".equals(messageItem.msg)) {
                        WebView webView = mainWebActivity.popupWebView;
                        if (webView != null) {
                            webView.loadUrl("javascript:window.close()");
                            // Cleared after closing, so a repeated close event finds null and does
                            // nothing.
                            mainWebActivity.popupWebView = null;
                        }
                    } else if ("EVENT_ID_PIP_OFF".equalsIgnoreCase(messageItem.msg)) {
                        try {
                            // Any exception from the script call is swallowed.
                            mainWebActivity.binding.webMainWebView.evaluateJavascript("window.closePIPMode();", null);
                        } catch (Exception ignored) {
                        }
                    } else if ("EVENT_ID_OPEN_CONTACT".equalsIgnoreCase(messageItem.msg)) {
                        CameraPermissionHelper.checkContactPermission(mainWebActivity, new ContactPermissionListener(mainWebActivity));
                    } else if ("EVENT_ID_SAVE_FILE".equalsIgnoreCase(messageItem.msg)) {
                        // data is passed through unchanged as the save target.
                        mainWebActivity.saveLocalDirectory(mainWebActivity.mContext, messageItem.data);
                    } else if ("EVENT_ID_LOAD_URL".equalsIgnoreCase(messageItem.msg)) {
                        mainWebActivity.loadUrl(messageItem.data);
                    }
                } else {
                    // Reached for ACTION_CLOSE_WEBVIEW and move_tab.
                    mainWebActivity.finish();
                }
                return;
        }
    }
}
