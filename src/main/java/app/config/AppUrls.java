/*
 * Holds the app's endpoint strings as static fields: environment hosts, web page URLs and path
 * fragments, delivery carrier hosts, and REST API paths. Most are compile-time constants, but many
 * are built during class initialization by prefixing the mutable BASE_WEB_URL or GlobalVariable
 * base URLs. Java runs static initializers in textual order, so the static block's
 * AppSetup.initServer() call runs before every BASE_WEB_URL-derived field below it. Each of those
 * fields captures the value BASE_WEB_URL held at that moment and keeps it, so reassigning
 * BASE_WEB_URL later does not rebuild them. Fields with %s or %d are String.format templates, and
 * braced segments such as {memberSn} are left for the caller to replace.
 */
package app.config;

import com.alvobex.amorepacificmall.common.GlobalVariable;

import app.util2.AppSetup;

/**
 * The class holds only static members. Reading a field that is not a compile-time constant
 * triggers class initialization, which is when initServer runs and the BASE_WEB_URL-derived
 * strings are built. Reading a compile-time constant such as CHK_URL_LOGIN from another class is
 * inlined by the compiler and does not initialize this class at all.
 */
public final class AppUrls {
    /**
     * Both timeouts are plain ints with the value 30 and no unit attached in this class; the unit
     * is whatever the consuming client code assumes.
     */
    public static final int DEFAULT_TIMEOUT = 30;
    public static final int DEFAULT_WRITE_TIMEOUT = 30;
    /**
     * This is a full https URL with no trailing slash, so any path appended to it needs its own
     * leading '/'.
     */
    public static final String URL_BEAUTYPOINT = "https://www.pointclub.example";

    /**
     * Production and stg- hosts are separate constants, and nothing in this class picks between
     * them, so any environment choice is made outside it.
     */
    public static final String API_CONFIG_DOMAIN = "https://maintenance.beautymall.example";
    public static final String API_CONFIG_DOMAIN_STG = "https://stg-maintenance.beautymall.example";

    public static final String API_CONFIG_DATA = "/maintenance/layout.json";
    public static final String API_CONFIG_DATA_STG = "/maintenance/layout_stg.json";

    /**
     * API_KEY has no initializer and is never written in this class, so it stays null until other
     * code assigns it.
     */
    public static String API_KEY;
    /**
     * This is a bare host with no scheme or slash. Because it is a compile-time constant, every
     * field built only from it and literals is also a constant and does not depend on initServer.
     * For example, CHK_URL_LOGIN is exactly "id.cosmeticsgroup.example/oauth2/authorize".
     */
    public static final String CHK_URL_AP_DOMAIN = "id.cosmeticsgroup.example";
    /**
     * SERVER_URL, BEAUTY_FEED_URL and LOGIN_WEB_URL are mutable and not read by any initializer
     * here, so assigning them at any time affects only code that reads them directly.
     */
    public static String SERVER_URL;
    public static String BEAUTY_FEED_URL;
    /**
     * BASE_WEB_URL is the one mutable field that the initializers below read. If it is still null
     * when they run, Java string concatenation produces text such as "null/main" rather than
     * throwing, so a missing value shows up only as broken URLs.
     */
    public static String BASE_WEB_URL;
    public static String LOGIN_WEB_URL;
    /**
     * The three token hosts differ only by the stg- and dev- prefixes on the same host name.
     */
    public static final String TOKEN_SERVER_PRD = "https://auth-agent.beautymall.example";
    public static final String TOKEN_SERVER_STG = "https://stg-auth-agent.beautymall.example";
    public static final String TOKEN_SERVER_DEV = "https://dev-auth-agent.beautymall.example";

    /**
     * Each web2app URL ends with '/', so a value appended to it should not start with another '/',
     * or the result will contain a double slash.
     */
    public static final String OMNI_WEB2APP_SERVER_PRD = "https://one3-id.cosmeticsgroup.example/auth/login/web2app/";
    public static final String OMNI_WEB2APP_SERVER_STG = "https://stg-one3-id.cosmeticsgroup.example/auth/login/web2app/";
    public static final String OMNI_WEB2APP_SERVER_DEV = "https://dev-one3-id.cosmeticsgroup.example/auth/login/web2app/";

    /**
     * The plain http and https variants point at the same host; pick the field whose scheme the
     * caller needs.
     */
    public static final String PRODUCT_SERVER_MAIN_URL = "http://www.beautymall.example";
    public static final String PRODUCT_SSL_SERVER_MAIN_URL = "https://www.beautymall.example";

    /**
     * The string ends with an empty apv_perm_no parameter, so a permit number is meant to be
     * appended after the '='.
     */
    public static final String FOOTER_COMPANY_DATA_URL = "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000&apv_perm_no=";
    public static final String FOOTER_PURCHASE_SAFETY_SERVICE_URL = "https://mark.inicis.com/mark/escrow_popup.php?mid=YOUR_MERCHANT_ID";

    public static final String LOGIN_PARAM_RETURN_URL = "http://newmemberlsshipjoincomplete";
    /**
     * The nested target path includes a second, unencoded '?'. The string ends with i_sProductcd=,
     * so a product code such as P123 is appended directly, giving ...i_sProductcd=P123.
     */
    public static final String APP_LINK_PRODUCT_URL = "http://groupmall.example/mobile/goApp.do?target=/mobile/shop/mobile_shop_product_detail.do?i_sProductcd=";

    /**
     * The system flags are lowercase literals, and String.equals is case-sensitive, so "STG" would
     * not match STG_SYSTEM_FLAG.
     */
    public static final String BETA_SYSTEM_FLAG = "beta";
    public static final String DEV_SYSTEM_FLAG  = "dev";
    public static final String PRD_SYSTEM_FLAG  = "prd";
    public static final String STG_SYSTEM_FLAG  = "stg";


    // DELIVERY
    public static final String DELIVERY_TYPE_HANJIN = "hanjin.co.kr"; // 한진택배
    /**
     * Each carrier value is a bare host name with no scheme or path, so it can be compared with a
     * parsed host or searched for inside a tracking URL string.
     */
    public static final String DELIVERY_TYPE_EPOST = "service.epost.go.kr"; // 우체국택배
    public static final String DELIVERY_TYPE_ILYANG = "ilyanglogis.com"; // 일양택배
    public static final String DELIVERY_TYPE_CJ = "nexs.cjgls.com";
    public static final String DELIVERY_TYPE_KDEX = "kdexp.com"; // KDEX
    public static final String DELIVERY_TYPE_CU = "cupost.co.kr"; // CU 편의점택배
    public static final String DELIVERY_TYPE_LOTTE = "lotteglogis.com";
    public static final String DELIVERY_TYPE_LOGEN = "ilogen.com";


    // Server settings must be loaded before the web URLs below are built.
    static {
        // This call runs at its textual position: after every field above it and before every
        // initializer below it. Moving a BASE_WEB_URL + ... field above this block would build
        // that field before initServer runs. If initServer throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
        AppSetup.initServer();
    }

