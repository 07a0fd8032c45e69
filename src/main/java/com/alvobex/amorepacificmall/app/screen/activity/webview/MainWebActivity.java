/*
 * Runs a shopping site inside one main WebView, with a native header, a floating bottom bar, and a
 * popup WebView for pages that open new windows. initData takes the start URL from the launching
 * intent and wires the views and clients. loadUrl then normalizes that URL and, for logged-in
 * users, refreshes the access token before loadPostUrl and loadDirectUrl load it.
 * MainWebViewClient keeps currentUrl in step with navigation, sets header and bottom-bar
 * visibility per URL, and turns custom schemes into app launches, login handling or install
 * prompts. Back presses go through onBackPressed, handleBackForwardList and
 * findLoginPrevPageIndex, which read the WebView history to skip login and completion pages.
 * Lifecycle callbacks, both clients and the back logic all read and write shared fields such as
 * currentUrl, isLoggedIn, returnUrl, reloadOnResume, headerUpdateLocked and popupWebView, so the
 * points where these are reset matter.
 */
package com.alvobex.amorepacificmall.app.screen.activity.webview;

import app.filechooser.ActionRunnable;
import app.filechooser.BlobDownloadListener;
import app.filechooser.CartCallbacks;
import app.filechooser.ExitDownloadListener;
import app.filechooser.FileChooser;
import app.filechooser.FileChooserHandler;
import app.filechooser.ImageUploadHelper;
import app.filechooser.LoginHandler;
import app.filechooser.PaymentCancelListener;
import app.filechooser.WebPermissionListener;
import app.filechooser.WebViewCallbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.filter.listener.FinishListener;
import app.filter.listener.FloatingListener;
import app.filter.listener.HeaderClickListener;
import app.filter.listener.HeaderScrollStateListener;

import com.garnolor.mvvm.base.BaseActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;
import com.alvobex.amorepacificmall.app.screen.view.dialog.CommonDlgAct;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.util2.AppLog;
import app.util2.CartManager;
import app.util2.CommonUtil;
import app.util2.HangulUtils;
import app.util2.TokenManager;
import app.util2.UserSessionHelper;
import app.util2.WebViewUtils;

import app.permission.CameraPermissionHelper;
import app.prefs.PrefHelper;
import app.di.ContextUtils;
import app.di.ImqaSetup;
import app.data.Disposables;
import app.data.EventBus;
import app.data.MessageItem;
import app.config.AppUrls;
import app.callback.DialogResultClickListener;
import app.binding.ActivityWebviewBinding;
import app.store.StoreEventConsumer;
import app.scheduling.PipWindowHolder;
import analytics.tracking.AnalyticsTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * The gesture callbacks from GestureDetector.OnGestureListener either do nothing or return false,
 * so no touch event is consumed here. The header, floating and finish listeners route user actions
 * from the native chrome back into the WebView navigation logic below.
 */