    /* WEB Mobile URL Link Parsing */
    public static final String CHK_URL_HOME = BASE_WEB_URL + "/main";
    public static final String CHK_URL_HOME_DISPLAY_MAIN = BASE_WEB_URL + "/display/main";
    /**
     * The value carries no scheme, so a contains test against it matches the same path under
     * either http or https.
     */
    public static final String CHK_URL_LOGIN = CHK_URL_AP_DOMAIN + "/oauth2/authorize";
    public static final String CHK_URL_LOGIN_SIMPLE = CHK_URL_AP_DOMAIN + "/auth/plogin";
    /**
     * The value hardcodes the production token host without a scheme. The stg- and dev- token
     * hosts contain this text as a substring, so a contains test would accept them too.
     */
    public static final String CHK_URL_LOGIN_STEP1 = "auth-agent.beautymall.example/oauth2client?";
    public static final String CHK_URL_LOGIN_STEP2 = CHK_URL_AP_DOMAIN + "/auth/login?";
    /**
     * CHK_URL_OAUTH2 is a prefix of CHK_URL_LOGIN_STEP1, which only adds a '?'. Any string
     * containing STEP1 therefore also contains OAUTH2, so a check for STEP1 must come first if the
     * two cases are to be told apart.
     */
    public static final String CHK_URL_OAUTH2 = "auth-agent.beautymall.example/oauth2client";
    public static final String CHK_URL_LOGIN_STEP_APPLE = "appleid.apple.com/auth/authorize";
    /**
     * The Kakao entry URL includes channelCd=031 verbatim, so only URLs with exactly that query
     * text contain it.
     */
    public static final String CHK_URL_LOGIN_STEP_KAKAO = CHK_URL_AP_DOMAIN + "/auth/sns/auth/kakao?channelCd=031";
    public static final String CHK_URL_LOGIN_STEP_KAKAO_AUTH = CHK_URL_AP_DOMAIN + "/auth/authenticated/sns/kakao";
    public static final String CHK_URL_LOGIN_STEP_KAKAO_AUTH_2 = "logins.daum.net/accounts/kakaossotokenlogin.do";
    public static final String CHK_URL_LOGIN_STEP_NAVER = "nid.naver.com/oauth2.0/authorize";
    /**
     * "auth/mgmt/pwdstatus" is a prefix of the CANCEL value "auth/mgmt/pwdstatus-next". A contains
     * test for the shorter one also hits the longer one, so the longer one must be tested first.
     */
    public static final String CHK_URL_LOGIN_STEP_PWD_3MONTH = "auth/mgmt/pwdstatus";
    public static final String CHK_URL_LOGIN_STEP_PWD_3MONTH_CANCEL = "auth/mgmt/pwdstatus-next";
    public static final String CHK_URL_LOGIN_STEP_PWD_CHANGE = "auth/mgmt/detail";
    /**
     * Unlike most fragments, this one has no leading '/', so it also matches a path segment that
     * merely ends in "login", such as ".../mylogin/step".
     */
    public static final String CHK_URL_LOGIN_STEP = "login/step";
    public static final String CHK_URL_LOGIN_SCHEME = "apmall://setlogin";
    public static final String CHK_URL_NON_DOMAIN_LOGIN = "/kr/ko/login";
    public static final String CHK_URL_PW_CHANGE_SUCCESS = "/kr/ko/beautypoint/app/account/accountPwChangeSuccess.do";
    public static final String CHK_URL_INICIS_MONEY_RECEPIT = "inicis.com/app/publication";

    /**
     * These relative paths start with '/' so they can be appended to BASE_WEB_URL; URL_CART below
     * is built exactly that way from CHK_URL_CART_LIST.
     */
    public static final String CHK_URL_CART_LIST = "/cart/cartList";
    public static final String CHK_URL_ONLINE_PRODUCT = "/product/detail";
    public static final String CHK_URL_COMMUNITY = "/kr/ko/community/";
    public static final String CHK_URL_COMPANY_DATA = "www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000&apv_perm_no=";
    public static final String CHK_URL_PURCHASE_SAFETY_SERVICE = "mark.inicis.com/mark/escrow_popup.php?mid=YOUR_MERCHANT_ID";
    public static final String CHK_URL_BEAUTY_TESTER_EVENT = "/display/beauty_test/detail?regularEventSn=";
    public static final String CHK_URL_BEAUTY_TESTER_REVIEW = "/display/beauty_test/review-detail";
    public static final String CHK_URL_COSMETICS_POPUP = "/guide/cosmeticsLifeHealth/popup.do";
    public static final String CHK_URL_EMPTIES_POINT = "/guide/emptiesPoint/popup.do";
    public static final String CHK_URL_DISPLAY_MAIN = "/kr/ko/display/main";
    public static final String CHK_URL_DISPLAY_MAIN_TYPE2 = "/kr/ko/main";
    /**
     * "/store/" has a leading slash and "kr/ko/store/" does not, so the second one also matches a
     * path where "kr" is preceded by anything.
     */
    public static final String CHK_URL_DISPLAY_STORE = "/store/";
    public static final String CHK_URL_STORE = "kr/ko/store/";
    public static final String CHK_URL_COMMUNITY_DISPLAY_MAIN = "community/display/main";
    /**
     * The fragment ends with "magazineSn=", so a serial number follows directly in the URLs it is
     * meant to match.
     */
    public static final String CHK_URL_MAGAZINE_DETAIL = "/detail?magazineSn=";

    public static final String CHK_URL_EVENT_CARD_ALL = "/beautypoint/app/guide/cardAll/popup.do";
    public static final String CHK_URL_LEAVE_CUSTOMER = "customer/leaveComplete";

    /**
     * "/display/live" is a prefix of both CHK_URL_PIP_SCREEN ("/display/live/player") and
     * MENU_URL_HOME_LIVE ("/display/live?"). A contains test on the tab path also accepts the
     * player page, so the longer value must be tested first.
     */
    public static final String CHK_URL_HOME_LIVE_TAB = "/display/live";
    public static final String CHK_URL_PIP_SCREEN = "/display/live/player";
    /**
     * "/display/event" is a prefix of CHK_URL_EVENT_DETAIL ("/display/event_detail"), so a
     * contains test on the tab path also accepts event detail pages.
     */
    public static final String CHK_URL_HOME_EVENT_TAB = "/display/event";
    public static final String CHK_URL_HOME_SALE_TAB_1 = "/display/bigSale";
    public static final String CHK_URL_HOME_SALE_TAB_2 = "/display/sale";
    public static final String CHK_URL_HOME_GIFT_TAB = "/display/giftRecommend";
    /**
     * "/display/new" is a prefix of "/display/newProducts"; a contains test on the first also
     * matches the second.
     */
    public static final String CHK_URL_HOME_NEW_TAB_1 = "/display/new";
    public static final String CHK_URL_HOME_NEW_TAB_2 = "/display/newProducts";
    /**
     * The brand value is a host with no scheme, unlike the path fragments around it.
     */
    public static final String CHK_URL_BRAND = "brand.beautymall.example";
    public static final String CHK_URL_BRAND_SEARCH = "/search/main?brandSn=";
    public static final String CHK_URL_BRAND_CONTENT = "/display/brand/detail?brandSn=";
    /**
     * CHK_URL_BRAND_PAGE is a prefix of CHK_URL_BRAND_CONTENT, which adds "?brandSn=".
     */
    public static final String CHK_URL_BRAND_PAGE = "/display/brand/detail";

    public static final String CHK_URL_RECEPTION = "/order/reception";
    public static final String CHK_URL_ORDER_COMPLETE = "/order/ordComplete";

    public static final String CHK_URL_CATEGORY_CONTENT = "/display/category";
    public static final String CHK_URL_SEARCH = "/display/search/main";
    public static final String URL_SEARCH_DETAIL = "/display/search?query";
    public static final String MENU_URL_BEST = "/display/rank";
    public static final String URL_SHOP_BRAND = "/display/brandMain";

    public static final String CHK_URL_BEAUTY_PROFILE_URL = "/my/page/info/beautyProfile";
    /**
     * Both beauty profile paths are turned into full URLs further down as URL_BEAUTY_PROFILE and
     * URL_BEAUTY_PROFILE_OLD.
     */
    public static final String CHK_URL_BEAUTY_PROFILE_URL_OLD = "/smartBeauty/beautyProfile";
    public static final String CHK_URL_SUBSCRIPTION = "/my/page/subscription";
    public static final String CHK_URL_CHANGE_USER_INFO = "/my/page/info/changeUserInfo";
    public static final String CHK_URL_CUSTOMER_CENTER = "/cs/customerCenter";
    public static final String MENU_URL_DEPOSITLIST = "/my/page/myDepositList";
    public static final String MENU_URL_DEPOSIT_MANAGE = "/my/page/myDepositManagementList";
    public static final String MENU_URL_ORDERCANCEL = "/my/page/onlineOrderCancel";
    public static final String MENU_URL_ORDERSHIPPING = "/my/page/onlineOrderShipping";
    /**
     * MENU_URL_DELEVERY holds the same string as MENU_URL_ORDERSHIPPING, so both match the same
     * page.
     */
    public static final String MENU_URL_DELEVERY = "/my/page/onlineOrderShipping";
    public static final String CHK_URL_EVENT_DETAIL = "/display/event_detail";
    /**
     * The value "my/page" has no leading slash and appears inside every "/my/page/..." path in
     * this class. A contains test on it therefore matches all of them.
     */
    public static final String CHK_URL_MY_POUCH_SUB_VIEW = "my/page";
    public static final String CHK_URL_MNGONEPAY = "/my/page/mngOnepay";    //Manage Onepay
    public static final String MENU_URL_ONEPAY = "/my/page/wpayMgmt";
    public static final String MENU_URL_ONEPAY_REG = "/payment/wpayRegist";
    public static final String CHK_URL_AMORE_PAY_RETURN = "/payment/wpayWithdrawalReturn";
    /**
     * This payment PIN-reset value is host plus path without a scheme.
     */
    public static final String CHK_URL_WPAY_PWD_CHANGE = "inicis.com/stdwpay/std/u/v1/pinno/reset";
    public static final String CHK_URL_COLOR_FINDER = "/smartBeauty/colorFinder";
    public static final String CHK_URL_SKIN_FINDER = "/smartBeauty/skinFinder";
    public static final String CHK_URL_SHADE_FINDER = "/smartBeauty/shadeFinder";
    public static final String CHK_URL_SKIN_RESULT = "/smartBeauty/skinFinderResult";
    public static final String CHK_URL_RENBEMEX_DISPLAY_MAIN = "/renbemex/amt/display/main";
    /**
     * Unlike its relative neighbours, this field is already prefixed with BASE_WEB_URL. It ends
     * with '/', so a review id is appended directly.
     */
    public static final String CHK_URL_REVIEW_DETAIL = BASE_WEB_URL + "/review/detail/";
    public static final String CHK_URL_FAQ = "/kr/ko/cs/faq";

    public static final String CHK_URL_EMPLOYEE = "/my/page/employee";    //EMPLOYEE PAGE SERVICE
    public static final String CHK_URL_EMPLOYEE_BENEFITS = "/my/page/employeeBenefits";    //EMPLOYEE PAGE LINK

    public static final String CHK_URL_MY_REVIEW_LIST = "/my/page/myReviewList";
    public static final String CHK_URL_MY_REVIEW_WRITE = "/my/page/myReviewWrite";
    public static final String CHK_URL_MY_LUCKYDRAW_LIST = "/my/page/luckyDraw/list";        //My Page Lucky Draw List
    /**
     * This field is built from BASE_WEB_URL at class initialization, like the other BASE_WEB_URL
     * fields.
     */
    public static final String CHK_URL_GUEST_ORDER_LOGIN = BASE_WEB_URL + "/guestOrder";

    public static final String CHK_URL_CONVERT_LAYER = "/beautypoint/convert/layerPopDtl";

    /**
     * The value is "id.cosmeticsgroup.example/auth/", a prefix of CHK_URL_LOGIN_SIMPLE,
     * CHK_URL_LOGIN_STEP2 and both Kakao auth URLs. A contains test on it matches all of those,
     * but not CHK_URL_LOGIN, whose path is "/oauth2/authorize".
     */
    public static final String CHK_URL_OMNI_LOGIN_PATH = CHK_URL_AP_DOMAIN + "/auth/";
    public static final String CHK_URL_OMNI_SIGNUP_FINISH = "/auth/join/finish";
    public static final String CHK_URL_OMNI_SIGNUP_COMPLETE = "/auth/signup/complete";
    public static final String CHK_URL_ACTION_MAIN_OMNI = "/auth/join/move-on";

    public static final String CHK_URL_SCHEME_TOKEN = "apmall://setlogin?access_token";
    public static final String CHK_URL_NAVER_PAY_ORDER = "orders.pay.naver.com/order/checkout";

    public static final String CHK_URL_BEAUTYPOINT_GRADE_INFO = "beautypoint/app/grade/main.do";
    /**
     * This is a host-name fragment ending in '.', so it matches hosts that begin with "join-on."
     * whatever domain follows.
     */
    public static final String CHK_URL_JOIN_ON = "join-on.";                    // JOIN ON 정지 상태

    public static final String CHK_URL_JOIN_MEMBER = "/my/page/joinMembership";

    public static final String MENU_URL_INQUIRYLIST = "/my/page/myInquiryList";