public class MainWebActivity extends BaseActivity
        implements HeaderClickListener, HeaderScrollStateListener, FloatingListener, GestureDetector.OnGestureListener, FinishListener {

    /**
     * Copied into the local titleMode variables in the client callbacks. Those locals are not read
     * afterwards.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Intent extra holding the header type. initData falls back to 19 when the extra is absent,
     * and the header base is hidden exactly when the value is 19.
     */
    private static final String INTENT_PARAM_TITLE_TYPE = "title_type";

    /**
     * When true, the next back press is handed to the page's window.androidOnBackPressed() and the
     * flag is cleared. That press does nothing else, so the page decides what happens.
     */
    public boolean isBackJsPending;
    public ActivityWebviewBinding binding;
    /**
     * Tracks the page the main WebView is on. doUpdateVisitedHistory and onPageStarted overwrite
     * it (onPageStarted skips about:blank). Most URL checks go through currentUrlContains, which
     * reads this field.
     */
    public String currentUrl;
    public int titleType;
    /**
     * Cleared on every onPageStarted. onResume paints the status bar white whenever it is empty,
     * except on the store home page, which gets a dark colour.
     */
    public String statusBarState = "";
    /**
     * Target to return to after login or sign-up. It is decoded from the intent extra or cut out
     * of the start URL's returnUrl= parameter. The back-press branches that use it clear it to "",
     * so it is used at most once.
     */
    public String returnUrl;
    /**
     * Cached copy of the "is_login" preference. It is re-read in initParam, goMain, onBackPressed,
     * onResume and the product-detail branch of initData. loadUrl uses it to choose between a
     * token refresh and a direct load.
     */
    public boolean isLoggedIn;
    /**
     * Lets the user-agent version check in onPageStarted run only on the first page start of this
     * activity.
     */
    public boolean firstLoad = true;
    /**
     * One-shot flag. onResume reloads the page when the user is logged in and only clears the flag
     * when logged out. shouldOverrideUrlLoading consumes it to reroute pouch and store-home links
     * through requestAccessToken.
     */
    public boolean reloadOnResume = false;
    /**
     * Set by onLoadResource when a product detail page fetches its loading animation or buy-now
     * resource. It is not cleared in the code shown here.
     */
    public boolean productDetailLoading = false;
    /**
     * While true, updateHeaderForUrl leaves the header base and type untouched but still passes
     * the URL to the header. It is cleared on back press, onRestart, onPageFinished and
     * onCreateWindow.
     */
    public boolean headerUpdateLocked = false;
    /**
     * Only consulted for my/page URLs. A false value hides the header once and is then reset to
     * true, so the following my/page load shows the header again.
     */
    public boolean headerBaseVisible = true;
    /**
     * When set, finish() plays a slide-down exit animation once and then clears the flag. initData
     * sets it for the OAuth authorize start URL.
     */
    public boolean slideOutOnFinish = false;
    public final String authLogPrefix = "[회원가입.인증]";
    /**
     * Previous navigation target. onRestart uses it to reload the cart after a brand detail page,
     * and finish() blanks it.
     */
    public String lastUrl;
    /**
     * One-shot suppression of the bottom-bar update in onResume. It is reset to false on every
     * resume whether or not it was used.
     */
    public boolean skipBottomBarUpdate = false;
    /** Set while the page is the customer centre chat (StoreEventConsumer). */
    public boolean isCustomerCenterChat;

    public static boolean  isBottomBarPage(String url) {
        try {
            url = CommonUtil.originUrl(url);
            ArrayList<String> bottomBarUrlList = new ArrayList<>();
            bottomBarUrlList.add("/my/page/info/myPouch");
            bottomBarUrlList.add("/my/page/info/beautyPoint");
            bottomBarUrlList.add("/my/page/myGiftCardList");
            bottomBarUrlList.add("/my/page/coupon");
            bottomBarUrlList.add("/my/page/myDepositList");
            bottomBarUrlList.add("/my/page/myDepositManagementList");
            bottomBarUrlList.add("/my/page/onlineOrderShipping");
            bottomBarUrlList.add("/my/page/onlineOrderShipping");
            bottomBarUrlList.add("/my/page/onlineOrderCancel");
            bottomBarUrlList.add("/my/page/myReviewList");
            bottomBarUrlList.add("/my/page/ship/address");
            bottomBarUrlList.add("/my/page/myInquiryList");
            bottomBarUrlList.add(AppUrls.URL_NOTICE);
            bottomBarUrlList.add(AppUrls.URL_NOTICE_VIEW);
            bottomBarUrlList.add(AppUrls.URL_EMPLOYEE_SERVICE_AUTH);
            bottomBarUrlList.add("/smartBeauty/skinFinderResult");
            bottomBarUrlList.add("/my/page/info/beautyProfile");
            bottomBarUrlList.add("/smartBeauty/beautyProfile");
            bottomBarUrlList.add("/cs/customerCenter");
            bottomBarUrlList.add("/display/vipLounge?displayMenuId=vipLounge");
            bottomBarUrlList.add("/display/event_detail");
            bottomBarUrlList.add("/my/page/subscription");
            bottomBarUrlList.add("/kr/ko/cs/faq");
            bottomBarUrlList.add("/search/main?brandSn=");
            bottomBarUrlList.add("brand.shop.example");
            bottomBarUrlList.add("/display/brand/detail?brandSn=");
            bottomBarUrlList.add("/display/brand/detail");
            bottomBarUrlList.add("community/display/main");
            for(String str : bottomBarUrlList) {
                if (url.contains(str)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Appends the access token to the URL.
     */
    public static String appendAccessToken(String url) {
        // Always joins with "&", so the URL is expected to carry a query already. A token "a+b" is
        // URL-encoded to "a%2Bb". If encoding throws, the exception is recorded in Crashlytics and
        // the raw token is appended instead.
        try {
            return url + "&token=" + URLEncoder.encode(GlobalVariable.getAccessToken(), "UTF-8");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return url + "&token=" + GlobalVariable.getAccessToken();
        }
    }

    /**
     * Reports whether the main WebView has history to go back to. Any exception, including a
     * binding that does not exist yet, yields false.
     */
    public boolean checkCanGoBack() {
        boolean retVal = false;
        try {
            if (binding.webMainWebView.canGoBack()) {
                retVal = true;
            }
        } catch (Exception e) {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Every plain finish reports RESULT_OK to the caller. overridePendingTransition must run after
     * super.finish() to replace the exit animation. The slide flag is cleared so the animation is
     * applied once only.
     */
    @Override
    public void finish() {
        AppLog.e(TAG, "finish");
        setResult(RESULT_OK);
        super.finish();
        lastUrl ="";
        if (slideOutOnFinish) {
            overridePendingTransition(R.anim.ani_hold, R.anim.slide_up_to_down_out_not_alpha);
            slideOutOnFinish = false;
        }
    }
    /**
     * Never returns null; an empty or null currentUrl becomes "".
     */
    public String getUrl() {
        if (HangulUtils.isEmpty(currentUrl)) {
            return "";
        }
        return currentUrl;
    }


    /**
     * Returns the history entry just before the current one, or "" when the current entry is the
     * first. For example, with three entries and current index 2, it returns the URL at index 1.
     */
    public String getWebHistory() {
        String webHistoryUrl = "";
        WebBackForwardList webBackForwardList = binding.webMainWebView.copyBackForwardList();
        int currentIndex = webBackForwardList.getCurrentIndex();
        if (webBackForwardList.getSize() > 1 && currentIndex - 1>= 0 ) {
            WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(currentIndex - 1);
            webHistoryUrl = webHistoryItem.getUrl();
        }
        AppLog.e(TAG, "getWebHistory : " + webHistoryUrl);
        return webHistoryUrl;
    }

    /**
     * Builds a query string that starts with "?", carrying fixed app flags, the API and app
     * version and the device id. When the "is_login" preference is true, it also adds the stored
     * login key and type when they are non-empty. Values are appended unencoded. Callers that
     * already have a query must turn the leading "?" into "&", as onActivityResult does.
     */
    public String goMain() {
        String url = "";
        String androidId = CommonUtil.getDeviceId();
        StringBuffer sbParam = new StringBuffer();
        sbParam.append("?i_sFlagApp=" + "Y");
        sbParam.append("&i_sFlagAppNew=Y");
        sbParam.append("&i_sApiVersion=v3");
        sbParam.append("&i_sAppVersion=6.4.14");
        sbParam.append("&i_sMobileOs=AND");
        sbParam.append("&i_sDeviceNum=" + androidId);
        isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false );
        String loginKey = "";
        String loginType = "";
        if (isLoggedIn) {
            loginKey = PrefHelper.getStringPref(this, "loginKey");
            loginType = PrefHelper.getStringPref(this, "LOGIN_TYPE");
        }
        if (!TextUtils.isEmpty(loginKey)) {
            sbParam.append("&i_sLoginKey=" + loginKey);
        }
        if (!TextUtils.isEmpty(loginType)) {
            sbParam.append("&i_sLoginType=" + loginType);
        }
        url = sbParam.toString();
        return url;
    }

    /**
     * The binding is created here, and initData and every later method depend on it.
     */
    @Override
    public void initContentView() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
    }

    /**
     * The start URL can make the activity finish before any view or client is configured, so the
     * early returns must stay ahead of the WebView setup. The order afterwards also matters:
     * clients and settings are installed before the first loadUrl.
     */
    @Override
    public void initData() {
        super.initData();

        if (getIntent() != null) {
            // 19 is the default header type. setHeaderBase(titleType != 19) below hides the header
            // base for it.
            titleType = getIntent().getIntExtra(INTENT_PARAM_TITLE_TYPE, 19);
            currentUrl = getIntent().getStringExtra("url");

            //returnUrl
            returnUrl = getIntent().getStringExtra("returnUrl");
            if (!HangulUtils.isEmpty(returnUrl)) {
                try {
                    returnUrl = URLDecoder.decode(returnUrl, "UTF-8");
                } catch (Exception e) {

                }
            }
        }

        // Without a URL there is nothing to load. The return keeps the rest of setup from running
        // on an activity that is already finishing.
        if (HangulUtils.isEmpty(currentUrl)) {
            //현재 url값이 없을시 웹뷰를 진행할 수 없어 finish 호출
            finish();
            return;
        }

        //====================================================================
        //이벤트 디테일 페이지에서 planDisplaySn 이 없고 utm_medium 이 apppush 인 경우 Activity 를 종료.
        if (NavigationUtils.isContainsUrl(currentUrl, "/display/event_detail")) {
            // An event detail link opened from an app push with no planDisplaySn ends the activity
            // immediately.
            Uri uri = Uri.parse(currentUrl);
            String plan_display_sn = uri.getQueryParameter("planDisplaySn");
            String utm_medium = uri.getQueryParameter("utm_medium");

            if (HangulUtils.isEmpty(plan_display_sn) && "apppush".equals(utm_medium)) {
                finish();
                return;
            }
        }
        //====================================================================

        //returnUrl 전달된 경우
        if (HangulUtils.isEmpty(returnUrl)) {
            // Takes everything after the first "returnUrl=", including any parameters that follow
            // it, then URL-decodes it. For example,
            // "...login?returnUrl=%2Forder%2Freception%3Fa%3D1" gives "/order/reception?a=1". Only
            // the reception, store home and pouch paths are kept as returnUrl.
            if (currentUrl.contains("returnUrl=")) {
                String returnUrlStr = currentUrl;
                returnUrlStr =
                        returnUrlStr.substring(
                                returnUrlStr.indexOf("returnUrl=") + "returnUrl=".length());

                try {
                    returnUrlStr = URLDecoder.decode(returnUrlStr, "UTF-8");
                } catch (Exception e) {

                }

                if (NavigationUtils.isContainsUrl(returnUrlStr, "/order/reception")
                        || NavigationUtils.isContainsUrl(returnUrlStr, "/store/my/home")
                        || NavigationUtils.isContainsUrl(returnUrlStr, "/my/page/info/myPouch")) {
                    returnUrl = returnUrlStr;
                } else if (NavigationUtils.isContainsUrl(currentUrl, "auth.corp.example/oauth2/authorize")) {
                    //SNS 로그인 or 회원가입 인 경우에는 슬라이드 나가는 처리로 분기
                    slideOutOnFinish = true;
                }
            }
        }

        // Connects the floating layout to the WebView scroll so it can react to scrolling, and
        // hides the scroll-to-top button until it is needed.
        binding.layoutFloating.setFloatingScrollListener(this, binding.webMainWebView);
        binding.layoutFloating.setFloatingClickListener(this);
        binding.layoutFloating.setVisibleTopBtn(false);

        binding.mainHeaderView.setHeaderType(titleType);
        binding.mainHeaderView.setOnHeaderViewClickListener(this);
        binding.mainHeaderView.refreshHeaderCartBadgeCount();


        //상품상세 비회원 장바구니 Sn 추가
        if (!HangulUtils.isEmpty(currentUrl) && currentUrlContains("/product/detail?")) {
            isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false );
            if (!isLoggedIn) {
                if(!currentUrlContains("&cartSn")) {
                    long cartSn = PrefHelper.getLongPref(mContext, "cart_sn", -1L);
                    currentUrl = currentUrl + "&cartSn=" + cartSn + "&cartNonmemberKey=" + GlobalVariable.getNonmemberCartId();
                }
            }
        }

        // The header base is hidden only for the default header type 19.
        binding.mainHeaderView.setHeaderBase(titleType != 19);

        binding.webMainWebView.setWebViewClient(new MainWebViewClient());
        binding.webMainWebView.setWebChromeClient(new MainWebChromeClient());
        binding.webMainWebView.setHorizontalScrollBarEnabled(false);
        binding.webMainWebView.setVerticalScrollBarEnabled(false);
        binding.webMainWebView.setLongClickable(false);
        // Downloads started by the page go to BlobDownloadListener rather than the default WebView
        // handling.
        binding.webMainWebView.setDownloadListener(new BlobDownloadListener(this, 2));

        // JavaScript interfaces added with addJavascriptInterface apply from the next page load
        // on, so they are set up before the first loadUrl.
        webviewSetting(binding.webMainWebView);
        binding.webMainWebView.setOnScrollChangedCallback(new WebViewCallbacks(this));
        loadUrl(currentUrl);
        lastUrl = currentUrl;
    }

    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void initParam() {
        super.initParam();

        AppLog.d(TAG, "===============================================================================");
        AppLog.d(TAG, "onCreateView");
        AppLog.d(TAG, "===============================================================================");

        try {
            PrefHelper.setBooleanPref(mContext, "is_login_change_status", false);
            isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false);
            firstLoad = true;

            mainHandler = new Handler(MainWebActivity.this.getMainLooper());

            fileChooser = new FileChooser(this);
            fileChooserHandler = new FileChooserHandler(this);

            // The launcher's results go to WebViewCallbacks. The contact picker in
            // onRequestPermissionsResult launches through it.
            if (activityResultLauncher == null) {
                activityResultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new WebViewCallbacks(this));
            }

            if (downloadReceiver != null) {
                registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        } catch (Exception ignored) {
        }
    }

    //메인 Url 로딩
    public final void loadPostUrl(String url) {
        try {
            if (!HangulUtils.isEmpty(url)) {
                if (binding != null) {
                    if (NavigationUtils.isContainsUrl(url, "https://chatbot.corp.example/service/#/shop")) {
                        loadDirectUrl(appendAccessToken(url));
                    } else {
                        loadDirectUrl(url);
                    }
                }

                CartManager.updateCartNumber(mContext, new CartCallbacks(this));
            } else {
                dismissProgressDialog();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 웹뷰 중계 함수
     *
     * @param url
     */
    public void loadUrl(String url) {
        showProgressDialog();

        //url의 값이 없을 경우는 리턴
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Any URL that does not contain "http" is treated as a site path. For example,
        // "/my/page/coupon" becomes BASE_WEB_URL + "/my/page/coupon".
        if (!NavigationUtils.isContainsUrl(url, "http")) {
            url = AppUrls.BASE_WEB_URL + url;
        }

        //url의 값이 잘못될경우 정상적인 값으로 변환
        if (url.contains("/kr/ko/kr/ko")) {
            url = url.replace("/kr/ko/kr/ko", "/kr/ko");
        }

        if (NavigationUtils.isContainsUrl(url, ".shop.example/kr/ko")) {
            url = url.replace("//m", "//www");
        }

        WebViewCallbacks webViewCallbacks = new WebViewCallbacks(MainWebActivity.this);
        //페이지가 컬러파인더/셰이드파인더/스킨파인더 경우
        if (url.equals(AppUrls.URL_COLOR_FINDER)
                || url.equals(AppUrls.URL_SHADE_FINDER)
                || url.equals(AppUrls.URL_SKIN_FINDER)) {
            // The three finder pages need the camera. The check runs while loading continues, and
            // only a non-zero status from the helper triggers webViewCallbacks.onFinish().
            CameraPermissionHelper.checkCameraPermission(this, url.startsWith(AppUrls.CHK_URL_RENBEMEX),
                    status -> { if (status != 0) webViewCallbacks.onFinish(); });
        }

        //네이버 광고코드 설정
        String naverAdParam = PrefHelper.getStringPref("naver_ad_param");
        if (!HangulUtils.isEmpty(naverAdParam)) {

            if (url.contains("?")) {
                url = url + "&" + naverAdParam;
            } else {
                url = url + "?" + naverAdParam;
            }

            PrefHelper.clearPref(mContext, "naver_ad_param");
        }

        try {
            // Logged-in users go through requestAccessToken, which loads the page whether or not
            // the refresh succeeds. Guests load directly, and when the current page is the OAuth
            // authorize page the picture-in-picture window is closed first. That check looks at
            // currentUrl, not the URL being loaded.
            if (isLoggedIn) {//회원 일 경우
                requestAccessToken(url);
            } else {//비회원일 경우
                if (currentUrlContains("auth.corp.example/oauth2/authorize")) {
                    PipUtils.closePIP();
                }
                loadPostUrl(url);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 로그인 관련 페이지를 건너뛰어 돌아갈 히스토리 수를 구한다.
     */
    public final int findLoginPrevPageIndex() {
        int pageIndex = 0;

        try {
            WebBackForwardList webBackForwardList = binding.webMainWebView.copyBackForwardList();
            int totalSize = webBackForwardList.getSize();
            AppLog.e(TAG, "findLoginPrevPageIndex totalSize : " + totalSize);

            if (totalSize > 1 ) {
                // GET LAST INDEX
                int start = totalSize - 2;
                for (int i = start; i >= 0; i--) {
                    WebHistoryItem item = webBackForwardList.getItemAtIndex(i);
                    String pageUrl = item.getUrl();
                    AppLog.e(TAG, "findLoginPrevPageIndex pageUrl : " + pageUrl);
                    //로그인상태 이고 로그인 관련 페이지인 경우만 건너뜀

                    if (isLoggedIn && (NavigationUtils.isContainsUrl(pageUrl, "login/step") || NavigationUtils.isContainsUrl(pageUrl, "auth-agent.shop.example/oauth2client?")
                            || NavigationUtils.isContainsUrl(pageUrl, "appleid.apple.com/auth/authorize") || NavigationUtils.isContainsUrl(pageUrl, "auth.corp.example/auth/authenticated/sns/kakao")
                            || NavigationUtils.isContainsUrl(pageUrl, "logins.daum.net/accounts/kakaossotokenlogin.do")|| NavigationUtils.isContainsUrl(pageUrl, "auth.corp.example/auth/sns/auth/kakao?channelCd=031")
                            || NavigationUtils.isContainsUrl(pageUrl, "nid.naver.com/oauth2.0/authorize") || NavigationUtils.isContainsUrl(pageUrl, "auth/mgmt/pwdstatus")
                            || NavigationUtils.isContainsUrl(pageUrl, "auth/mgmt/pwdstatus-next") || NavigationUtils.isContainsUrl(pageUrl, "auth/mgmt/detail"))) {
                        pageIndex++;
                    } else {
                        break;
                    }
                }
            }

            // If every earlier entry is a login page, there is nothing to return to, so 0 is
            // returned and callers finish the activity. For example, [login/step, login/step,
            // current] counts 2, which equals size - 1, so the result becomes 0. Exceptions also
            // yield 0.
            if (totalSize - 1 == pageIndex) {
                pageIndex = 0;
            }
        } catch (Exception e) {
            return 0;
        }
        return pageIndex;
    }

    /**
     * Builds, without showing, a dialog for a payment app that is not installed. The card code
     * selects both the display name and the app store URL from the two tables. Installing opens
     * the store, and cancelling shows a cancellation toast and ends the activity. The progress
     * dialog is dismissed first so it does not cover the prompt.
     */
    public final AlertDialog createCardAppInstallDialog(String cardCode) {
        dismissProgressDialog();

        Hashtable<String, String> appName = new Hashtable<String, String>();
        Hashtable<String, String> installUrl = new Hashtable<String, String>();
        appName.put("HYUNDAE", "현대 앱카드");
        appName.put("SAMSUNG", "삼성 앱카드");
        appName.put("LOTTE", "롯데 모바일결제");
        appName.put("LOTTEAPPCARD", "롯데 앱카드");
        appName.put("SHINHAN", "신한 앱카드");
        appName.put("KB", "국민 앱카드");
        appName.put("HANASK", "하나SK 통합안심클릭");
        appName.put("TOSS", "토스");
        appName.put("liiv", "리브 Next");
        appName.put("KBSTARBANKING", "KB 스타뱅킹");
        appName.put("MONIMOPAY", "모니모페이");

        //앱 설치 URL
        installUrl.put("HYUNDAE", "market://details?id=com.hyundaicard.appcard");
        installUrl.put("SAMSUNG", "market://details?id=kr.co.samsungcard.mpocket");
        installUrl.put("LOTTE", "market://details?id=com.lotte.lottesmartpay");
        installUrl.put("LOTTEAPPCARD", "market://details?id=com.lcacApp");
        installUrl.put("SHINHAN", "market://details?id=com.shcard.smartpay");
        installUrl.put("KB", "market://details?id=com.kbcard.cxh.appcard");
        installUrl.put("HANASK", "market://details?id=com.ilk.visa3d");
        installUrl.put("TOSS", "market://details?id=viva.republica.toss");
        installUrl.put("liiv", "market://details?id=com.kbstar.reboot");
        installUrl.put("KBSTARBANKING", "market://details?id=com.kbstar.kbbank");
        installUrl.put("MONIMOPAY", "market://details?id=net.ib.android.smcard");

        AlertDialog dialog =
                new AlertDialog.Builder(mContext)
                        .setMessage(
                                appName.get(cardCode)
                                        + " 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.")
                        .setPositiveButton(
                                "설치",
                                new DialogInterface.OnClickListener() {
                                    // Opens the store listing for the code. If no activity handles
                                    // the store URL, a toast is shown and the activity stays open.
                                    public void onClick(DialogInterface dialog, int which) {
                                        Context context = MainWebActivity.this;
                                        Uri uri = Uri.parse(installUrl.get(cardCode));
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                        Log.d("<INIPAYMOBILE>", "Call : " + uri.toString());

                                        try {
                                            context.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(
                                                    context,
                                                    appName.get(cardCode) + "설치 url이 올바르지 않습니다",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        .setNegativeButton(
                                "취소",
                                new DialogInterface.OnClickListener() {
                                    // Cancelling the install ends the whole activity, which
                                    // abandons the payment flow hosted in it.
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(
                                                MainWebActivity.this, "(-1)결제를 취소 하셨습니다.", Toast.LENGTH_SHORT)
                                                .show();
                                        MainWebActivity.this.finish();
                                    }
                                })
                        .create();

        return dialog;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dispatched by request code. Code 101 is flagged first so that onRestart and
        // onResume skip their refresh work when returning from the photo picker.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            //사진 선택 후 복귀 시 onResume 처리를 건너뛰기 위해 표시
            isChooserPictureCall = true;
        }

        // For these three codes, a successful result reloads the current page. Any other result
        // leaves it untouched.
        if ((requestCode == 1006) || (requestCode ==1007) || (requestCode == 1005)) {
            if (resultCode == RESULT_OK) {
                binding.webMainWebView.reload();
            }
        }
        // Code 1 passes the gallery pick to the page. Code 100 reruns the full loadUrl pipeline on
        // the WebView's current URL. Code 102 with result 10 opens the category shop page.
        if (requestCode == 1) {
            onResultJsGalleryOpen(resultCode, data);
        } else if (requestCode == 100) {
            loadUrl(binding.webMainWebView.getUrl());
        } else if (requestCode == 102) {
            if (resultCode == 10) {
                StringBuffer htmlPageUrl = new StringBuffer();
                htmlPageUrl.append(AppUrls.SHOP_URL);
                htmlPageUrl.append("?i_sFlagCategory=Y&");

                // The base URL always contains "?", so goMain's leading "?" becomes "&" and its
                // parameters join the existing query. String.replace changes every "?" in the
                // string, not only the first.
                String param = goMain();
                if (htmlPageUrl.toString().contains("?")) {
                    param = param.replace("?", "&");
                }
                htmlPageUrl.append(param);
                binding.webMainWebView.loadUrl(htmlPageUrl.toString());
            }
        }

        // Uses the same test as onShowFileChooser, so each result returns to the chooser that was
        // opened: code 109 to the multi-file handler, code 101 to the single chooser. The return
        // keeps a multi-file result from also being fed to the single chooser.
        if (requestCode == 101 || requestCode == 109) {
            try {
                if (ContextUtils.isDevMultiFile() && FileChooser.isCustomFileUploader(getUrl())) {
                    if (fileChooserHandler != null) {
                        fileChooserHandler.onActivityResultMultiFileSelector(resultCode, data);
                    }
                    return;
                }
                if (fileChooser != null) {
                    fileChooser.onActivityResultImageReady(resultCode, data);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false);
        headerUpdateLocked = false;

        // The page asked to handle back itself. It gets one call and the press ends here.
        if (isBackJsPending) {
            binding.webMainWebView.evaluateJavascript("window.androidOnBackPressed();", null);
            isBackJsPending = false;
            return;
        }
        try {
            // An open popup is closed by script, and the reference is dropped. Its tag holds the
            // main page URL captured when the popup started loading. Some opener pages reload the
            // main page. Receipt and listed external pages end the press after the close, and all
            // other pages continue to normal back handling within the same press.
            if (popupWebView != null) {
                String tagURL = popupWebView.getTag().toString();
                popupWebView.loadUrl("javascript:window.close()");
                popupWebView = null;

                //팝업을 연 페이지에 따라 reload 처리
                if (NavigationUtils.isContainsUrl(tagURL, "beautypoint/app/grade/main.do") ||
                        NavigationUtils.isContainsUrl(tagURL, "/order/reception") ||
                        NavigationUtils.isContainsUrl(tagURL, "/display/event_detail") ||
                        NavigationUtils.isContainsUrl(tagURL, "/my/page/wpayMgmt")
                ) {
                    binding.webMainWebView.reload();
                    return;
                } else {
                    //영수증 출력된 경우 다른 화면 보고 백버튼 눌렀을때
                    if (NavigationUtils.isContainsUrl(currentUrl, "inicis.com/app/publication/apCashReceipt.jsp") ||
                            NavigationUtils.isContainsUrl(tagURL, "/display/brand/detail?brandSn=") ||
                            NavigationUtils.isContainsUrl(currentUrl, "inicis.com/app/publication/apReceipt.jsp") ||
                            currentUrl.startsWith("https://www.ftc.go.kr/bizCommPop") ||
                            currentUrl.startsWith("https://m.naver.com") ||
                            currentUrl.startsWith("https://m.brand.naver.com")) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            //비밀번호 설정창에서 로그인 되었을 경우
            if (isLoggedIn && (NavigationUtils.isContainsUrl(currentUrl, "login/step") || NavigationUtils.isContainsUrl(currentUrl, "auth-agent.shop.example/oauth2client?")
                    || NavigationUtils.isContainsUrl(currentUrl, "appleid.apple.com/auth/authorize") || NavigationUtils.isContainsUrl(currentUrl, "auth.corp.example/auth/authenticated/sns/kakao")
                    || NavigationUtils.isContainsUrl(currentUrl, "logins.daum.net/accounts/kakaossotokenlogin.do")|| NavigationUtils.isContainsUrl(currentUrl, "auth.corp.example/auth/sns/auth/kakao?channelCd=031")
                    || NavigationUtils.isContainsUrl(currentUrl, "nid.naver.com/oauth2.0/authorize") || NavigationUtils.isContainsUrl(currentUrl, "auth/mgmt/pwdstatus")
                    || NavigationUtils.isContainsUrl(currentUrl, "auth/mgmt/pwdstatus-next") || NavigationUtils.isContainsUrl(currentUrl, "auth/mgmt/detail"))
            ) {
                //returnUrl을 parameter로 받은 경우 호출
                if (!HangulUtils.isEmpty(returnUrl) && !NavigationUtils.UrlCheck(mContext, returnUrl, false)) {
                    loadUrl(returnUrl);
                } else {
                    int loginIndex = findLoginPrevPageIndex();
                    if (loginIndex == 0) {
                        finish();
                    } else {
                        binding.webMainWebView.goBackOrForward(-loginIndex);
                    }
                }

                // Cleared so the same return target is not reused on a later press.
                returnUrl = "";
                return;
            }

            //가입 성공시 분기
            if (NavigationUtils.isContainsUrl(currentUrl, "/auth/join/move-on") || NavigationUtils.isContainsUrl(currentUrl, "/kr/ko/beautypoint/app/account/accountPwChangeSuccess.do")) {
                finish();
                if (!HangulUtils.isEmpty(returnUrl)) {
                    NavigationUtils.moveToWebPage(mContext, returnUrl);
                }
                return;
            }
            //returnUrl을 parameter로 들어온 경우 호출
            if (isLoggedIn && !HangulUtils.isEmpty(returnUrl)
                    && (NavigationUtils.isContainsUrl(returnUrl, "/order/reception") || NavigationUtils.isContainsUrl(returnUrl, "/store/my/home"))) {
                //성인 인증요청 페이지로 돌아가기
                if (!NavigationUtils.isContainsUrl(returnUrl, "/store/my/home")) {
                    AppLog.d(TAG, "onBackPressed...RECEPTION ");
                    reloadOnResume = false;
                    PrefHelper.setBooleanPref(mContext, "is_login_change_status", false);
                    binding.webMainWebView.goBack();

                }

                returnUrl = "";
            } else if (handleBackForwardList() == true) {
                AppLog.d(TAG, "onBackPressed...setDuplicateBackPressed true");
            } else if (binding.webMainWebView.canGoBack() && !currentUrlContains("inicis.com/app/publication") && !currentUrlContains("/my/page/mngOnepay")) {
                AppLog.d(TAG, "onBackPressed...canGoBack");
                binding.webMainWebView.goBack();
            } else if (binding.webMainWebView.canGoBack() && currentUrlContains("/my/page/wpayMgmt")) {
                AppLog.d(TAG, "onBackPressed...MENU_URL_ONEPAY");
                finish();
            } else {
                AppLog.d(TAG, "onBackPressed....super.onBackPressed true");
                // Falls back to the default back behaviour, which finishes the activity.
                super.onBackPressed();
            }
        } catch (Exception e) {
            returnUrl = "";
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Brackets super.onCreate with the performance agent's render start and end marks. onStart
        // and onResume do the same for their phases.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public final void onDestroy() {
        AppLog.e(TAG, "onDestroy");

        // Tears down in order: destroys the main WebView, drops pending handler callbacks, then
        // destroys the popup and clears the popup container. The progress dialog is dismissed
        // before super.onDestroy, and the download receiver is unregistered last. Everything sits
        // in one try block, so an exception stops the remaining steps.
        try {
            binding.webMainWebView.destroy();
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            if (popupWebView != null) {
                popupWebView.destroy();
                binding.lyRoot.removeAllViews();
                popupWebView = null;
            }
            dismissProgressDialog();
            super.onDestroy();
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Returning false from every gesture callback leaves touch handling to the views underneath.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onFloatingClick(int id) {
        if (id == R.id.iv_top) {
            ((Activity) mContext).runOnUiThread(new ActionRunnable(MainWebActivity.this, 0));
        }
    }

    @Override
    public void onFloatingScrollListener() {

    }

    @Override
    public void onHeaderScrollStateCallBack(int scrollState) {

    }

    @Override
    public void onHeaderViewClick(int resID) {
        // The back arrow shares onBackPressed's full chain. The logo goes to the main tab and
        // finishes this screen, while the home button goes to the main tab and keeps this
        // activity.
        if (resID == R.id.back_button_image_view) {
            onBackPressed();
        } else if (resID == R.id.header_cart_button_image_view) {
            loadUrl(NavigationUtils.getCartPage(this));
        } else if (resID == R.id.logo_button_image_view) {
            //초기화면으로 이동
            NavigationUtils.moveToMainTab(this);
            finish();
        } else if (resID == R.id.header_search_button_image_view) {
            NavigationUtils.moveToSearchPage(mActivity, "");
        } else if (resID == R.id.header_home_button_image_view) {
            NavigationUtils.moveToMainTab(this);
        } else if (resID == R.id.img_close) {
            finish();
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public final void onPause() {
        super.onPause();

        try {
            // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
            // process, not only this one. onResume resumes them.
            binding.webMainWebView.pauseTimers();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 2000 follows the camera prompt. Both file choosers are reset whatever the outcome.
        // When CAMERA was asked for and a web permission request is waiting, that request is
        // answered with video capture and cleared first, so it is answered only once. A denied
        // first result then tells a product detail page through smartBeautyCameraFailed() and
        // reloads it, and ends the activity on other pages.
        switch (requestCode) {
            case 2000:
                // 카메라 권한 팝업 이후에는 승인의 유무와 관계없이 파일업로더도 초기화
                try {
                    if (fileChooser != null) {
                        fileChooser.initFileBrowser();
                    }
                    if (fileChooserHandler != null) {
                        fileChooserHandler.resetFileSelector();
                    }
                } catch (Exception ignored) {
                }

                if (Arrays.asList(permissions).contains(android.Manifest.permission.CAMERA)) {
                    if (pendingPermissionRequest != null) {
                        pendingPermissionRequest.grant(
                                new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                        pendingPermissionRequest = null;
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            if (currentUrl.contains("/product/detail?")) {
                                binding.webMainWebView.evaluateJavascript("window.smartBeautyCameraFailed();", null);
                                binding.webMainWebView.reload();
                            } else {
                                finish();
                            }
                        }
                    }
                }
                break;
            // Code 2001 follows the contacts prompt. A grant (0) opens the contact picker through
            // activityResultLauncher. A denial without rationale is recorded so the app can later
            // point the user to the settings screen.
            case 2001:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Intent intent = FileChooser.getContactBrowseIntent();
                    activityResultLauncher.launch(intent);
                } else if (grantResults.length > 0) {
                    if (CameraPermissionHelper.isPermissionRationale(MainWebActivity.this, android.Manifest.permission.READ_CONTACTS) == false) {
                        //재 승인 요청을 안 받을 경우 앱 권한 설정에서 변경할 수 있도록 보여주기 위함
                        CameraPermissionHelper.setSavedContactPermission(mContext);
                    }
                }
                break;
            default:

        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so the photo-picker flag is still set here. Returning
        // early skips the header refresh and the cart reload. onResume clears the flag afterwards.
        if(isChooserPictureCall){
            return;
        }

        // The header is unlocked and redrawn for the current URL, except on layer-type pages,
        // which manage their own header.
        headerUpdateLocked = false;
        if (!isLayerType()) {
            updateHeaderForUrl(currentUrl);
        }

        AppLog.e(TAG, "onRestart");
        // Coming back to the cart from a brand detail page reloads the cart so it shows current
        // contents. Clearing lastUrl makes this reload happen once.
        if (NavigationUtils.isContainsUrl(currentUrl, "/cart/cartList")) {
            if (NavigationUtils.isContainsUrl(lastUrl, "/display/brand/detail?brandSn=")) {
                binding.webMainWebView.reload();
                lastUrl = "";
            }
        }


    }

    /**
     * Passes the picked image to ImageUploadHelper. The Uri is null when the result is not OK or
     * no data came back, and it is passed on in that case too.
     */
    public void onResultJsGalleryOpen (int resultCode, Intent data){
        Uri selectedImageUri = null;

        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                selectedImageUri = data.getData();
            }
        }
        ImageUploadHelper imageUploadHelper = ImageUploadHelper.getInstance(this, binding.webMainWebView);
        imageUploadHelper.updateContent(selectedImageUri);
    }

    /**
     * Resume order matters. Timers resume first. A pending reload is handled next, and a
     * logged-out user stops there. A return from the photo picker stops next. After that come the
     * status bar colour, the bottom bar and the picture-in-picture handling. Every early return
     * also ends the resume render mark.
     */
    @Override
    public final void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        try {
            AppLog.e(TAG, "onResume");
            binding.webMainWebView.resumeTimers();

            //로그아웃 되었을 경우 처리
            isLoggedIn = PrefHelper.getBooleanPref(mContext, "is_login", false);
            // When a reload was pending but the user has since logged out, the flag is cleared and
            // the rest of the resume work is skipped without reloading.
            if (reloadOnResume && !isLoggedIn) {
                reloadOnResume = false;
                IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
                return;
            } else if (reloadOnResume) {
                reloadOnResume = false;
                binding.webMainWebView.reload();
            }

            // Returning from the photo picker keeps the page as it is. The flag is cleared here,
            // after onRestart has already read it.
            if (isChooserPictureCall) {
                //사진 선택 후 복귀 시 바로 리턴처리
                isChooserPictureCall = false;
                IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
                return;
            }

            if (currentUrlContains("/store/my/home")) {
                GlobalApplication.setStatusBarColor((Activity) mContext, Color.parseColor("#333545"));
            } else {
                //statusBarState 의 Color 값이 Empty 인 경우, 하얀색으로 Default setting 해줌.
                if (HangulUtils.isEmpty(statusBarState)) {
                    GlobalApplication.setStatusBarColor((Activity) mContext, Color.parseColor("#FFFFFF"));
                }
            }
            // Non-layer pages get the bottom bar shown or hidden by URL unless the one-shot skip
            // flag is set. The skip flag is cleared on every resume.
            if (isLayerType() == false) {  // layer 타입 url이 아니면 bottombar 제어.
                if (skipBottomBarUpdate == false) {
                    binding.layoutFloating.setBottomVisible(isBottomBarPage(currentUrl));
                }
            }
            skipBottomBarUpdate = false;

            // If the floating layout is visible, the bottom bar is shown again with the animation.
            if (binding != null && binding.layoutFloating.isVisibility()) {
                    binding.layoutFloating.setBottomVisibleWithAnimation(true);
                }
            // On login and sign-up pages the picture-in-picture window is dismissed. On other
            // pages the floating picture-in-picture window from the full menu is rebuilt.
            if (currentUrlContains("auth.corp.example/oauth2/authorize")
                    || currentUrlContains("/auth/sns/auth")) {
                //로그인, 회원가입 경우 PIP 창을 닫음
                PipWindowHolder pipWindow = PipWindowHolder.INSTANCE;
                if (pipWindow.isShowing()) {
                    pipWindow.dismiss();
                }
            } else {
                //전체메뉴 PIP_영상시청  플로팅버튼 처리 관련
                MainMenuBuilder.makeFloatingPipWindow(this, true);
            }
        } catch (Exception ignored){
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * Substring check against currentUrl through NavigationUtils.isContainsUrl. The current page
     * is consulted this way, not the URL being loaded.
     */
    public final boolean currentUrlContains(String urlStr) {
        return NavigationUtils.isContainsUrl(currentUrl, urlStr);
    }

    /**
     * layer 타입(layer_ 로 시작) 여부 확인
     **/
    public final boolean isLayerType() {
        try {
            AppLog.e(TAG, "isLayerType : " + layerType );
            if (!HangulUtils.isEmpty(layerType)) {
                if (layerType.startsWith("layer_")) {
                    AppLog.e(TAG, "isLayerType...true");
                    return true;
                }
            }
        } catch (Exception e) {
        };
        AppLog.e(TAG, "isLayerType...false");
        return false;
    }


    /**
     * Empty by default, which makes isLayerType false. The code shown here never assigns it.
     */
    public String layerType = "";


    /**
     * The pay registration page must receive userId, mobile and birth as a POST form body, taken
     * from preferences. The values are not URL-encoded, and getBytes uses the platform default
     * charset. Every other URL is a plain load. If building the POST throws, the URL is loaded
     * plainly instead.
     */
    public final void loadDirectUrl(String url) {
        try {
            //포스트 방식으로 URL 전달 필수 param : userId, mobile, birth
            if (NavigationUtils.isContainsUrl(url, "/payment/wpayRegist")) {
                String userId = PrefHelper.getUserIdPref(mContext);
                String phone_num = PrefHelper.getStringPref("KEY_SAVE_USER_PHONE_NO");
                String birth = PrefHelper.getStringPref("KEY_SAVE_USER_BIRTH_DAY");

                StringBuilder param = new StringBuilder();
                param.append("userId=" + userId);
                param.append("&mobile=" + phone_num);
                param.append("&birth=" + birth);
                binding.webMainWebView.postUrl(url, param.toString().getBytes());
            } else {
                binding.webMainWebView.loadUrl(url);
            }
        } catch (Exception e) {
            binding.webMainWebView.loadUrl(url);
        }
    }

    /**
     * Reruns the whole loadUrl pipeline on currentUrl, so URL normalization, the ad parameter and
     * the token refresh all happen again.
     */
    public void refreshWebView() {
        loadUrl(currentUrl);
    }

    /**
     * Refreshes the access token, then loads the URL.
     */
    public final void requestAccessToken(String url) {
        if (isLoggedIn) {
            TokenManager.refreshAccessToken(mContext, new TokenManager.RefreshCallback() {
                @Override
                public void onSuccess() {
                    loadPostUrl(url);
                }

                @Override
                public void onFailure() {
                    loadPostUrl(url);
                }
            });
        } else {
            binding.webMainWebView.loadUrl(url);
        }
    }

    /*
        BackForwardList를 이용해 특별 처리가 필요한 경우
    */
    public final boolean handleBackForwardList() {
        WebBackForwardList webBackForwardList;
        WebHistoryItem webHistoryItem;
        int totalSize = 0;
        int currentIndex = 0;
        String firstUrl = "";
        String backUrl = "";
        String curUrl = "";
        int gobackVal = 0;

        try {
            webBackForwardList = binding.webMainWebView.copyBackForwardList();
            currentIndex = webBackForwardList.getCurrentIndex();
            totalSize = webBackForwardList.getSize();
            // gobackVal is the index of the previous entry. A value of -1 means the current page
            // is the first entry, so there is nothing special to do.
            gobackVal = currentIndex - 1;
            if (gobackVal <= -1) {
                return false;
            }

            webHistoryItem = webBackForwardList.getItemAtIndex(0);
            firstUrl = webHistoryItem.getUrl();

            webHistoryItem = webBackForwardList.getItemAtIndex(gobackVal);
            backUrl = webHistoryItem.getUrl();

            // The current entry is read at gobackVal + 1, which is currentIndex. The auth checks
            // below still use the currentUrl field.
            webHistoryItem = webBackForwardList.getItemAtIndex(gobackVal + 1);
            curUrl = webHistoryItem.getUrl();

            AppLog.e(TAG, "BackForwardList firstPage : " + firstUrl);
            AppLog.e(TAG, "BackForwardList backUrl : " + backUrl);
            AppLog.e(TAG, "BackForwardList currentUrl : " + curUrl);

            // On the auth login page reached from a non-auth page, one step back returns to that
            // page.
            if (!NavigationUtils.isContainsUrl(backUrl, "auth.corp.example/auth/")
                    && NavigationUtils.isContainsUrl(currentUrl, "auth.corp.example/auth/login?")) {
                //회원가입 성공후 화면에서 인증을 위해 back시
                binding.webMainWebView.goBack();
                return true;
            }

            // When both the previous and the current page are auth pages, going back would only
            // cycle through auth screens, so the activity finishes.
            if (NavigationUtils.isContainsUrl(backUrl, "auth.corp.example/auth/")
                    && NavigationUtils.isContainsUrl(currentUrl, "auth.corp.example/auth/login?")) {
                //이전 페이지와 현재 페이지가 모두 인증 페이지인 경우 종료
                returnUrl = "";
                finish();
                AppLog.e(TAG, "BackPressed..." + authLogPrefix +" BackForwardList CHK_URL_LOGIN_STEP finish...");
                return true;
            }

            // A logged-in user whose previous page is a login step is moved past all trailing
            // login pages, or the activity finishes when findLoginPrevPageIndex returns 0.
            if (isLoggedIn && (NavigationUtils.isContainsUrl(backUrl, "login/step")
			|| NavigationUtils.isContainsUrl(backUrl, "auth.corp.example/auth/sns/auth/kakao?channelCd=031")
			|| NavigationUtils.isContainsUrl(backUrl, "auth.corp.example/auth/authenticated/sns/kakao"))) {
                returnUrl = "";
                int loginIndex = findLoginPrevPageIndex();
			if (loginIndex == 0) {
				finish();
			} else {
				binding.webMainWebView.goBackOrForward(-loginIndex);
			}
                AppLog.e(TAG, "BackPressed..." + authLogPrefix +" BackForwardList CHK_URL_LOGIN_STEP");
                return true;
            }

            // && binds tighter than ||, so this reads as: the previous page differs from the
            // current one, and either the user is a guest or the previous page is neither the
            // OAuth authorize nor the plogin page. Logged-in users coming back from those OAuth
            // pages go to the else branch instead.
            if (!backUrl.equals(curUrl) && (!isLoggedIn || !NavigationUtils.isContainsUrl(backUrl, "auth.corp.example/oauth2/authorize") && !NavigationUtils.isContainsUrl(backUrl, "auth.corp.example/auth/plogin"))) {
                if (NavigationUtils.isContainsUrl(curUrl, "/order/ordComplete")) {
                    // Going back two steps skips the page directly before the order complete page,
                    // so the finished order flow is not reopened. When two steps are not
                    // available, the activity finishes.
                    if (binding.webMainWebView.canGoBackOrForward(-2)) {
                        AppLog.e(TAG, "BackPressed..." + authLogPrefix +" BackForwardList goBackOrForward -2 CHK_URL_ORDER_COMPLETE...");
                        binding.webMainWebView.goBackOrForward(-2);
                    } else {
                        AppLog.e(TAG, "BackPressed..." + authLogPrefix +" BackForwardList finish CHK_URL_ORDER_COMPLETE...");
                        finish();
                    }
                    return true;
                }

                // 페이 잔액 반환 페이지
                if (NavigationUtils.isContainsUrl(curUrl, "/payment/wpayWithdrawalReturn")) {
                    if (binding.webMainWebView.canGoBackOrForward(-2)) {
                        AppLog.e(TAG, "BackPressed..." + authLogPrefix +" BackForwardList goBackOrForward -2 CHK_URL_AMORE_PAY_RETURN...");
                        binding.webMainWebView.goBackOrForward(-2);
                    } else {
                        AppLog.e(TAG, "BackPressed...BackForwardList finish CHK_URL_AMORE_PAY_RETURN");
                        finish();
                    }
                    return true;
                }

                AppLog.e(TAG, "BackPressed..." + authLogPrefix +"...BackForwardList 해당사항 없음 return false");
            } else {
                // Reached when the previous entry equals the current one, or a logged-in user came
                // from OAuth. At index 1 the activity finishes. Otherwise
                // goBackOrForward(-gobackVal) lands on index 1. For example, current index 4 gives
                // gobackVal 3 and a landing on index 1.
                if (gobackVal == 0) {
                    finish();
                    AppLog.e(TAG, "BackPressed..." + authLogPrefix +" BackForwardList finish...");
                    return true;
                }

                if (binding.webMainWebView.canGoBackOrForward(-gobackVal)) {
                    binding.webMainWebView.goBackOrForward(-gobackVal);
                    AppLog.e(TAG, "BackPressed..." + authLogPrefix +" BackForwardList goBackOrForward...");
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Queues a download through DownloadManager, which is created on first use. The file name is
     * guessed from the URL, and the WebView cookies for that URL are forwarded so downloads that
     * need the session still work. The file goes to the public Downloads folder with a completion
     * notification. downloadId is stored so DownloadCompleteReceiver can match the broadcast.
     */
    public void saveLocalDirectory(final Context context, final String url) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        Uri uriUrl = Uri.parse(url);
        DownloadManager.Request downloadRequest = new DownloadManager.Request(uriUrl);
        String downloadFileName =
                URLUtil.guessFileName(url, null, null); // android 공식 제공 메소드로 파일명 추출

        downloadRequest.setTitle(downloadFileName);
        downloadRequest.setAllowedOverMetered(true);
        downloadRequest.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        downloadRequest.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadRequest.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                downloadFileName);

        downloadId = downloadManager.enqueue(downloadRequest);
    }

    /**
     * 웹뷰 하단바 상태 변경을 자바스크립트로 전달
     *
     * @param status true 이면 보이기("N"), false 이면 숨기기("Y")
     */
    public void sendBottomBarStatus(boolean status) {
        try {
            String bottomStatus = "";
            if (status) {
                bottomStatus = "N";
            } else {
                bottomStatus = "Y";
            }
            // The page expects the inverted flag. For example, sendBottomBarStatus(false) runs
            // hideActionBar('Y');.
            String jsMethod = "hideActionBar('" + bottomStatus + "');";
            binding.webMainWebView.evaluateJavascript(jsMethod, null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void subScripEvent() {
        super.subScripEvent();
        try {
            mSubscription =
                    EventBus.getDefault()
                            .toObservable(MessageItem.class)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new StoreEventConsumer(this, 1));
            Disposables.add(mSubscription);
        } catch (Exception ignored) {
        }
    }

    /**
     * 현재 페이지 url 에 따라 헤더 노출 여부와 헤더 타입을 갱신한다.
     * @param pageCurrentUrl 현재페이지 url
     */
    public final void updateHeaderForUrl(String pageCurrentUrl) {
        try {
            if (!headerUpdateLocked) {
            boolean isManualMode = false;
            // Substring matches, so "payment" covers any URL containing that word. && binds
            // tighter than ||, so the login-page exclusion applies only to the one host term
            // beside it.
            if (NavigationUtils.isContainsUrl(pageCurrentUrl, "/cart/cartList")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "/reception")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "www.mysmilepay.com")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "pg.cnspay.co.kr")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "inicis.com")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "payment")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "toss.im")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "naver.com") && !NavigationUtils.isContainsUrl(pageCurrentUrl, "nid.naver.com/nidlogin.login")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "kakao.com")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "eximbay.com")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "mobilians.co.kr")) {
                // Receipt pages and order-done pages within the payment group keep the header base
                // visible and stay out of manual mode.
                if (NavigationUtils.isContainsUrl(pageCurrentUrl, "inicis.com/app/publication")) {
                    binding.mainHeaderView.setHeaderBase(true);
                } else if (NavigationUtils.isContainsUrl(pageCurrentUrl, "naver.com") && NavigationUtils.isContainsUrl(pageCurrentUrl, "orderDone")) {
                    binding.mainHeaderView.setHeaderBase(true);
                } else {
                    binding.mainHeaderView.setHeaderBase(false);
                    isManualMode = true;
                }
            } else if (!NavigationUtils.isContainsUrl(pageCurrentUrl, "FinderResult") && (NavigationUtils.isContainsUrl(pageCurrentUrl, "Finder")) || NavigationUtils.isBrandEventDetailHeaderHiddenYn(pageCurrentUrl)) {
                binding.mainHeaderView.setHeaderBase(false);
                isManualMode = true;
            } else if ((NavigationUtils.isContainsUrl(pageCurrentUrl, AppUrls.URL_BEAUTY_TESTER) || NavigationUtils.isContainsUrl(pageCurrentUrl, "my/page")
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "/my/page/info/beautyProfile") || NavigationUtils.isContainsUrl(pageCurrentUrl, "/smartBeauty/beautyProfile"))
                || NavigationUtils.isEventDetailHeaderHiddenYn(pageCurrentUrl)
                || NavigationUtils.isContainsUrl(pageCurrentUrl, "/display/beauty_test/detail?regularEventSn=")) {
                // For example, with headerBaseVisible false a my/page URL hides the header once,
                // enters manual mode, and resets the flag to true so the next my/page load shows
                // it.
                if (NavigationUtils.isContainsUrl(pageCurrentUrl, "my/page")) {
                    binding.mainHeaderView.setHeaderBase(headerBaseVisible);
                    if (!headerBaseVisible) {
                        isManualMode = true;
                        headerBaseVisible = true;
                    }
                } else {
                    binding.mainHeaderView.setHeaderBase(true);
                }
            }

            // The header type is derived from the URL together with the manual-mode flag set
            // above.
            int headerType = NavigationUtils.getHeaderType(pageCurrentUrl, isManualMode);
            binding.mainHeaderView.setHeaderType(headerType);
            }
            // The header always receives the URL, even while the layout is locked.
            binding.mainHeaderView.setCurrentUrl(pageCurrentUrl);
        } catch (Exception e) {

        }
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void webviewSetting(WebView webview) {
        WebViewUtils.webViewBasicSetting(mContext, webview);

        //인터페이스 설정
        webview.addJavascriptInterface(
                new WebViewJsBridge(mActivity, webview, currentUrl), "aMain");
        webview.addJavascriptInterface(
                new WebViewJsBridge(mActivity, webview, currentUrl), "Android");
        webview.addJavascriptInterface(
                new WebViewJsBridge(mActivity, webview, currentUrl), "apmall");
        //응용프로그램 인터페이스 삽입
        ImqaSetup.setWebviewIMQAInterface(webview);
        AnalyticsTracker.setupWebView(webview);
    }

    /**
     * Parses an intent: or custom-scheme URL into an Intent limited to browsable activities. The
     * explicit component and selector are removed, and URI permission grant flags are cleared. As
     * a result, a link from a page can only reach apps that accept browsable links, and it cannot
     * grant access to this app's content URIs.
     */
    private Intent parseBrowsableIntent(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(intent.getFlags()
                & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }

    @Override
    public void finish(Intent intent) {
        AppLog.e(TAG, "finish(Intent intent)");
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Shared by the main WebView and every popup WebView, so navigation inside a popup also
     * updates currentUrl, lastUrl and the header and bottom bar.
     */
    public final class MainWebViewClient extends WebViewClient {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            currentUrl = url;
            if (url.contains("/store/display?") && url.contains("&tab=")) {
                finish();
            } else if (url.contains("/display?storeCode")) {
                Uri uri = Uri.parse(url);
                String storeCode = uri.getQueryParameter("storeCode");
                Intent intent = new Intent(mContext, StoreMainActivity.class);
                intent.putExtra("STORE_CODE", storeCode);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            resend.sendToTarget();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            if (currentUrlContains("/product/detail?")) {
                if (NavigationUtils.isContainsUrl(url, "/public/images/loading.json")
                    || NavigationUtils.isContainsUrl(url, "/M01/sales/carts/buynow")) {
                    productDetailLoading = true;
                }
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            dismissProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();

            int titleMode = DEFAULT_VALUE;
            if (!isLayerType()) {  // layer 타입 url이 아니면 헤더 처리.
                updateHeaderForUrl(url);
            }
            headerUpdateLocked = false;
            try {
                CookieManager.getInstance().flush();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressDialog();
            statusBarState = "";
            binding.mainHeaderView.setDimHeaderShow(false);
            binding.layoutFloating.setBottomVisible(isBottomBarPage(url));

            // This sign-up completion address skips the version check, the soft-input change, the
            // header update and the currentUrl change.
            if (url.startsWith("http://newmemberlsshipjoincomplete")) {
                return;
            }

            if (firstLoad) {
                firstLoad = false;
                String userAgent =
                        binding.webMainWebView.getSettings().getUserAgentString();
                AppLog.e(TAG, "userAgent : " + userAgent);

                // Extracts the major version after the engine token in the user agent. For
                // example, "...54.0.2840.85 ..." gives "54", and that version triggers the
                // market-update dialog. The check runs on the first page start only.
                if (userAgent.contains("Chrome/")) {
                    userAgent = userAgent.substring(userAgent.indexOf("Chrome/") + "Chrome/".length());
                    userAgent = userAgent.substring(0, userAgent.indexOf("."));
                    if ("54".equals(userAgent)) {
                        CommonDlgAct.showCommonDlgTwoBtn(
                                mContext,
                                "",
                                getString(R.string.goto_market_for_webview),
                                null,
                                getString(R.string.goto_market),
                                25,
                                25);
                    }
                }
            }

            // Payment gateway pages pan the window for the keyboard, and shop pages resize it. Any
            // other page keeps the previous mode.
            if (url.contains(".inicis.com")) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            } else if (url.contains("shop.example")) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            updateHeaderForUrl(url);
            // about:blank is never recorded, so blank loads such as popup placeholders do not
            // replace the real current URL.
            if (!HangulUtils.isEmpty(url)) {
                if (!"about:blank".equalsIgnoreCase(url)) {
                    currentUrl = url;
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            AppLog.d("onReceivedError : " + error);

            dismissProgressDialog();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            dismissProgressDialog();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            dismissProgressDialog();
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            AppLog.d("onReceivedSslError : " + error);
            handler.cancel();
            dismissProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Live player links open in the picture-in-picture player instead of the WebView.
            if (NavigationUtils.isContainsUrl(url, "/display/live/player")) {
                NavigationUtils.moveToPip(mContext, url);
                return true;

            }
            // After account deletion, saved user data is reset. There is no return, so the URL
            // still goes through the rest of the chain.
            if (url.contains("customer/leaveComplete")) {
                //탈퇴완료 처리
                UserSessionHelper.resetSavePrefData(mContext);
            }

            // The app login callback scheme. The login channel is stored whenever present. Login
            // is applied only when all four parameters are non-empty, and the URL is consumed
            // either way.
            if (url.startsWith("shopapp://setlogin")) {
                Uri uri = Uri.parse(url);

                String member_sn = uri.getQueryParameter("member_sn");
                String access_token = uri.getQueryParameter("access_token");
                String is_auto_login = uri.getQueryParameter("is_auto_login");
                String is_employee = uri.getQueryParameter("is_employee");

                try {
                    //웹뷰 간편로그인 수단 저장
                    String amr = uri.getQueryParameter("amr");
                    PrefHelper.setStringPref(mContext, "KEY_IS_SAVE_LOGIN_CHANNEL", amr);
                } catch (Exception e) {}

                if (!HangulUtils.isEmpty(member_sn)
                        && !HangulUtils.isEmpty(access_token)
                        && !HangulUtils.isEmpty(is_auto_login)
                        && !HangulUtils.isEmpty(is_employee)) {
                    new LoginHandler(mActivity).setLogin(member_sn, access_token, is_auto_login, is_employee);
                }
                return true;
            }

            if (isLoggedIn == false &&
                    NavigationUtils.isContainsUrl(url, "auth.corp.example/oauth2/authorize")) {
                //url에 회원가입 루틴시 returnUrl 처리기능 추가.
                String returnUrl = NavigationUtils.makeLoginUrl(url);
                if (!HangulUtils.isEmpty(returnUrl)) {
                    //결제완료 후 회원가입 연속체크시 윈도우 클로즈 처리
                    if (NavigationUtils.isContainsUrl(url, "mark.inicis.com/mark/escrow_popup.php?mid=MERCHANT_ID") || url.startsWith("https://www.points.example")) {
                        webView.loadUrl("javascript:self.close()");
                    }
                    PipUtils.closePIP();

                    try {
                        String targetStr = URLEncoder.encode("redirectUri=" + returnUrl, "UTF-8");
                        String replacementStr = URLEncoder.encode("redirectUri=" + "shopapp://setlogin", "UTF-8");

                        String replaceUrl = url.replace(targetStr, replacementStr);
                        String ga4Url = NavigationUtils.makeGA4LoginUrl(mActivity, replaceUrl);
                        binding.webMainWebView.loadUrl(ga4Url);
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    // The local returnUrl shadows the field, so the field is written explicitly.
                    // The back-press logic reads it after login.
                    MainWebActivity.this.returnUrl = returnUrl;
                    return true;
                }
            }

            // Every navigation that reaches this point updates lastUrl and sets the bottom bar by
            // URL.
            lastUrl = url;
            binding.layoutFloating.setBottomVisible(isBottomBarPage(url));

            String originUrl = CommonUtil.originUrl(url);
            // With a pending resume reload, pouch and store home links are reloaded through a
            // token refresh instead of a plain navigation. Clearing the flag keeps onResume from
            // reloading a second time.
            if (isLoggedIn && reloadOnResume
                    && (NavigationUtils.isContainsUrl(originUrl, "/my/page/info/myPouch")
                    || NavigationUtils.isContainsUrl(originUrl, "/store/my/home"))) {
                requestAccessToken(url);
                reloadOnResume = false;
                AppLog.d(TAG, "shouldOverrideUrlLoading...MENU_URL_MYPOUCH | MENU_URL_STORE_MYPAGE");
                return true;
            }

            // Guest moves between login pages stay inside the WebView without further routing.
            if (!url.equals(currentUrl) && NavigationUtils.isContainsUrl(url, "ko/login") && currentUrlContains("ko/login") && isLoggedIn == false) {
                AppLog.d(TAG, "shouldOverrideUrlLoading...ko/login");
                return false;
            }

            // Reads as (guest order from login) or (login from guest order). Switching between the
            // two login forms is left to the WebView.
            if (NavigationUtils.isContainsUrl(url, "/guestOrder") && currentUrlContains("ko/login") || NavigationUtils.isContainsUrl(url, "ko/login") && currentUrlContains("/guestOrder")) {
                AppLog.d(TAG, "shouldOverrideUrlLoading...로그인 화면에서 비회원 로그인 화면 내에서 갱신처리");
                return false;
            }

            // When NavigationUtils.UrlCheck returns true, the URL is consumed. For escrow and
            // points pages, the popup window is also closed by script.
            if (NavigationUtils.UrlCheck(mContext, originUrl) == true) {
                if (NavigationUtils.isContainsUrl(url, "mark.inicis.com/mark/escrow_popup.php?mid=MERCHANT_ID") || url.startsWith("https://www.points.example")) {
                    webView.loadUrl("javascript:self.close()");
                } else {
                    AppLog.d(TAG, "shouldOverrideUrlLoading..." + authLogPrefix +"...NavigationUtils.UrlCheck -> true");
                }
                return true;
            } else if (CameraPermissionHelper.checkPhoneCall(MainWebActivity.this, url)) {
               return true;
            }

            // An installed target app is launched. Otherwise a browser_fallback_url extra is
            // loaded in the WebView. When neither applies or parsing fails, control continues down
            // the chain, where the non-http URL reaches the payment app handling.
            if (url.startsWith("intent:")) {
                try {
                    Intent intent = parseBrowsableIntent(url);
                    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                        AppLog.e(TAG, "shouldOverrideUrlLoading....INTENT_PROTOCOL_START_INTENT");
                        startActivity(intent);
                        return true;
                    } else {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (!HangulUtils.isEmpty(fallbackUrl)) {
                            AppLog.e(TAG, "shouldOverrideUrlLoading...INTENT_PROTOCOL_START_INTENT fallbackUrl : " + fallbackUrl);
                            webView.loadUrl(fallbackUrl);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            // The share schemes share the current page URL, not the clicked link.
            if (url.startsWith("facebook:")) {
                CommonUtil.shareLink(mActivity, currentUrl);
                return true;
            }

            if (url.startsWith("kakaostory:")) {
                CommonUtil.shareLink(mActivity, currentUrl);
                return true;
            }

            //핀터레스트
            if (url.startsWith("pinterest:")) {
                return true;
            }


            // 웹 url 은 기본 처리
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:") || "about:blank".equals(url)) {
                AppLog.d(TAG, "shouldOverrideUrlLoading..." + authLogPrefix +"...super.shouldOverrideUrlLoading()");
                return super.shouldOverrideUrlLoading(webView, url);
            }

            // PG사 앱 호출 처리
            Intent intent = null;

            // Any other scheme is treated as a payment app call. A malformed URI returns false so
            // the WebView can try it.
            try {
                Log.d("<INIPAYMOBILE>", "intent url : " + url);
                intent = parseBrowsableIntent(url);

                Log.d("<INIPAYMOBILE>", "intent getDataString : " + intent.getDataString());
                Log.d("<INIPAYMOBILE>", "intent getPackage : " + intent.getPackage());
            } catch (URISyntaxException ex) {
                Log.e("<INIPAYMOBILE>", "URI syntax error : " + url + ":" + ex.getMessage());
                return false;
            }

            // An installed payment app is launched. The mobile ISP scheme also ends this activity
            // after the launch.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                startActivity(intent);
                //ISP 추가
                if (url.startsWith("ispmobile://")) {
                    finish();
                }
                return true;
            }

            Log.e("INIPAYMOBILE", "INIPAYMOBILE, ActivityNotFoundException INPUT >> " + url);
            Log.e("INIPAYMOBILE", "INIPAYMOBILE, uri.getScheme()" + intent.getDataString());

            //ISP
            if (url.startsWith("ispmobile://")) {
                webView.loadUrl("javascript:self.close()");
                MainWebActivity.this.dismissProgressDialog();
                AlertDialog alertIsp = new AlertDialog.Builder(MainWebActivity.this)
                        .setMessage("모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.")
                        .setPositiveButton("설치", new ExitDownloadListener(MainWebActivity.this))
                        .setNegativeButton("취소", new PaymentCancelListener(MainWebActivity.this))
                        .create();
                alertIsp.show();


            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("hdcardappcardansimclick://")) {
                //현대앱카드

                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 현대앱카드설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("HYUNDAE").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("shinhan-sr-ansimclick://")) {
                //신한카드앱설치

                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 신한카드앱설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("SHINHAN").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("mpocket.online.ansimclick://")) {
                //삼성카드앱설치

                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 삼성카드앱설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("SAMSUNG").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("lottesmartpay://")) {
                //롯데모바일결제

                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데모바일결제 설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("LOTTE").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("lotteappcard://")) {
                //롯데앱카드

                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데앱카드 설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("LOTTEAPPCARD").show();

            } else if (intent.getDataString() != null
                    && (intent.getDataString().startsWith("kb-acp://")
                    || intent.getDataString().startsWith("kb-screen://"))) {
                //KB카드

                Log.e("INIPAYMOBILE", "INIPAYMOBILE, KB카드앱설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("KB").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("hanaansim://")) {
                //하나카드앱설치

                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 하나카드앱설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("HANASK").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("supertoss://")) {
                //TOSS 추가
                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 토스 앱 설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("TOSS").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("newliiv://")) {
                //KB liiv 추가
                Log.e("INIPAYMOBILE", "INIPAYMOBILE, kb liiv 앱 설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("liiv").show();

            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("kbbank://")) {
                Log.e("INIPAYMOBILE", "INIPAYMOBILE, kb pay 앱 설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("KBSTARBANKING").show();

            } else if (intent.getDataString() != null && (intent.getDataString().startsWith("monimopay://")||intent.getDataString().startsWith("monimopayauth://"))) {
                //모니모페이
                Log.e("INIPAYMOBILE", "MONIMOPAY 앱 설치 ");
                webView.loadUrl("javascript:self.close()");
                createCardAppInstallDialog("MONIMOPAY").show();
            } else if (intent.getDataString() != null
                    && intent.getDataString().startsWith("droidxantivirusweb")) {
                //백신 앱이 없을 경우 마켓으로 이동
                Log.d(
                        "<INIPAYMOBILE>",
                        "ActivityNotFoundException, droidxantivirusweb 문자열로 인입될시 마켓으로 이동되는 예외 처리: ");
                Intent marketintent = new Intent(Intent.ACTION_VIEW);
                marketintent.setData(Uri.parse("market://search?q=net.nshc.droidxantivirus"));
                startActivity(marketintent);
            } else if (intent.getDataString() != null) {
                if (url.startsWith("intent://")) {
                    Log.d("<INIPAYMOBILE>", "Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: ");
                    try {
                        Intent excepIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        Log.d(
                                "<INIPAYMOBILE>",
                                "excepIntent getPackage : " + excepIntent.getPackage());
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://search?q=" + excepIntent.getPackage()));
                        startActivity(marketIntent);
                    } catch (URISyntaxException ex) {
                        Log.e("<INIPAYMOBILE>", "INTENT:// 인입될시 예외 처리  오류 : " + ex);
                    }
                }
                return true;
            }
            return false;
        }
    }

    //-------------------------------------------------------------------------------
    //for file uploader
    //-------------------------------------------------------------------------------
    public final class MainWebChromeClient extends WebChromeClient {
        public static final int DEFAULT_VALUE = 0;
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            window.setVisibility(View.GONE);
            binding.lyRoot.removeView(window);
            popupWebView = null;

            if (!HangulUtils.isEmpty(window.getUrl())) {
                AppLog.d(TAG, "onCloseWindow getUrl : " + window.getUrl());
                // 네이버페이 관련 팝업이 닫히면 종료
                if (NavigationUtils.isNaverPayCartUrl(window.getUrl())
                        || window.getUrl().contains("nid.naver.com/nidlogin.login")
                        ||window.getUrl().contains("pay.naver.com/o/orderSheet")) {
                    finish();
                }
            }

            //팝업 열기 전 헤더/하단바 상태 복원
            binding.mainHeaderView.setHeaderBase(headerBaseSaved);
            binding.layoutFloating.setBottomVisible(floatingVisibleSaved);
            window.destroy();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            try {
                if (consoleMessage.message().contains("Scripts may close only the windows that were opened by them") && consoleMessage.sourceId().contains("nid.naver.com/login")) {
                    onBackPressed();
                } else if (consoleMessage.message().contains("Scripts may close only the windows that were opened by them") && consoleMessage.sourceId().contains("wpay.inicis.com")) {
                    finish();
                } else if (consoleMessage.message().contains("Uncaught TypeError") && consoleMessage.sourceId().contains("payment/wPayRegistReturn")) {
                    finish();
                }
            } catch (Exception e) {

            }

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            headerUpdateLocked = false;
            // Only one popup is kept at a time. A different existing popup is removed and
            // destroyed first.
            if (popupWebView != null && popupWebView != webView) {
                binding.lyRoot.removeView(popupWebView);
                popupWebView.destroy();
            }

            WebView popWebView = new WebView(mContext);
            WebViewUtils.webViewBasicSetting(mContext, popWebView);

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popWebView);
            transport.getWebView()
                    .setWebViewClient(
                            new WebViewClient() {
                                @Override
                                public void onPageStarted(
                                        WebView view, String url, Bitmap favicon) {
                                    popupWebView = view;
                                    popupWebView.setTag(currentUrl);
                                    webviewSetting(popupWebView);
                                    popupWebView.setWebViewClient(new MainWebViewClient());
                                    popupWebView.setWebChromeClient(new MainWebChromeClient());
                                    popupWebView.setLayoutParams(
                                            new RelativeLayout.LayoutParams(
                                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                                    RelativeLayout.LayoutParams.MATCH_PARENT));
                                    binding.lyRoot.addView(popupWebView);
                                }
                            });
            resultMsg.sendToTarget();
            //팝업 닫힐 때 복원할 헤더/하단바 상태 저장
            headerBaseSaved = binding.mainHeaderView.isVisibility();
            floatingVisibleSaved = binding.layoutFloating.isVisibility();
            return true;
        }

        @Override
        public boolean onJsAlert(
                WebView view, String url, String message, final android.webkit.JsResult result) {
            AppLog.e(TAG, "onJsAlert");
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainWebActivity.this);
                builder.setMessage(message)
                        .setPositiveButton(
                                android.R.string.ok, new DialogResultClickListener(result, 9)).setOnCancelListener(dialog -> result.cancel()).setCancelable(true).create().show();
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(
                WebView view,
                String url,
                String message,
                final android.webkit.JsResult result) {
            AppLog.e(TAG, "onJsConfirm");
            new AlertDialog.Builder(MainWebActivity.this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogResultClickListener(result, 10))
                    .setNegativeButton(android.R.string.cancel, new DialogResultClickListener(result, 11))
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            int titleMode = DEFAULT_VALUE;
            // 카메라 권한을 사용하는 PermissionRequest 요청 시 카메라 권한이 있는지 검사합니다.
            CameraPermissionHelper.checkPermissionWeb(MainWebActivity.this, request, new WebPermissionListener(MainWebActivity.this, request));
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Reaching 100 percent hides the progress dialog even when onPageFinished is delayed.
            if (newProgress >= 100) {
                dismissProgressDialog();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            int titleMode = DEFAULT_VALUE;
            try {
                final boolean isRenbeMex = getUrl().startsWith(AppUrls.CHK_URL_RENBEMEX);
                if (ContextUtils.isDevMultiFile() && FileChooser.isCustomFileUploader(getUrl())) {
                    if (fileChooserHandler != null) {
                        fileChooserHandler.showFileSelector(109, isRenbeMex, valueCallback, fileChooserParams);
                    }
                } else {
                    if (fileChooser != null) {
                        fileChooser.showFileBrowser(101, isRenbeMex, valueCallback, fileChooserParams);
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return true;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return Bitmap.createBitmap(10,10, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Reacts only to the completion broadcast for the download started by saveLocalDirectory. It
     * looks up that download's status and shows a message for paused, successful or failed
     * downloads. A query with no row closes the cursor and returns silently.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // downloadId is null until a download is queued. The broadcast id defaults to -1,
            // which never matches a real id.
            if (downloadId != null && downloadId == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {
                long id = downloadId;
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);

                Cursor c = downloadManager.query(query);
                if (!c.moveToFirst()) {
                    c.close();
                    return;
                }

                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
                int status = c.getInt(columnIndex);
                c.getInt(columnReason);

                c.close();

                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        CommonUtil.showSnackToast(mActivity, "다운로드가 중단되었습니다.");
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        CommonUtil.showSnackToast(mActivity, "진단 결과가 저장되었어요.");
                        break;
                    case DownloadManager.STATUS_FAILED:
                        CommonUtil.showSnackToast(mActivity, "다운로드가 취소되었습니다.");
                        break;
                    default:
                        AppLog.e("DOWNLOAD status : " + status);
                        break;
                }
            }
        }
    }

    /**
     * Set when the photo picker returns (request 101). onRestart and onResume read it to skip
     * refresh work, and onResume clears it.
     */
    public boolean isChooserPictureCall;
    /**
     * Created on the main looper in initParam. onDestroy removes its pending callbacks.
     */
    public Handler mainHandler;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * activity.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Both choosers are created in initParam. They stay null if that setup fails, and every use
     * checks for null.
     */
    public FileChooser fileChooser = null;
    public FileChooserHandler fileChooserHandler = null;
    /**
     * Id of the download queued last. Only that download's completion is reported.
     */
    public Long downloadId;
    /**
     * The single open popup WebView, or null. It is set by the temporary client in onCreateWindow
     * and cleared by onCloseWindow, onBackPressed and onDestroy.
     */
    public WebView popupWebView = null;
    /**
     * Created with the activity, registered in initParam and unregistered in onDestroy.
     */
    public final DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver();
    public DownloadManager downloadManager;
    /**
     * Registered once in initParam. It launches the contact picker, and its results go to
     * WebViewCallbacks.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Web camera request waiting on the system permission prompt. onRequestPermissionsResult
     * answers it once and then clears it.
     */
    public PermissionRequest pendingPermissionRequest;

    /*팝업 웹뷰 열기 전 헤더/하단바 노출 상태*/
    public boolean headerBaseSaved;
    /**
     * Bottom-bar visibility captured when a popup opens, restored together with headerBaseSaved
     * when it closes.
     */
    public boolean floatingVisibleSaved;

}