    /**
     * Several menu paths carry a fixed displayMenuId query, so matches against them require that
     * exact query text.
     */
    public static final String MENU_URL_ATTENDANCE = "/display/attendanceCheck?displayMenuId=attendanceCheck";
    public static final String MENU_URL_BEAUTY_POINT = "/my/page/info/beautyPoint";
    public static final String MENU_URL_BEAUTY_POINT_DETAIL = "/beautypoint/app/mypage/myPoint.do";
    public static final String MENU_URL_EVENT = "/display/event?displayMenuId=event";
    public static final String MENU_URL_FAVORITE = "/my/page/myLike";
    public static final String MENU_URL_GIFT_CARD = "/my/page/myGiftCardList";
    /**
     * The value ends with '?', so it matches only when a query string follows "/display/live".
     */
    public static final String MENU_URL_HOME_LIVE = "/display/live?";
    public static final String MENU_URL_MAKEUP_SERVICE = "/display/makeupService?displayMenuId=makeup_service";
    public static final String MENU_URL_MEMBERSHIP_PLUS_JOIN = "/membershipPlus/join";
    public static final String MENU_URL_MEMBERSHIP_PLUS_REWARD = "/my/membershipPlus/reward";
    public static final String MENU_URL_MYPOUCH = "/my/page/info/myPouch";
    /**
     * The value equals MENU_URL_MYPOUCH + "?beautyBarcode=open", so a contains test on
     * MENU_URL_MYPOUCH also matches it.
     */
    public static final String MENU_URL_MYPOUCH_BARCODE = "/my/page/info/myPouch?beautyBarcode=open";
    public static final String MENU_URL_MY_COUPON = "/my/page/coupon";
    public static final String MENU_URL_MY_MEMBERSHIP = "/my/page/info/myMembership";
    public static final String MENU_URL_MY_MEMBERSHIP_PLUS = "/my/membershipPlus";
    public static final String MENU_URL_NOW_EVENT = "/display/nowEvent?displayMenuId=nowEvent";
    public static final String MENU_URL_NOW_MAGAZINE = "/display/magazine?displayMenuId=magazine";
    public static final String MENU_URL_PACIFICSHOP = "/display/pacificShop";
    public static final String MENU_URL_SETTING = "/display/setting";
    public static final String MENU_URL_SHIPPING = "/my/page/ship/address";
    public static final String MENU_URL_TIP = "/display/shoppingTip?displayMenuId=shoppingTip";
    public static final String MENU_URL_VIP_LOUNGE = "/display/vipLounge?displayMenuId=vipLounge";

    public static final String MENU_URL_STORE_CHECKIN_COMPLETE = "/store/checkIn/completed";
    public static final String MENU_URL_STORE_COUPON = "/store/my/coupon";
    public static final String MENU_URL_STORE_DISPLAY = "/store/display?";
    public static final String MENU_URL_STORE_DISPLAY_CD = "/display?storeCode";
    public static final String MENU_URL_STORE_GATE = "/store/gate";
    public static final String MENU_URL_STORE_MYPAGE = "/store/my/home";
    public static final String MENU_URL_STORE_MY_RESERVATION = "/store/my/reservation";
    public static final String MENU_URL_STORE_NEWS_DETAIL = "/store/display/news/detail";
    /**
     * The value ends with "storeCode=", so a store code is appended directly. The REQ variant
     * below fixes serviceNo=0 before its storeCode parameter.
     */
    public static final String MENU_URL_STORE_RESERVATION = "/store/service/reservation?storeCode=";
    public static final String MENU_URL_STORE_RESERVATION_CD = "/store/my/reservation/registerCode";
    public static final String MENU_URL_STORE_RESERVATION_DETAIL = "/store/my/reservation?rsvnNo=";
    public static final String MENU_URL_STORE_RESERVATION_REQ = "/store/service/reservation?serviceNo=0&storeCode=";
    public static final String MENU_URL_STORE_SERVICE_DETAIL = "/store/service/detail";
    public static final String MENU_URL_STORE_SERVICE_RESERVATION = "/store/service/reservation";
    /**
     * The value starts with '&', so it only fits a URL that already has a query string, for
     * example MENU_URL_STORE_RESERVATION + code + MENU_URL_STORE_TAB + name.
     */
    public static final String MENU_URL_STORE_TAB = "&tab=";

    /**
     * The community URLs are absolute, built from BASE_WEB_URL at class initialization.
     */
    public static final String URL_COMMU = BASE_WEB_URL + "/community/display/main";
    public static final String URL_REVIEWER_RANKING = BASE_WEB_URL + "/community/reviewerRanking";

    public static final String URL_COMMU_ALARM = BASE_WEB_URL + "/community/profile/setting";
    /**
     * Values ending in '=' expect an id appended directly: URL_COMMU_FEED_DETAIL + 42 gives
     * BASE_WEB_URL + "/community/feed/detail?feedId=42".
     */
    public static final String URL_COMMU_FEED_DETAIL = BASE_WEB_URL + "/community/feed/detail?feedId=";
    public static final String URL_COMMU_FEED_WRITE = BASE_WEB_URL + "/community/feed/write";
    public static final String URL_COMMU_FEED_MODIFY = BASE_WEB_URL + "/community/feed/modify";
    public static final String URL_COMMU_PROFILE_PAGE = BASE_WEB_URL + "/community/profile/home?profileSn=";
    public static final String URL_COMMU_SCRAP_LIST = BASE_WEB_URL + "/community/profile/scrap?profileSn=";
    public static final String URL_COMMU_REVIEW_LIST = BASE_WEB_URL + "/community/profile/review?profileSn=";

    /**
     * These fields reuse the relative fragment constants, so editing CHK_URL_BEAUTY_PROFILE_URL
     * changes both the match fragment and this full URL.
     */
    public static final String URL_BEAUTY_PROFILE = BASE_WEB_URL + CHK_URL_BEAUTY_PROFILE_URL;
    public static final String URL_BEAUTY_PROFILE_OLD = BASE_WEB_URL + CHK_URL_BEAUTY_PROFILE_URL_OLD;

    public static final String CHK_URL_RENBEMEX = BASE_WEB_URL + "/renbemex/amt";
    /**
     * URL_SKIN_NOTE is BASE_WEB_URL plus CHK_URL_RENBEMEX_DISPLAY_MAIN, so it shares that
     * fragment's path.
     */
    public static final String URL_SKIN_NOTE = BASE_WEB_URL + CHK_URL_RENBEMEX_DISPLAY_MAIN;
    public static final String CHK_URL_RENBEMEX_SETTING = BASE_WEB_URL + "/renbeMex/notifications";
    public static final String URL_SKIN_FINDER = BASE_WEB_URL + CHK_URL_SKIN_FINDER;
    public static final String URL_SKIN_FINDER_RESULT = BASE_WEB_URL + CHK_URL_SKIN_RESULT;
    public static final String URL_COLOR_FINDER = BASE_WEB_URL + CHK_URL_COLOR_FINDER;
    public static final String URL_SHADE_FINDER = BASE_WEB_URL + CHK_URL_SHADE_FINDER;

    public static final String MENU_URL_RECYCLE_BOTTLE = BASE_WEB_URL + "/my/page/recycle";
    public static final String MENU_URL_FREQUENT_PRDS = BASE_WEB_URL + "/my/page/frequentPurchaseProds";
    public static final String MENU_URL_GIFTBOX = BASE_WEB_URL + "/my/page/gift/list";
    public static final String CHK_URL_RECYCLE_APPLY = BASE_WEB_URL + "/my/page/recycle/apply";
    /**
     * This menu entry stays relative while the fields around it are absolute.
     */
    public static final String MENU_URL_PLUS_MEMBERSHIP = "/display/l_plusMembership?displayMenuId=l_plusMembership";
    public static final String URL_EVENT_DETAIL = BASE_WEB_URL + "/display/event_detail?planDisplaySn=";
    public static final String URL_LIVE_DETAIL = BASE_WEB_URL + "/display/live/playerweb?sy_id=";

    /**
     * A String.format template with two %s slots. String.format(URL_SHARE, "101", "P9") gives
     * BASE_WEB_URL + "/product/detail?onlineProdSn=101&onlineProdCode=P9". Format does not
     * URL-encode its arguments.
     */
    public static final String URL_SHARE = BASE_WEB_URL + "/product/detail?onlineProdSn=%s&onlineProdCode=%s";
    public static final String URL_BEAUTY_TESTER = BASE_WEB_URL + "/display/beauty_test/detail?regularEventSn=";
    public static final String URL_NOTICE_VIEW = BASE_WEB_URL + "/cs/noticeView/";

    public static final String URL_NOTICE = BASE_WEB_URL + "/cs/notice";
    public static final String URL_FOOTER_TERMS = BASE_WEB_URL + "/cs/terms/AP009";
    public static final String FOOTER_AGREEMENT_SERVICE_URL = BASE_WEB_URL + "/beautypoint/app/footer/agreement.do";
    public static final String FOOTER_PERSONAL_DATA_URL = BASE_WEB_URL + "/beautypoint/app/footer/privacy.do";

    public static final String URL_LOGIN_EMPLOYEE = BASE_WEB_URL + CHK_URL_EMPLOYEE;


    public static final String URL_SIGN_UP = BASE_WEB_URL + "/selectSignupType";

    /**
     * URL_HOME copies the value CHK_URL_HOME already computed, so the two are the same string.
     * Java forbids reading CHK_URL_HOME by simple name in an initializer placed above its
     * declaration.
     */
    public static final String URL_HOME = CHK_URL_HOME;

    /**
     * For example, String.format(URL_DISPLAY_MENU_ID, "event", "event") gives BASE_WEB_URL +
     * "/display/event?displayMenuId=event".
     */
    public static final String URL_DISPLAY_MENU_ID = BASE_WEB_URL + "/display/%s?displayMenuId=%s";

    /**
     * The cornerId values are fixed literals inside the URLs.
     */
    public static final String URL_LIMITED_EDITION = BASE_WEB_URL + "/display/brandMain/limitedEdition?cornerId=M01_brandMain_m.1";
    public static final String URL_NEW_PROD = BASE_WEB_URL + "/display/brandMain/new?cornerId=M01_brandMain_m.2";
    public static final String URL_CART = BASE_WEB_URL + CHK_URL_CART_LIST;
    /**
     * The %d slot needs an integral argument; passing a String throws
     * IllegalFormatConversionException. String.format(URL_CART_NON_MEMBER, 12, "abc") gives
     * BASE_WEB_URL + "/cart/cartList?cartSn=12&cartNonmemberKey=abc".
     */
    public static final String URL_CART_NON_MEMBER = BASE_WEB_URL + CHK_URL_CART_LIST + "?cartSn=%d&cartNonmemberKey=%s";

    public static final String URL_RECEPTION = BASE_WEB_URL + CHK_URL_RECEPTION;

    public static final String URL_CUSTOMER_CENTER = BASE_WEB_URL + CHK_URL_CUSTOMER_CENTER;

    /**
     * The query is pre-encoded: '+' stands for a space in pageTitle, and menuId and subMenuId are
     * sent empty.
     */
    public static final String URL_EMPLOYEE_SERVICE = BASE_WEB_URL + "/my/page/employeeBenefits?pageTitle=임직원+인증&menuId=&subMenuId=";
    public static final String URL_EMPLOYEE_AUTH = BASE_WEB_URL + "/my/page/employee";
    public static final String URL_EMPLOYEE_SERVICE_AUTH = BASE_WEB_URL + "/my/page/employeeBenefits";

    /**
     * The value ends with "?prodReviewSn=", so a review serial number is appended directly.
     */
    public static final String URL_BEAUTY_TESTER_REVIEW = BASE_WEB_URL + CHK_URL_BEAUTY_TESTER_REVIEW + "?prodReviewSn=";
    public static final String URL_CARD_BENEFIT = BASE_WEB_URL + "/product/cardBenefit";
    public static final String URL_ADDRESS = BASE_WEB_URL + "/common/address";

    /**
     * These order URLs end with '/', so an order number is appended as the last path segment.
     */
    public static final String URL_ORDER_SHIPPINGTRACK = BASE_WEB_URL + "/my/page/shippingTrack/";
    public static final String URL_ORDER_DELIVERY_DETAIL = BASE_WEB_URL + "/my/page/order/detail/";
    public static final String URL_ORDER_DETAIL_RETURN_EXCHANGE = BASE_WEB_URL + "/my/page/order/detail/rtnxch/";
    public static final String URL_RECENT_ALL = BASE_WEB_URL + "/display/recentViewProd";
    /**
     * Both slots are %d, so both arguments must be integral types such as int or long.
     */
    public static final String URL_REVIEW_ALERT = BASE_WEB_URL + "/product/reviewList?onlineProdSn=%d&reportReviewSn=%d";

    /**
     * The %s slot fills a path segment and the %d slot fills the serial number:
     * String.format(URL_MAGAZINE_DETAIL, "magazine", 7L) gives BASE_WEB_URL +
     * "/display/magazine/detail?magazineSn=7".
     */
    public static final String URL_MAGAZINE_DETAIL = BASE_WEB_URL + "/display/%s/detail?magazineSn=%d";
    /**
     * This value has no scheme or slash, so it is a plain token rather than a URL.
     */
    public static final String MENU_URL_RENBEMEX_SETTING = "callRenbeMexAppSetting";

    /**
     * Everything after '#' is a URL fragment, which browsers do not send to the server.
     */
    public static final String CHAT_BOT_URL = "https://chatbot.cosmeticsgroup.example/service/#/apmall";

    public static final String MENU_URL_SMART_RECEIPT = BASE_WEB_URL + "/beautypoint/app/receipt/app/myPurchaseHistory.do";
    public static final String MENU_URL_BEAUTY_POINT_LOTTO = BASE_WEB_URL + "/beautypoint/app/receipt/app/event/main.do";
    public static final String MENU_URL_BEAUTY_POINT_GUIDE = BASE_WEB_URL + "/beautypoint/app/guide/main.do";
    public static final String MENU_URL_BEAUTY_POINT_CONVERT = BASE_WEB_URL + "/beautypoint/app/convert/convertToBp.do";
    public static final String MENU_URL_DEPOSIT_MANAGEMENT = BASE_WEB_URL + "/my/page/myDepositManagementList";

    /**
     * Each URL_BPOUCH field writes its path out as a literal instead of reusing the matching
     * MENU_URL or CHK_URL fragment. Editing one therefore leaves the other unchanged; for example,
     * URL_BPOUCH_MY_DEPOSIT and MENU_URL_DEPOSITLIST share "/my/page/myDepositList" only by copy.
     */
    public static final String URL_BPOUCH_MODIFY_USER_INFO = BASE_WEB_URL + "/my/page/info/changeUserInfo"; // 회원정보변경
    public static final String URL_BPOUCH_BEAUTY_POINT = BASE_WEB_URL + "/my/page/info/beautyPoint"; //뷰티포인트
    public static final String URL_BPOUCH_GIFT_CARD = BASE_WEB_URL + "/my/page/myGiftCardList"; //기프트카드
    /**
     * The "?tab=my" query is the only difference from URL_BPOUCH_COUPON_ZONE.
     */
    public static final String URL_BPOUCH_COUPON_MY = BASE_WEB_URL + "/my/page/coupon?tab=my";  //나의 쿠폰함
    public static final String URL_BPOUCH_COUPON_ZONE = BASE_WEB_URL + "/my/page/coupon";       //쿠폰존
    public static final String URL_BPOUCH_PLUSMEMBERSHIP_JOIN = BASE_WEB_URL + "/membershipPlus/join";  //플러스멤버십 가입
    public static final String URL_BPOUCH_PLUSMEMBERSHIP_DETAIL = BASE_WEB_URL + "/my/membershipPlus"; //플러스멤버십 상세
    public static final String URL_BPOUCH_MY_DEPOSIT = BASE_WEB_URL + "/my/page/myDepositList"; //예치금 잔액
    public static final String URL_BPOUCH_MY_REVIEW_LIST = BASE_WEB_URL + "/my/page/myReviewList"; //나의 리뷰관리
    public static final String URL_BPOUCH_ORDER_SHIPPING = BASE_WEB_URL + "/my/page/onlineOrderShipping"; //배송지 조회
    public static final String URL_BPOUCH_ORDER_CANCEL = BASE_WEB_URL + "/my/page/onlineOrderCancel"; //취소관련 내역
    public static final String URL_BPOUCH_MANAGE_REVIEW = BASE_WEB_URL + "/my/page/myReviewList"; //리뷰 관련 내역
    public static final String URL_BPOUCH_MANAGE_LUCKYDRAW = BASE_WEB_URL + "/my/page/luckyDraw/list"; //럭키드로우 관련 내역
    public static final String URL_BPOUCH_SUBSCRIPT = BASE_WEB_URL + "/my/page/subscription";  //자동배송 내역
    public static final String URL_BPOUCH_MANAGE_ADDRESS = BASE_WEB_URL + "/my/page/ship/address"; //배송지 관리 - 배송지 변경
    public static final String URL_BPOUCH_MANAGE_ONEPAY = BASE_WEB_URL + "/my/page/wpayMgmt";  //원페이 관리
    public static final String URL_BPOUCH_REG_ONEPAY = BASE_WEB_URL + "/payment/wpayRegist";   //원페이 등록
    public static final String URL_BPOUCH_ATTENDANCE_CHECK = BASE_WEB_URL + "/display/attendanceCheck?displayMenuId=attendanceCheck"; //출석체크
    public static final String URL_BPOUCH_MY_INQUIRY_LIST = BASE_WEB_URL + "/my/page/myInquiryList"; //1:1 문의
    public static final String URL_BPOUCH_VIP_LOUNGE = BASE_WEB_URL + "/display/vipLounge?displayMenuId=vipLounge"; //VIP 라운지
    public static final String URL_BPOUCH_BEAUTY_POINT_DETAIL = BASE_WEB_URL + "/beautypoint/app/mypage/myPoint.do"; //뷰티포인트 상세
    public static final String URL_BPOUCH_GRADE_MAIN = BASE_WEB_URL + "/beautypoint/app/grade/main.do";
    public static final String URL_BPOUCH_ACCOUNT_MODIFY = BASE_WEB_URL + "/beautypoint/app/account/accountPw.do";

    /* Legacy mobile URL Link */
    public static final String SHOP_URL = GlobalVariable.MOBILE_BASE_URL + "/shop/mobile_shop_product_list.do";
    /**
     * Only CART_URL and LOGIN_URL use GlobalVariable.MOBILE_SSL_BASE_URL; the other legacy URLs
     * use MOBILE_BASE_URL. All of them are built when this class initializes.
     */
    public static final String CART_URL = GlobalVariable.MOBILE_SSL_BASE_URL + "/cart/mobile_cart_cart_list.do";
    public static final String WISH_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_wish_list.do";
    public static final String MY_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_main.do";
    public static final String MY_SNS_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_main_sns.do";
    public static final String LATING_URL = GlobalVariable.MOBILE_BASE_URL + "/shop/mobile_shop_product_lately_list.do?fab=Y";
    public static final String MAIN_LATING_URL = GlobalVariable.MOBILE_BASE_URL + "/shop/mobile_shop_product_lately_list.do";
    public static final String COUNSEL_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_direct_list.do";
    public static final String MY_COUPON_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_coupon_list.do";
    public static final String BR_STORE_URL = GlobalVariable.MOBILE_BASE_URL + "/shop/mobile_shop_product_br_store.do";
    public static final String GIFT_CARD_URL = GlobalVariable.MOBILE_BASE_URL + "/sale/mobile_sale_giftcard_list.do";
    public static final String MY_GIFT_CARD_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_giftcard_list.do";
    public static final String LOGIN_URL = GlobalVariable.MOBILE_SSL_BASE_URL + "/mbr/mobile_mbr_member_login.do";
    public static final String BEAUTY_POINT_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_point_list.do?i_sFlagPoint=beauty.do";
    /**
     * BLUE_RIBBON_URL holds the same string as BEAUTY_POINT_URL.
     */
    public static final String BLUE_RIBBON_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_point_list.do?i_sFlagPoint=beauty.do";
    public static final String ORDER_DELIVERY_URL = GlobalVariable.MOBILE_BASE_URL + "/my/mobile_my_order_list.do";

    /* WEB Mobile URL Link Parsing */

    //공지사항 리스트
    public static final String API_NOTICE_DATA  = "display/apcp/display/v2/M01/notice";

    /* API URL Link */

    public static final String API_REFRESH_ACCESS_TOKEN = "/token/refresh"; // refresh token API
    /**
     * These API paths are relative with a leading '/', and no host is attached to them in this
     * class.
     */
    public static final String API_TOKEN_MEMBER_INFO = "/token/member"; // 토큰에서 회원정보 가져옴
    public static final String API_MEMBER_INFO = "/ecp/v1/M01/ap/members/{memberSn}";
    /**
     * The _DEV path differs from API_MEMBER_INFO only in its "/g2" prefix in place of "/ecp"; both
     * keep the {memberSn} segment for the caller to replace.
     */
    public static final String API_MEMBER_INFO_DEV = "/g2/v1/M01/ap/members/{memberSn}";
    /**
     * "Android" is a literal path segment, not a template.
     */
    public static final String API_ECP_APP_INSTALL = "/ecp/v1/M01/sales/applications/Android/application";
    /**
     * Each of these paths has a {token} segment that must be replaced before the path is
     * requested.
     */
    public static final String API_ECP_PUSH_SETTING_AGREE = "/ecp/v1/M01/sales/applications/application/{token}/getPushAndMarketingAgree";
    public static final String API_ECP_PUSH_AGREE = "/ecp/v1/M01/sales/applications/application/{token}/agree";
    public static final String API_ECP_UPDATE_LOGIN = "/ecp/v1/M01/sales/applications/application/{token}/login";
    public static final String API_ECP_MARKETING_AGREE = "/ecp/v1/M01/sales/applications/application/{token}/makting";
    public static final String API_ECP_DEVICE_PUSH_AND_MARKETING_AGREE = "/ecp/v1/M01/sales/applications/application/{token}/pushandmakting";
    public static final String API_ECP_DEVICE_PUSH_AND_MARKETING_CONTENTS = "/display/v2/M01/banners/app-push";

    public static final String API_ECP_GIFTCARD_COUPON = "/ecp/v1/M01/sales/giftcard/coupon"; // 기프트카드 등록
    public static final String API_ECP_MEMBER_KEEPING_COUPONS_COUNT = "/ecp/v1/M01/sales/coupons/memberKeepingCouponsCount";
    public static final String API_ECP_DEPOSITS_BALANCE = "/ecp/v1/M01/sales/members/{memberSn}/deposits/balance";        // 예치금
    public static final String API_ECP_BEAUTY_POINT = "/ecp/v1/M01/sales/members/{memberSn}/beautyPoint";
    public static final String API_SUBSCRIPTION_COUNT = "/ecp/v1/M01/subscribe/count/{memberSn}";

    public static final String API_ECP_SEARCH_KEYWORD_SHORTCUTS = "/ecp/v1/M01/sales/search/keywordShortcuts";
    public static final String API_ECP_CART_INFO = "/order/v1/carts/count";
    public static final String API_ECP_CART_MERGE = "/order/v1/carts/merge";    // 회원 비회원 카트 merge
    /**
     * Unlike most paths here, this one has no leading '/'. Under standard relative-reference
     * resolution, it is appended after the base URL's last '/' rather than replacing the base
     * path.
     */
    public static final String API_FAVORITE_PURCHASES_MY_PAGE = "shipping/v1/frequently-purchased-products";
    public static final String GET_BEAUTY_PROFILE = "/ecp/v1/M01/ap/members/{memberSn}/property";

    public static final String API_MY_POUCH = "/commune/mashup/membership/summary";
    public static final String API_MY_POUCH_LEVEL = "/commune/mashup/membership/levels";
    public static final String API_MY_POUCH_POINTS = "/commune/mashup/membership/points";

    /**
     * The community feed paths also lack a leading '/', so they resolve against a base URL the
     * same way.
     */
    public static final String API_BEAUTY_FEED_IS_ACTIVE = "community/rest/v1.0/public/ecp/home/feed/activeCheck";
    public static final String API_BEAUTY_FEED_SCRAP = "community/rest/v1.0/secure/ecp/home/feeds/scrap";
    public static final String API_BEAUTY_FEED_USER_IS_ACTIVE = "community/rest/v1.0/public/ecp/home/profile/activeCheck";

    public static final String API_BPM_GET_CONCIERGE_GET_TERMS = "/bpm/bcm/v2/getTerm";
    public static final String API_BPM_GET_CONCIERGE_GET_TERMS_AGREE = "/bpm/bcm/v2/getTermAgreeYn";
    public static final String API_BPM_GET_CONCIERGE_HISTORY = "/bpm/bcm/v2/getDiagnosisHistoryInfo";
    public static final String API_BPM_SAVE_CONCIERGE_TERMS_AGREE = "/bpm/bcm/v2/saveTermAgreeYn";

    public static final String API_BPM_BIS_GET_DIA_SCORES = "/bpm/bis/v1/skin-note/mission/dia-scores";
    public static final String API_BPM_BIS_RECORD_NOTI_ENABLE = "/bpm/bis/v1/skin-note/mission/record-notification-enable";

    // 뷰티프로파일 ap7 등록 시 rest api 호출
    public static final String API_BPM_GET_CONCIERGE_APP_REVIEW_SAVE = "/bpm/bcm/v2/dgns/saveQuestionSkinship";
    /**
     * This group mixes "/bpm/bcm" paths with "/ecp" member paths; the latter carry {memberSn}.
     */
    public static final String API_BPM_GET_CONCIERGE_APP_REVIEW_QUESTION = "/bpm/bcm/v2/getAllQuestionList";
    public static final String API_ECP_PROD_LIKE_MY_PAGE      = "/display/v2.1/M01/like/my-like/online-products";
    public static final String API_BPM_GET_CONCIERGE_APP_REVIEW_PROCESS = "/ecp/v1/M01/ap/members/{memberSn}/saveAppSatisfactionSurveyResult";
    public static final String API_BPM_GET_CONCIERGE_APP_REVIEW_CHECK = "/ecp/v1/M01/ap/members/{memberSn}/checkAppSatisfactionSurvey";

    // 상품 찜 rest api
    public static final String API_ECP_PROD_LIKE = "/display/v2/M01/like/online-products/{onlineProdSn}";
    /**
     * The single-item like paths carry {onlineProdSn} under "/display/v2", while CANCEL_ALL uses
     * an "/ecp/v2" path with no braced segment.
     */
    public static final String API_ECP_PROD_LIKE_CANCEL = "/display/v2/M01/like/online-products/{onlineProdSn}/cancel";
    public static final String API_ECP_PROD_LIKE_CANCEL_ALL = "/ecp/v2/M01/like/online-products/cancel";

    // 브랜드 찜 rest api
    public static final String API_ECP_BRAND_LIKE = "/display/v2/M01/like/brand/{brandSn}";
    /**
     * The brand like paths follow the same layout as product likes, using {brandSn}.
     */
    public static final String API_ECP_BRAND_LIKE_CANCEL = "/display/v2/M01/like/brand/{brandSn}/cancel";
    public static final String API_ECP_BRAND_LIKE_CANCEL_ALL = "/ecp/v2/M01/like/brand/cancel";
    public static final String API_ECP_BRAND_LIKE_MY_PAGE = "/display/v2.1/M01/like/my-like/brands";

    public static final String API_ORD_LIST = "/order/v1/orders/order-otf-state";       // 전체 주문 건수 가져오기
    /**
     * Two braced segments, {memberSn} and {year}, must both be replaced.
     */
    public static final String API_PPOINT = "/ecp/v1/M01/ap/ppoint/{memberSn}/{year}";  // 나의 뷰티포인트(신)

    /* Display API URL Link */
    public static final String API_DISPLAY_RECOMMEND_BY_NODATA_AP7 = "/display/v2/M01/online-products/recommend/by-keyword";
    /**
     * These display paths are fixed; none has a braced segment.
     */
    public static final String API_DISPLAY_RECOMMEND_BY_BRAND_NODATA = "/display/v2/M01/sis/search/online-products/by-brand";
    public static final String API_DISPLAY_REVIEW_TYPE_AP7 = "/display/v2/M01/online-products/review-type";
    public static final String API_DISPLAY_SALE_TYPE_AP7 = "/display/v2/M01/online-products/sale-type";
    public static final String API_DISPLAY_BEST_PRODS_AP7 = "/display/v2/M01/online-products/best";
    public static final String API_DISPLAY_COLOR_PALETTE_BY_PERSONAL_AP7 = "/display/v2/M01/online-products/my-color-shop/detail";
    public static final String API_DISPLAY_BEST_BY_SKIN_CONCERN = "/display/v2/M01/online-products/best/by-skin-concern";
    public static final String API_DISPLAY_BEST_BY_CATEGORIES = "/display/v2/M01/online-products/best/by-categories";

    public static final String API_DISPLAY_BEAUTY_PROFILE_AP7 = "/display/v2/M01/online-products/recommend/by-skin-type";
    @Deprecated
    public static final String API_DISPLAY_MASHUP_HOME = "/display/v2/M01/display/mashup/home";
    public static final String API_DISPLAY_MASHUP_EVENT = "/display/v2/M01/display/mashup/event";
    public static final String API_DISPLAY_MASHUP_GIFT = "/display/v2/M01/display/mashup/gift";

    /**
     * The {contentType} segment must be replaced before the request.
     */
    public static final String API_DISPLAY_MAIN_CONTETNS_AP7 = "/display/v2/M01/banners/main-contents/{contentType}";
    public static final String API_DISPLAY_MASHUP_API_NEW_TAB = "/display/v2/M01/display/mashup/new"; // 신상품 탭
    /**
     * "Android" is a literal final segment of the intro path.
     */
    public static final String API_DISPLAY_MASHUP_INTRO = "/display/v2/M01/display/mashup/intro/Android"; // 인트로 화면

    public static final String API_DISPLAY_PRODUCT_BY_CATEGORY = "/display/v2/M01/online-products/by-category"; // 카테고리 검색
    public static final String API_DISPLAY_SEARCH_PRODUCTS = "/display/v2/M01/search/products";

    public static final String API_DISPLAY_SEARCH_KEYWORD_AUTO_COMPLETE = "/display/v2/M01/search/keyword/auto-complete";     // 자동완성 쿼리
    public static final String API_DISPLAY_SEARCH_KEYWORD_POPULAR = "/display/v2/M01/search/keyword/popular";       // 인기검색어 가져오기(rest api version)
    public static final String API_DISPLAY_FOR_EMPLOYEE_ONLY = "/display/v2/M01/online-products/pacific";               // 임직원 전용 상품

    // 이벤트 / 브랜드 행사
    public static final String API_DISPLAY_BRAND_EVENTS = "/display/v2/M01/brands/events";              // 브랜드 행사 리스트 조회
    /**
     * {brandSn} is the only braced segment in this group.
     */
    public static final String API_DISPLAY_BRAND_DETAIL = "/display/v2/M01/brands/{brandSn}/detail";        // 브랜드 상세 정보 조회
    public static final String API_DISPLAY_BRAND_MASHUP = "/display/v2/M01/display/mashup/brand";

    public static final String API_DISPLAY_EVENTS_WITHOUT_IN_MONTH = "/display/v2/M01/events/without-in-month";         // 이벤트 리스트 조회 (1개월 이전 이벤트부터 종료되지 않은 이벤트)
    public static final String API_DISPLAY_EVENTS_FINISH = "/display/v2/M01/events/closed";         // 종료된 이벤트 조회

    /**
     * The v3 paths drop the "/M01" segment that the v2 paths carry.
     */
    public static final String API_DISPLAY_HOME_RECOMMEND_POPULAR = "/display/v3/home/online-products/recommend/popular";
    public static final String API_DISPLAY_HOME_BEAUTY_FEED_LIST = "/display/v3/home/beauty-feeds/recommend";
    public static final String API_DISPLAY_HOME_LIVE = "/display/v3/gnb/live/status";
    public static final String API_DISPLAY_CLOSE_BENEFIT = "/display/v2/M01/app/close-benefit";
    public static final String API_DISPLAY_MASHUP_GIFT_V3_1 = "/display/v3.1/gift/mashup";
    public static final String API_DISPLAY_MASHUP_HOME_V3_REAL_TIME = "/display/v3/home/mashup/real-time";
    public static final String API_DISPLAY_MASHUP_HOME_V3_CACHE = "/display/v3/home/mashup/cache";
    public static final String API_DISPLAY_MASHUP_HOME_V3_FIXED_TOP = "/display/v3/home/mashup/fixed-top";
    public static final String API_DISPLAY_MASHUP_HOME_V3_POPUP_LIST = "/display/v3/home/pop-up";   // 팝업 주피터 리스트

    public static final String API_DISPLAY_GNB_SALE = "/display/v2/M01/display/mashup/sale"; // Sales 메인

    public static final String API_DISPLAY_NEW_PRODUCT_NEWS = "/display/v2/M01/banners/new-arrival-news"; // 신상품 새소식

    // 뷰티파우치
    public static final String API_DISPLAY_BEAUTY_POUCH_CUSTOM_BANNER = "/display/v3/display-corner/contents/{displayMenuId}";

    /**
     * This gift path is fixed, with no braced segment.
     */
    public static final String API_DISPLAY_GIFT_GET_PRODUCT_BY_FILTER_V3 = "/display/v3/gift/online-products/by-filter";

    /**
     * {displayMenuId} must be replaced, as in API_DISPLAY_BEAUTY_POUCH_CUSTOM_BANNER.
     */
    public static final String API_ECP_V2_POPUP_LIST = "/display/v2/M01/popup/menu-id/{displayMenuId}";


    /* Display API URL Link */

    /* S.Muse API URL Link */

    public static final String CURATION_SERVER = "https://curationlog.cosmeticsgroup.example";
    /**
     * CURATION_SERVER is a separate host from the other API hosts, and this path ends with '/' so
     * an id is appended directly.
     */
    public static final String API_SEARCH_CURATION = "/event/";

    /* Omni To Go URL Link*/
    public static final String API_OOP_STORE_LIST = "/oop/v1/stores";    // Store Use
    /**
     * The store info path needs {storeCode}, and the coupon path below needs {couponNo}; the rest
     * are fixed.
     */
    public static final String API_OOP_STORE_INFO = "/oop/v1/stores/{storeCode}";    // Store Use
    public static final String API_OOP_STORE_MAIN_POPUP = "/oop/v1/notices/mainPopup";    // Store Use
    public static final String API_OOP_STORE_NOTICES = "/oop/v1/notices";    // Store Use
    public static final String API_OOP_STORE_SERVICES = "/oop/v1/services";    // Omni Service List
    public static final String API_OOP_STORE_DO_CHECK_IN = "/oop/v1/check-in/doCheckIn";  // Store CheckIn
    public static final String API_OOP_STORE_USE_COUPON = "/oop/v1/coupons/{couponNo}/useCoupon";  // Store Coupon
    public static final String API_OOP_O2O_HOME_MASH_UP = "/oop/v1/mashup/home";  // O2O Home Mash UP API
    public static final String API_OOP_O2O_CHECK_IN_MASH_UP = "/oop/v1/mashup/checkIn";  // O2O Check-in Mash UP API
}
