/*
 * Keeps the app's shared keys, request codes, type codes, tab and category codes, event ids and
 * colour values in one place, so classes that never reference each other can still agree on the
 * same literal. All fields are public static constants except HEADER_CURRENT_STATE and ROOT_PAGE,
 * which are mutable static state that any class can read and overwrite. Since the final String and
 * int fields are set from literals, they are compile-time constants that Java copies into each
 * class that uses them, so changing a value here needs every dependent class recompiled. Only the
 * string or number matters when values are compared; the field name is never seen at run time.
 */
package app.config;

/**
 * Holds no instance state and no methods; every member is static and is reached as
 * AppConstants.NAME, so the class acts only as a namespace.
 */
public final class AppConstants {
    /**
     * A single colon. If it is passed to String.split, which takes a regex, ':' has no special
     * regex meaning, so it splits literally; "a:b:c" gives three parts.
     */
    public static final String DEFAULT_DELIM = ":";                             //구분자
    /**
     * Permission request code; it differs from REQUEST_PERMISSION (2000) by one so a result
     * callback can tell the two requests apart. Request codes started from an AndroidX activity or
     * fragment must fit in the low 16 bits, and 2001 does.
     */
    public static final int REQUEST_PERMISSION_CONTACT = 2001;                  //request permission
    /**
     * A hex alpha byte, not a colour: 0x7C is 124, and 124 / 255 is about 0.49, hence roughly half
     * opacity. Placing it after '#' and before six RRGGBB digits gives an #AARRGGBB string in the
     * form Color.parseColor accepts.
     */
    public static final String HALF_PERCENTAGE_ALPHA = "7C";                  //50%투명도

    /*===========================    Login Type   ===========================*/
    public static final int LOGIN_TYPE_STORE_CHEK_IN = 9977;

    /**
     * The string equals the field name, so a search for either finds both the definition and any
     * literal copies.
     */
    public static final String KEY_IS_TABLET = "KEY_IS_TABLET";

    public static final String TYPE_BUTTON = "buttontype";
    /**
     * Request code for a file chooser result. Each request code only identifies its request if no
     * other request handled by the same result callback uses that number, so check the callback
     * before reusing any of these ints.
     */
    public static final int REQUEST_JS_FILE_BROWSER_OPEN=1;
    /**
     * 100 and 300 are separate request codes for a login-or-brand screen and a product detail
     * screen, compared as plain ints when a result comes back.
     */
    public static final int LOGIN_OR_BRAND = 100;
    public static final int PRODUCT_DETAIL = 300;
    public static final int REQUEST_PERMISSION_SETTING = 102;
    public static final int REQUEST_PERMISSION = 2000;
    /**
     * Single-file (101) and multi-file (109) input requests use different codes so a result
     * handler can tell which kind of picker produced the returned data.
     */
    public static final int REQUEST_INPUT_FILE_CODE = 101;
    public static final int REQUEST_INPUT_FILE_CODE_MULTI = 109;

    /**
     * Short login-type codes such as "FG" and "BT". Compare them with equals: a value read back
     * from storage or an intent is a new String object, so == against these literals can be false
     * even when the text matches.
     */
    public static final String LOGIN_TYPE_NONE = "NONE";
    public static final String LOGIN_TYPE_FINGERPRINT = "FG";
    public static final String LOGIN_TYPE_MEMBER = "BT";

    /**
     * The stored strings differ from the field names (KEY_IS_LOGIN holds "is_login"), so renaming
     * a field is harmless, but editing its string makes any entry saved under the old string look
     * absent.
     */
    public static final String KEY_IS_LOGIN = "is_login";
    public static final String KEY_IS_CHANGE_LOGIN_STATUS = "is_login_change_status";
    public static final String KEY_LOGIN_TYPE = "LOGIN_TYPE";
    public static final String KEY_IS_SAVE_LOGIN_CHANNEL = "KEY_IS_SAVE_LOGIN_CHANNEL";
    /**
     * Marked deprecated, so any use compiles with a warning; the field stays so code can still
     * address entries written under "isFingerPrintLogin".
     */
    @Deprecated
    public static final String KEY_IS_PINGERP_LOGIN = "isFingerPrintLogin";

    /**
     * User-type values "MEMBER" and "NON_MEMBER"; matching is exact and case-sensitive, so
     * "member" matches neither.
     */
    public static final String AP_MEMBER = "MEMBER";        // 앱포스 유저타입
    public static final String AP_NON_MEMBER = "NON_MEMBER";// 앱포스 유저타입

    /**
     * Key name for an initial web address, held as a lower_snake string.
     */
    public static final String WEB_INIT_URL = "web_init_url";

    /*===========================    FingerPrint Key   ===========================*/
    @Deprecated
    public static final String KEY_SAVE_USER_confirmId = "confirmId";
    /**
     * Deprecated key strings kept so entries written under "usrPW", "FPuserID" and the like can
     * still be addressed.
     */
    @Deprecated
    public static final String KEY_SAVE_USER_usrPW = "usrPW";
    @Deprecated
    public static final String KEY_SAVE_USER_FPuserID = "FPuserID";
    @Deprecated
    public static final String KEY_SAVE_USER_integratedID = "integratedID";
    /**
     * Key for a per-device identifier; its string equals the field name.
     */
    public static final String KEY_DEVICE_UUID = "KEY_DEVICE_UUID";
    /**
     * The stored string "cookie_clear_flag3" differs from the field name; changing that string
     * makes any flag saved under the old one read as unset.
     */
    public static final String KEY_COOKIE_INITIAL = "cookie_clear_flag3";

    /**
     * The three strings here ("loginKey", "levelCode", "incsNo") share nothing with their field
     * names, so a search by field name won't find their literal uses.
     */
    public static final String KEY_SAVE_LOGIN_KEY = "loginKey";
    public static final String KEY_SAVE_LEVEL_CODE = "levelCode";
    public static final String KEY_SAVE_ENCYPT_USERID_KEY = "incsNo";

    @Deprecated
    public static final String KEY_SAVE_USER_BIRTH_DAY_OLD = "birthday";
    /**
     * The whole birth value and its year, month and day parts each have their own key; if both
     * forms are stored they must be written together, or readers of each form will disagree.
     */
    public static final String KEY_SAVE_USER_BIRTH_DAY = "KEY_SAVE_USER_BIRTH_DAY";
    public static final String KEY_SAVE_USER_BIRTH_YY = "KEY_SAVE_USER_BIRTH_YY";
    public static final String KEY_SAVE_USER_BIRTH_MM = "KEY_SAVE_USER_BIRTH_MM";
    public static final String KEY_SAVE_USER_BIRTH_DD = "KEY_SAVE_USER_BIRTH_DD";
    public static final String KEY_SAVE_USER_GENDER = "KEY_SAVE_USER_GENDER";
    public static final String KEY_SAVE_USER_PHONE_NO = "KEY_SAVE_USER_PHONE_NO";

    /**
     * Key string "employee_account", separate from EMPLOYEE_GROUP_NAME further down, so the two
     * never overwrite each other.
     */
    public static final String KEY_EMPLOYEE = "employee_account";

    /**
     * Flag keys whose strings ("isIdSave", "intoTheFirst", "firstPermission") are all distinct, so
     * each flag is stored and read on its own.
     */
    public static final String KEY_IS_SAVE_ID = "isIdSave";
    public static final String KEY_FIRST_START = "intoTheFirst";
    public static final String KEY_FIRST_PERMISSION = "firstPermission";
    /**
     * The key string is "gcmid", not the field name; look for "gcmid" when reading any stored
     * entry.
     */
    public static final String KEY_PUSH_TOKEN = "gcmid";
    /**
     * An int request code compared when a permission result arrives; its meaning comes only from
     * the handler that checks for 101.
     */
    public static final int PERMISSION_CALLBACK_CONSTANT = 101;    //request permission

    /**
     * Key "is_auto_login", distinct from KEY_IS_LOGIN's "is_login", so auto-login and login state
     * are kept apart.
     */
    public static final String IS_AUTO_LOGIN = "is_auto_login";

    /*===========================    PACIFIC SHOP POINT   ===========================*/
    public static final String PACIFICSHOP_AVAIL_POINT = "PACIFICSHOP_AVAIL_POINT";
    /**
     * Each point key's string is its own field name, so the six PACIFICSHOP_* keys map one to one
     * and can't collide.
     */
    public static final String PACIFICSHOP_USED_POINT = "PACIFICSHOP_USED_POINT";
    public static final String PACIFICSHOP_SAVED_POINT = "PACIFICSHOP_SAVED_POINT";
    public static final String PACIFICSHOP_PURCHASE_CUMULATIVE_POINT = "PACIFICSHOP_PURCHASE_CUMULATIVE_POINT";
    public static final String PACIFICSHOP_PURCHASE_AVAIL_POINT = "PACIFICSHOP_PURCHASE_AVAIL_POINT";
    public static final String PACIFICSHOP_REMAIN_AMOUNT_POINT = "PACIFICSHOP_REMAIN_AMOUNT_POINT";

    /*===========================    AMOREMALL POINT   ===========================*/
    public static final String WIDGET_BEAUTY_POINT = "WIDGET_BEAUTY_POINT";
    /**
     * The membership and point keys in this block also use their own names as values, with no
     * shared prefix, so none of them overlaps another.
     */
    public static final String WIDGET_CARD_NUMBER = "WIDGET_CARD_NUMBER";
    public static final String AMORE_MEMBERSHIP_NAME = "AMORE_MEMBERSHIP_NAME";
    public static final String AMORE_MEMBERSHIP_UNTIL_DATE = "AMORE_MEMBERSHIP_UNTIL_DATE";
    /**
     * PLUS_MEMBERSHIP_JOIN_YN and PLUS_MEMBERSHIP_IS_JOIN (further down) are different strings, so
     * a value written under one is never seen under the other.
     */
    public static final String PLUS_MEMBERSHIP_JOIN_YN = "PLUS_MEMBERSHIP_JOIN_YN";
    public static final String PLUS_MEMBERSHIP_EPISODE_NO = "PLUS_MEMBERSHIP_EPISODE_NO";
    public static final String BEAUTY_POINT_ESTIMATED_REVIEW_POINT = "BEAUTY_POINT_ESTIMATED_REVIEW_POINT";
    public static final String BEAUTY_POINT_LOTTO_COUNT = "BEAUTY_POINT_LOTTO_COUNT";
    public static final String BEAUTY_POINT_MEMBERSHIP_NAME = "BEAUTY_POINT_MEMBERSHIP_NAME";
    public static final String BEAUTY_POINT_UNTIL_DATE = "BEAUTY_POINT_UNTIL_DATE";
    public static final String PLUS_MEMBERSHIP_END_DATE = "PLUS_MEMBERSHIP_END_DATE";
    public static final String EMPLOYEE_GROUP_NAME = "EMPLOYEE_GROUP_NAME";
    /**
     * Unlike its neighbours, this value is "mBeautyPoint" rather than the field name; use the
     * constant, not a retyped name.
     */
    public static final String BEAUTY_POINT = "mBeautyPoint";
    /**
     * A short code "BAK"; three letters compared exactly, case included.
     */
    public static final String BRAND_BEAUTY_POINT = "BAK";
    public static final String AMOREMALL_USE_WPAY = "AMOREMALL_USE_WPAY";
    /**
     * Count keys for gift cards, deposits, coupons and downloadable coupons; each is a separate
     * string, so updating one count leaves the others alone.
     */
    public static final String AMOREMALL_GIFT_CARD_CNT = "AMOREMALL_GIFT_CARD_CNT";
    public static final String AMOREMALL_DEPOSIT_CNT = "AMOREMALL_DEPOSIT_CNT";
    public static final String AMOREMALL_COUPON_CNT = "AMOREMALL_COUPON_CNT";
    public static final String AMOREMALL_COUPON_DOWN_CNT = "AMOREMALL_COUPON_DOWN_CNT";

    /**
     * Separate from PLUS_MEMBERSHIP_JOIN_YN; the two keys never alias.
     */
    public static final String PLUS_MEMBERSHIP_IS_JOIN = "PLUS_MEMBERSHIP_IS_JOIN";

    /**
     * Tab codes are matched exactly, and most are lowercase or camelCase, while the two beauty
     * codes start with a capital, so "beauty1" would not equal HOME_TAB_BEAUTY1_CODE ("Beauty1").
     */
    public static final String HOME_TAB_HOME_CODE = "main";                     //홈탭
    public static final String HOME_TAB_RANK_CODE = "rank";                     //랭킹탭
    public static final String HOME_TAB_NEW_PRODUCT_CODE = "new";               //신제품&카테고리탭
    public static final String HOME_TAB_CATEGORY_CODE = "category";             //카테고리
    public static final String HOME_TAB_BRAND_CODE = "brandMain";               //브랜드탭
    public static final String HOME_TAB_PACIFIC_CODE = "pacificShop";           //퍼시픽샵탭
    public static final String HOME_TAB_LIFE_CODE = "magazine";                 //라이프탭
    public static final String HOME_TAB_LIVE_CODE = "live";                     //라이브탭
    public static final String HOME_TAB_EVENT_CODE = "event";                   //이벤트탭
    public static final String HOME_TAB_BEAUTY1_CODE = "Beauty1";               //뷰티

    public static final String HOME_TAB_BEAUTY2_CODE = "Beauty2";               //뷰티 플러스
    public static final String HOME_TAB_GIFT_RECOMMEND_CODE = "giftRecommend";  //선물추천탭

    /**
     * Belongs with the tab codes above though it lacks the _CODE suffix; its value is "bigSale".
     */
    public static final String HOME_TAB_SALE = "bigSale";                       //메가세일

    /**
     * Keys for the saved main tab position and the tab to move to for the sale screen.
     */
    public static final String MAIN_TAB_POSITION = "mainTabPosition";
    public static final String SAVE_MOVE_SALE_TAB = "sale_move_tab";

    /**
     * Store screen keys: a tab position, a selected store code and a store tab code, each under
     * its own string.
     */
    public static final String STORE_TAB_POSITION = "storeTabPosition";
    public static final String STORE_SELECT_CODE = "STORE_CODE";
    public static final String STORE_TAB_CODE = "STORE_TAB_CODE";

    /**
     * Colours are ARGB ints in 0xAARRGGBB form: 0xFFFF5A5A is alpha 255, red 255, green 90, blue
     * 90. A hex literal can set the int's sign bit, so 0xFFFFFFFF is -1 and 0xFF000000 is
     * negative; compare them as ints, not as positive numbers.
     */
    public static final int COL_PROD_REVIEW_WHITE_TEXT = 0xFFFFFFFF;    //후기에서 흰색텍스트
    public static final int COL_PROD_DEFAULT_TEXT = 0xFF000000;         //일반 블랙텍스트
    public static final int COL_PROD_GRAY_TEXT = 0xFFBBBBBB;            //상품명 등 텍스트
    public static final int COL_PROD_SALE_TEXT = 0xFFFF5A5A;            //할인가

    /**
     * Unlike the icon names below, this value already holds its own '=' and "Y", so it is a
     * complete name=value pair rather than a bare name.
     */
    public static final String FLAG_CATEGORY = "i_sFlagCategory=Y";    //카테고리바로가기
    /**
     * Icon name strings for product badges; each is unique, so a badge is picked by exact match.
     */
    public static final String FLAG_N_PLUS_M = "icon_dc_nplusm";        //N+M
    public static final String FLAG_MD_RECOMMEND = "icon_strong_rec";   //MD추천
    public static final String FLAG_PACIFICSHOP = "icon_reco_pacificshop";   // 추천 샵
    public static final String FLAG_NEW = "icon_new";                   //NEW
    public static final String FLAG_EXCLUSIVE_SALE = "icon_exc_sale";   //단독할인
    public static final String FLAG_AWARD_GIFT = "icon_award_gift";     //사은품
    public static final String FLAG_AWARD_GIFTCARD = "icon_award_giftcard";     //상품권

    /**
     * Icon name for the payback badge, matched the same way as the badges above.
     */
    public static final String FLAG_PAY_BACK = "icon_payback";     //paycard


    /**
     * Icon name for the shipping-partner badge.
     */
    public static final String FLAG_SHIPPING_PARTNER = "icon_shipping_partner";

    /**
     * Display menu ids are uppercase with underscores, unlike the lowercase icon names above, so
     * case matters when matching.
     */
    public static final String DISPLAY_MENU_ID_M_PLUS_N_PROMO = "M_PLUS_N_PROMOTION";        //N+M
    public static final String DISPLAY_MENU_ID_FREE_GIFT = "AWARD_FREE_GIFT";   //사은품
    public static final String DISPLAY_MENU_ID_GIFT_CARD = "AWARD_GIFT_CARD";     //상품권
    public static final String DISPLAY_MENU_ID_END = "COMING_TO_END_SALE";        //임박
    public static final String DISPLAY_MENU_ID_SALE = "DISCOUNT";   //할인

    /**
     * Lowercase category ids, one per category; CATEGORY_ID_GIFT holds "gifts", plural, so match
     * with the constant, not the field name.
     */
    public static final String CATEGORY_ID_SKINCARE = "skincare";                //스킨케어다이렉트url id 값
    public static final String CATEGORY_ID_MAKEUP = "makeup";                    //메이크업다이렉트url id 값
    public static final String CATEGORY_ID_NAIL_PERFUME = "nail_perfume";        //네일&향수다이렉트url id 값
    public static final String CATEGORY_ID_PROPS_TOOL = "props_tool";            //소도구다이렉트url id 값
    public static final String CATEGORY_ID_LIVING = "living";                    //리빙다이렉트url id 값
    public static final String CATEGORY_ID_BABY = "baby";                        //베이비다이렉트url id 값
    public static final String CATEGORY_ID_BEAUTY_FOOD = "beauty_food";          //뷰티푸드다이렉트url id 값
    public static final String CATEGORY_ID_MALE = "male";                        //맨즈다이렉트url id 값
    public static final String CATEGORY_ID_GIFT = "gifts";                        //선물다이렉트url id 값

    /**
     * Category codes use a "CTG" prefix and three digits, with "CTG000" for all categories;
     * "CTG009" is not defined here and CATEGORY_GIFT is "CTG010". They are compared as strings, so
     * "CTG10" would not match.
     */
    public static final String CATEGORY_ALL = "CTG000";         //전체(All)
    public static final String CATEGORY_SKINCARE = "CTG001";    //스킨케어
    public static final String CATEGORY_MAKEUP = "CTG002";      //메이크업
    public static final String CATEGORY_NAIL_PERFUME = "CTG003";//네일&향수
    public static final String CATEGORY_LIVING = "CTG004";      //리빙
    public static final String CATEGORY_PROPS_TOOL = "CTG005";  //소도구
    public static final String CATEGORY_BEAUTY_FOOD = "CTG006"; //뷰티푸드
    public static final String CATEGORY_MALE = "CTG007";        //맨즈
    public static final String CATEGORY_BABY = "CTG008";        //베이비
    public static final String CATEGORY_GIFT = "CTG010";        //선물

    /**
     * Two best-list type codes, one per way of grouping (by category and by skin concern).
     */
    public static final String BEST_DP_TYPE_CATEGORY = "APP_008_ORD_RANK2";         //베스트 타입(꾸미기->카테고리별)
    public static final String BEST_DP_TYPE_SKIN_CONCERN = "APP_BCS_ATTR_RANK";     //베스트 타입(꾸미기->피부고민별)

    /**
     * Skin concern codes "ATT000" to "ATT008"; "ATT000" is the all option, and the rest run in
     * order with none skipped.
     */
    public static final String SKINTYPE_ALL = "ATT000";         //내 피부고민 전체
    public static final String SKINTYPE_NUTRITION = "ATT001";   //내 피부고민 영양
    public static final String SKINTYPE_WRINKLE = "ATT002";     //내 피부고민 주름
    public static final String SKINTYPE_SENSITIVE = "ATT003";   //내 피부고민 민감
    public static final String SKINTYPE_ACNE = "ATT004";        //내 피부고민 여드름
    public static final String SKINTYPE_WHITENING = "ATT005";   //내 피부고민 미백
    public static final String SKINTYPE_ANTIAGING = "ATT006";   //내 피부고민 안티에이징
    public static final String SKINTYPE_KERATIN = "ATT007";     //내 피부고민 각질
    public static final String SKINTYPE_MOISTURIZING = "ATT008";     //내 피부고민 보습

    /**
     * List type ints; they are compared as numbers, so each case a handler checks has to hold a
     * distinct value. The empty-like type sits apart at 111.
     */
    public static final int LIST_TYPE_EMPTY_BRAND = 10;
    public static final int LIST_TYPE_EMPTY = 11;
    public static final int LIST_TYPE_RECYCLER = 12;
    public static final int LIST_TYPE_GRID = 13;
    public static final int LIST_TYPE_HORIZONTAL_LIST = 14;
    public static final int LIST_TYPE_EMPTY_BRAND_FILTER_SELECTED = 15;
    public static final int LIST_TYPE_SALE_SINGLE_LIST = 15;
    public static final int LIST_TYPE_EMPTY_LIKE = 111;

    /**
     * Home data ids 1 to 4, consecutive ints telling fixed, cached, real-time and gift data apart.
     */
    public static final int ID_HOME_FIX_DATA = 1;
    public static final int ID_HOME_CACHE_DATA = 2;
    public static final int ID_HOME_REAL_TIME_DATA = 3;
    public static final int ID_GIFT_DATA = 4;


// Intent Extra KEY
// Prefix : INTENT_EXTRA_
//    - 데이터가 어떤 key값의 소스에서 받은 것인지 알아보기 쉽도록 하고(key 가 중복이 생길수 있음)
//    - 데이터가 보내지는 key 값을 모두 대문자로 표기함

    public static final String INTENT_EXTRA_BARCODE_TYPE = "BARCODE_TYPE";                          // 용도: 바코드 관련의 모든 activity
    /**
     * Both barcode type values end with a space, and equals compares that space too, so
     * "TYPE_SEARCH" without it matches neither; always pass these constants rather than retyping
     * the text.
     */
    public static final String INTENT_EXTRA_BARCODE_TYPE_SEARCH = "TYPE_SEARCH ";                  // 용도: 바코드 종류
    public static final String INTENT_EXTRA_BARCODE_TYPE_AMORE_STORE = "TYPE_AMORE_STORE ";        // 용도: 바코드 종류

    /**
     * Key for a saved list of store names.
     */
    public static final String STORE_SAVE_NAME_LIST = "STORE_SAVE_NAME_LIST";                       // 용도: 매장 이름 목록 저장

    /**
     * Event ids mix upper and lower naming ("showDimmed", "update_popup_dismiss_dialog"); a sender
     * and a receiver match only when the strings are exactly equal.
     */
    public static final String EVENT_ID_CLOSE_FLOATING_EVENT = "EVENT_ID_CLOSE_FLOATING_EVENT";    // 용도: floating 창 종료
    public static final String EVENT_ID_UPDATE_POPUP_DISMISS_DIALOG = "update_popup_dismiss_dialog";
    public static final String EVENT_ID_MAIN_POPUP_DISMISS_DIALOG = "main_popup_dismiss_dialog";
    public static final String EVENT_ID_SHOW_DIMMED= "showDimmed";
    /**
     * "showActionBar_fragment" is a different id from EVENT_ID_SHOW_ACTIONBAR's "showActionBar",
     * so the two events never trigger each other.
     */
    public static final String EVENT_ID_SHOW_ACTIONBAR_FRAGMENT = "showActionBar_fragment";
    public static final String EVENT_ID_LOAD_URL= "EVENT_ID_LOAD_URL";

    /**
     * Deep link keys: one for link data and one for an auth key, each under its own string.
     */
    public static final String DEEP_LINK_DATA= "deep_link_data";
    public static final String DEEP_LINK_AUTH_KEY = "DEEP_LINK_AUTH_KEY";


// SharedPreferences Key
// Prefix : KEY

    public static final String KEY_INDEX_POSITION = "INDEX_POSITION";

    /**
     * Deprecated; referencing it compiles with a warning, but "save_main_list" stays addressable.
     */
    @Deprecated
    public static final String KEY_SAVE_MAIN_LIST = "save_main_list";
    /**
     * Each seasonal feature gets a start-date key, an end-date key and an enable key; the header
     * animation, the Hangul day and the festival each use their own three strings.
     */
    public static final String KEY_HEADER_ANIMATION_START_DATE = "KEY_HEADER_ANIMATION_START_DATE";
    public static final String KEY_HEADER_ANIMATION_END_DATE = "KEY_HEADER_ANIMATION_END_DATE";
    public static final String ENABLE_HEADER_ANIMATION = "ENABLE_HEADER_ANIMATION";

    /**
     * Same three-key pattern as above, for the Hangul day.
     */
    public static final String KEY_HANGUL_DAY_START_DATE = "KEY_HANGUL_DAY_START_DATE";
    public static final String KEY_HANGUL_DAY_END_DATE = "KEY_HANGUL_DAY_END_DATE";
    public static final String ENABLE_HANGUL_DAY = "ENABLE_HANGUL_DAY";

    /**
     * Same three-key pattern, for the festival; here the enable key has the KEY_ prefix and a
     * _FLAG suffix.
     */
    public static final String KEY_FESTIVAL_START_DATE = "KEY_FESTIVAL_START_DATE";
    public static final String KEY_FESTIVAL_END_DATE = "KEY_FESTIVAL_END_DATE";
    public static final String KEY_FESTIVAL_ENABLE_FLAG = "KEY_FESTIVAL_ENABLE_FLAG";

    /**
     * Deprecated date keys kept so their strings can still be addressed; every use raises a
     * compile warning.
     */
    @Deprecated
    public static final String KEY_ATTENDANCE_START_DATE = "KEY_ATTENDANCE_START_DATE";
    @Deprecated
    public static final String KEY_ATTENDANCE_END_DATE = "KEY_ATTENDANCE_END_DATE";
    @Deprecated
    public static final String KEY_GIFT_BOX_START_DATE = "KEY_GIFT_BOX_START_DATE";
    @Deprecated
    public static final String KEY_GIFT_BOX_END_DATE = "KEY_GIFT_BOX_END_DATE";
    @Deprecated
    public static final String KEY_SKIN_NOTE_START_DATE = "KEY_SKIN_NOTE_START_DATE";
    @Deprecated
    public static final String KEY_SKIN_NOTE_END_DATE = "KEY_SKIN_NOTE_END_DATE";

    /**
     * Deprecated menu config keys; the _URL variants pair with the plain ones.
     */
    @Deprecated
    public static final String KEY_CONFIG_MY_MENU_ATTENDANCE = "KEY_CONFIG_MY_MENU_ATTENDANCE";
    @Deprecated
    public static final String KEY_CONFIG_MY_MENU_GIFT_BOX = "KEY_CONFIG_MY_MENU_GIFT_BOX";
    @Deprecated
    public static final String KEY_CONFIG_MY_MENU_GIFT_BOX_URL = "KEY_CONFIG_MY_MENU_GIFT_BOX_URL";
    @Deprecated
    public static final String KEY_CONFIG_MY_MENU_RECYCLEBOTTLE = "KEY_CONFIG_MY_MENU_RECYCLEBOTTLE";
    @Deprecated
    public static final String KEY_CONFIG_MY_MENU_RECYCLEBOTTLE_URL = "KEY_CONFIG_MY_MENU_RECYCLEBOTTLE_URL";

    // 사용시 삭제 가능
    @Deprecated
    public static final String ENABLE_SKIN_NOTE = "ENABLE_SKIN_NOTE";

    /**
     * Picture-in-picture keys: one for whether it is enabled and one for whether it is active,
     * kept apart so both can be stored.
     */
    public static final String KEY_PIP_ENABLE_FLAG = "KEY_PIP_ENABLE_FLAG";
    public static final String KEY_ACTIVATION_PIP_MODE = "KEY_ACTIVATION_PIP_MODE";
    /**
     * Deprecated low-OS live flag, kept only as a key string.
     */
    @Deprecated
    public static final String KEY_LIVE_ENABLE_LOW_OS_FLAG = "KEY_LIVE_ENABLE_LOW_OS_FLAG";

    /**
     * Key "show_pacificshop" for the shop's visibility.
     */
    public static final String KEY_SHOW_PACIFICSHOP = "show_pacificshop";

    /**
     * Key "cart_nonmember_id", a different string from CART_NONMEMBER_SN's "cart_nonmember_sn", so
     * the two never share an entry.
     */
    public static final String KEY_CART_NONMEMBER_ID = "cart_nonmember_id";

    /**
     * Request codes 1006, 1005 and 1007 are not declared in numeric order; what matters is that
     * each differs, so a result handler can tell a login check from a review write or edit.
     */
    public static final int REQUEST_URL_CHECK_LOGIN=1006;
    public static final int REQUEST_CODE_REVIEW_WRITE = 1005; // 상품후기 작성하기 (모달) 상품리스트 페이지,
    public static final int REQUEST_CODE_REVIEW_MODIFY = 1007; // 상품후기 작성하기 (모달) 상품후기 수정

    // 프래그먼트 헤더 상태 동일시
    public static final String EVENT_ID_CHANGE_HEADER_SINGLE_TITLE = "EVENT_ID_CHANGE_HEADER_SINGLE_TITLE";
    /**
     * Event id for an app restart; it matches by exact string like the ids around it.
     */
    public static final String EVENT_ID_FORCE_RESTART_APP= "EVENT_ID_FORCE_RESTART_APP";
    public static final String EVENT_ID_PAGER_CLICKED= "EVENT_ID_PAGER_CLICKED";
    public static final String EVENT_ID_CHANGE_LOGIN= "EVENT_ID_CHANGE_LOGIN";
    /**
     * This id is the lowercase "change_beauty_live", not its field name, so a receiver listening
     * for "EVENT_ID_CHANGE_BEAUTY_LIVE" would never see it.
     */
    public static final String EVENT_ID_CHANGE_BEAUTY_LIVE= "change_beauty_live";
    public static final String EVENT_ID_BOTTOM_LAYER_ISSHOW= "EVENT_ID_BOTTOM_LAYER_ISSHOW";
    public static final String EVENT_ID_CHANGE_LAYER_POPUP_TYPE= "EVENT_ID_CHANGE_LAYER_POPUP_TYPE";
    public static final String EVENT_ID_BACKGROUND= "EVENT_ID_BACKGROUND";
    /**
     * Value "onForeground" is camelCase and does not follow the EVENT_ID_ naming used by the
     * background id above.
     */
    public static final String EVENT_ID_ONFOREGROUND= "onForeground";
    public static final String EVENT_ID_CLOSE_LOGOUT = "EVENT_ID_CLOSE_LOGOUT";
    public static final String EVENT_ID_WEB_LOGOUT = "EVENT_ID_WEB_LOGOUT";
    public static final String EVENT_ID_WEB_FRAGMENT_LOGOUT = "EVENT_ID_WEB_FRAGMENT_LOGOUT";
    public static final String EVENT_ID_MOVE_SHOPPING_CHANCE = "move_shopping_chance";



    /**
     * The viewholder-top and brand-viewholder-top ids further down are distinct strings, so the
     * two events are told apart.
     */
    public static final String EVENT_ID_VIEWHOLDER_TOP = "viewholder_top";
    public static final String EVENT_ID_ONAIR_LIVE_COUNTDOWN= "EVENT_ID_ONAIR_LIVE_COUNTDOWN";
    public static final String EVENT_ID_SCROLL_TOP_VISIBLE= "scrolltopvisible";
    public static final String EVENT_ID_VISIBLE_HEADER_TITLE= "EVENT_ID_VISIBLE_HEADER_TITLE";
    /**
     * Several ids here are short lowercase words ("toggle", "change_pager"); since equality is
     * exact, a receiver has to use the same constant.
     */
    public static final String EVENT_ID_EVENT_SUB_TAB="event_sub_tab";
    public static final String EVENT_ID_CHANGE_PAGER="change_pager";
    public static final String EVENT_ID_MAIN_POPUP_CHECK="main_popup_check";
    public static final String EVENT_ID_BRAND_VIEWHOLDER_TOP = "brand_viewholder_top";
    public static final String EVENT_ID_CONCIERGE_HISTORY_CLEAR ="concierge_history_clear";
    public static final String EVENT_ID_SHOPPING_CHANCE_SUB_TAB="shopping_chance_sub_tab";
    public static final String EVENT_ID_CHANGE_WEB_PAGE_TYPE= "EVENT_ID_CHANGE_WEB_PAGE_TYPE";
    public static final String EVENT_ID_TOGGLE= "toggle";
    public static final String EVENT_ID_INNNER_FRAGMENT_PAUSE= "innerFragmentPause";
    public static final String EVENT_ID_ON_SCROLL_TOP= "onScrollTop";
    public static final String EVENT_ID_ONBACKPRESSED= "onBackPressed";
    public static final String EVENT_ID_SAVE_FILE= "EVENT_ID_SAVE_FILE";
    /**
     * Store event ids share an EVENT_ID_STORE_ or _STORE string prefix, which helps when searching
     * for their senders and receivers.
     */
    public static final String EVENT_ID_INVALIDATE_STORE= "EVENT_ID_INVALIDATE_STORE";//store revalidate
    public static final String EVENT_ID_STORE_TAB_POSITION= "EVENT_ID_STORE_TAB_POSITION";
    public static final String EVENT_ID_STORE_TAB_SCROLL_NOTICE= "EVENT_ID_STORE_TAB_SCROLL_NOTICE";
    public static final String EVENT_ID_STORE_TAB_SCROLL_RESERVATION= "EVENT_ID_STORE_TAB_SCROLL_RESERVATION";
    /**
     * These two ids differ only by a "_fragment" suffix, lowercase included, so activity-level and
     * fragment-level listeners get separate events.
     */
    public static final String EVENT_ID_CHANGE_WEB_POPUP_TYPE= "EVENT_ID_CHANGE_WEB_POPUP_TYPE";
    public static final String EVENT_ID_CHANGE_WEB_POPUP_TYPE_FRAGMENT= "EVENT_ID_CHANGE_WEB_POPUP_TYPE_fragment";
    /**
     * The value "change_header_type" has no "detail" in it, unlike the field name; search by the
     * value when tracing it.
     */
    public static final String EVENT_ID_CHANGE_DETAIL_HEADER_TYPE= "change_header_type";
    public static final String EVENT_ID_REFRESH_NOTICE= "EVENT_ID_REFRESH_NOTICE";
    public static final String EVENT_ID_STORE_SHOW_PROGRESS= "EVENT_ID_STORE_SHOW_PROGRESS";//store progressbar
    /**
     * Search event ids: a plain search and a popular-keyword search, kept as separate strings.
     */
    public static final String EVENT_ID_DO_SEARCH= "EVENT_ID_DO_SEARCH";
    public static final String EVENT_ID_DO_SEARCH_POPULAR_KEYWORD= "EVENT_ID_DO_SEARCH_POPULAR_KEYWORD";
    public static final String EVENT_ID_REFRESH_TAB_STRIP= "EVENT_ID_REFRESH_TAB_STRIP";

    /**
     * The value repeats the field name exactly, spelling included, so "EVENT_ID_HOME_REFRESH"
     * would not match.
     */
    public static final String EVENT_ID_HOME_REFRSH= "EVENT_ID_HOME_REFRSH";
    public static final String EVENT_ID_HOME_LOAD_COMPLETE= "EVENT_ID_HOME_LOAD_COMPLETE";
    /**
     * Ids for home load completion, cart count changes, the skin finder agreement and page moves,
     * each a separate string.
     */
    public static final String EVENT_ID_CHANGE_CART_COUNT= "EVENT_ID_CHANGE_CART_COUNT";
    public static final String EVENT_ID_SKINFINDER_AGREE= "EVENT_ID_SKINFINDER_AGREE";
    public static final String EVENT_ID_MOVE_TO_PAGE= "EVENT_ID_MOVE_TO_PAGE";


    /**
     * "move_tab" is lowercase, unlike the two web view ids after it.
     */
    public static final String EVENT_ID_MOVE_TAB= "move_tab";
    public static final String EVENT_ID_WEBVIEW_CLOSE_FAIL_WINDOW= "EVENT_ID_WEBVIEW_CLOSE_FAIL_WINDOW";
    public static final String EVENT_ID_WEBVIEW_GO_BACK_PAGE= "EVENT_ID_WEBVIEW_GO_BACK_PAGE";


    /**
     * "showHeader" and "expandHeader" (further down) are different events; matching is exact.
     */
    public static final String EVENT_ID_SHOW_HEADER= "showHeader";
    public static final String EVENT_ID_BOTTOM_SHEET_HOME_HEADER_DIM= "bottom_sheet_home_dim_header";
    /**
     * The like toasts come as success, cancel and cancel-fail ids for brands and for products, six
     * strings in all.
     */
    public static final String EVENT_ID_SHOW_LIKE_BRAND_TOAST= "EVENT_ID_SHOW_LIKE_BRAND_TOAST";
    public static final String EVENT_ID_SHOW_LIKE_BRAND_CANCEL_TOAST= "EVENT_ID_SHOW_LIKE_BRAND_CANCEL_TOAST";
    public static final String EVENT_ID_OPEN_CONTACT="EVENT_ID_OPEN_CONTACT";
    public static final String EVENT_ID_SHOW_LIKE_BRAND_CANCEL_FAIL_TOAST= "EVENT_ID_SHOW_LIKE_BRAND_CANCEL_FAIL_TOAST";
    public static final String EVENT_ID_SHOW_LIKE_PRODUCT_TOAST= "EVENT_ID_SHOW_LIKE_PRODUCT_TOAST";
    public static final String EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_TOAST= "EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_TOAST";
    public static final String EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_FAIL_TOAST= "EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_FAIL_TOAST";
    /**
     * Id for app link processing, value "process_app_link".
     */
    public static final String EVENT_ID_PROCESS_APP_LINK= "process_app_link";

    /**
     * "ShowProgress" starts with a capital and differs from the web view progress id, so the two
     * progress events stay separate.
     */
    public static final String EVENT_ID_SHOW_PROGRESS= "ShowProgress";
    public static final String EVENT_ID_SHOW_PROGRESS_WEBVIEW= "EVENT_ID_SHOW_PROGRESS_WEBVIEW";
    public static final String EVENT_ID_WEBVIEW_ONBACK_FINISH= "EVENT_ID_WEBVIEW_ONBACK_FINISH";
    /**
     * Two permission request ids for web views; the smart-beauty one adds a suffix and is a
     * separate event.
     */
    public static final String EVENT_ID_WEBVIEW_REQUEST_PERMISSION= "EVENT_ID_WEBVIEW_REQUEST_PERMISSION";
    public static final String EVENT_ID_WEBVIEW_REQUEST_PERMISSION_SMART_BEAUTY= "EVENT_ID_WEBVIEW_REQUEST_PERMISSION_SMART_BEAUTY";



    /**
     * Deprecated; any use warns at compile time, but "webview_dim_header" still exists as a value.
     */
    @Deprecated
    public static final String EVENT_ID_WEBVIEW_HEADER_DIM= "webview_dim_header";
    /**
     * Header-dim ids for the bottom sheet and for fragments; the home bottom-sheet variant earlier
     * ("bottom_sheet_home_dim_header") is a different string again.
     */
    public static final String EVENT_ID_BOTTOM_SHEET_HEADER_DIM= "bottom_sheet_dim_header";
    public static final String EVENT_ID_FRAGMENT_HEADER_DIM= "fragment_dim_header";
    public static final String EVENT_ID_EXPAND_HEADERVIEW= "expandHeader";
    /**
     * Ids for showing the main banner and for closing a new web view.
     */
    public static final String EVENT_ID_SHOW_MAIN_BANNER= "EVENT_ID_SHOW_MAIN_BANNER";
    public static final String EVENT_ID_CLOSE_NEW_WEBVIEW= "EVENT_ID_CLOSE_NEW_WEBVIEW";

    // app
    public static final String EVENT_ID_PIP_OFF = "EVENT_ID_PIP_OFF";
    /**
     * Picture-in-picture events for on, playing and not ready; together with the off id above they
     * make four distinct strings.
     */
    public static final String EVENT_ID_PIP_ON = "EVENT_ID_PIP_ON";
    public static final String EVENT_ID_PIP_IS_PLAY = "EVENT_ID_PIP_IS_PLAY";
    public static final String EVENT_ID_PIP_NOT_READY= "EVENT_ID_PIP_NOT_READY";

    /**
     * Player event ids for mode, ready, type, refresh and close, each matched exactly.
     */
    public static final String EVENT_ID_PLAYER_MODE = "EVENT_ID_PLAYER_MODE";
    public static final String EVENT_ID_PLAYER_READY = "EVENT_ID_PLAYER_READY";
    public static final String EVENT_ID_PLAYER_TYPE = "EVENT_ID_PLAYER_TYPE";
    public static final String EVENT_ID_REFRESH_PLAYER = "EVENT_ID_REFRESH_PLAYER";
    public static final String EVENT_ID_PLAYER_CLOSE = "EVENT_ID_PLAYER_CLOSE";

    /**
     * "showActionBar" and "EVENT_ID_SCREEN_SCROLL_TOP" are separate events from the fragment
     * action bar and scroll ids above.
     */
    public static final String EVENT_ID_SHOW_ACTIONBAR = "showActionBar";
    public static final String EVENT_ID_SCREEN_SCROLL_TOP = "EVENT_ID_SCREEN_SCROLL_TOP";


    // INIT FILE NAME
    public static final String APP_SPLASH_LOC = "data/data/com.example.shop/files/";


    // OTHERS KEY Values
    public static final String MAIN_ACTIVITY = "MAINACTIVITY";

    // 보유 포인트 갱신 및 리스트 새로고침
    public static final String CART_REFRESH_LIMIT_TIME = "CART_REFRESH_LIMIT_TIME";                // 용도 : 장바구니 새로고침
    /**
     * The access-token keys cover a refresh time limit, the token itself ("access_token") and its
     * expiry, so a token and its timing are saved under separate strings.
     */
    public static final String ACCESS_TOKEN_REFRESH_LIMIT_TIME = "ACCESS_TOKEN_REFRESH_LIMIT_TIME"; // 용도 : access token 갱신시간
    public static final String ACCESS_TOKEN = "access_token";                                       // 용도 : access token 담을 변수명
    public static final String ACCESS_EXPIRE_DATE = "ACCESS_EXPIRE_DATE";                           // 용도 : access token 만료시간

    /**
     * Lower_snake keys for member, cart and brand serial numbers.
     */
    public static final String MEMBER_SN = "member_sn";                                             // 용도 : 회원 번호 담을 변수명
    public static final String CART_SN = "cart_sn";                                                 // 용도 : 장바구니 번호 담을 변수명
    public static final String BRAND_SN = "brand_sn";                                               // 용도 : 상품 정보 이동시, 브랜드 번호 담을 변수명
    @Deprecated
    public static final String CART_NONMEMBER_SN = "cart_nonmember_sn";                             // 용도 : 상품 정보 이동시, 비회원 장바구니 번호 담을 변수명

    /**
     * Notice post number and title keys, plus a title type key.
     */
    public static final String NOTICE_DATA_SN = "notice_data_sn";                                   // 용도 : 공지사항 게시글 번호 담을 변수명
    public static final String NOTICE_DATA_TITLE = "notice_data_title";                             // 용도 : 공지사항 게시글 제목 담을 변수명
    public static final String TITLE_TYPE = "title_type";

    /**
     * Brand name and brand code keys, separate from BRAND_SN's "brand_sn".
     */
    public static final String BRAND_NAME = "brand_name";                                           // 용도 : 브랜드 명 담을 변수명
    public static final String BRAND_CODE = "brand_code";                                           // 용도 : 브랜드 code 담을 변수명

    /**
     * Alarm types are the consecutive ints 291 to 295, so each can be told apart by number in one
     * switch.
     */
    public static final int ALARM_TYPE_RECORD = 291;                                // 복용기록
    public static final int ALARM_TYPE_WATER = 292;                                 // 수분충전
    public static final int ALARM_TYPE_SLEEP = 293;                                 // 잠들기 전에
    public static final int ALARM_TYPE_BEAUTY = 294;                                 // 뷰티레이더
    public static final int ALARM_TYPE_CARE = 295;                                 // 돌봄알람

    /**
     * Each alarm type has a value key and a matching _TIME key: RECORD, WATER, SLEEP, BEAUTY and
     * CARE, ten strings in all.
     */
    public static final String SP_KEY_SKIN_NOTE_RECORD = "SP_KEY_SKIN_NOTE_RECORD";
    public static final String SP_KEY_SKIN_NOTE_RECORD_TIME = "SP_KEY_SKIN_NOTE_RECORD_TIME";
    public static final String SP_KEY_SKIN_NOTE_WATER = "SP_KEY_SKIN_NOTE_WATER";
    public static final String SP_KEY_SKIN_NOTE_WATER_TIME = "SP_KEY_SKIN_NOTE_WATER_TIME";
    public static final String SP_KEY_SKIN_NOTE_SLEEP = "SP_KEY_SKIN_NOTE_SLEEP";
    public static final String SP_KEY_SKIN_NOTE_SLEEP_TIME = "SP_KEY_SKIN_NOTE_SLEEP_TIME";
    public static final String SP_KEY_SKIN_NOTE_BEAUTY = "SP_KEY_SKIN_NOTE_BEAUTY";
    public static final String SP_KEY_SKIN_NOTE_BEAUTY_TIME = "SP_KEY_SKIN_NOTE_BEAUTY_TIME";
    public static final String SP_KEY_SKIN_NOTE_CARE = "SP_KEY_SKIN_NOTE_CARE";
    public static final String SP_KEY_SKIN_NOTE_CARE_TIME = "SP_KEY_SKIN_NOTE_CARE_TIME";

    // 플로팅 배너/이벤트
    public static final String SP_KEY_BANNER_FLOATING_TODAY_TIME = "SP_KEY_FLOATING_BANNER_TODAY_TIME";
    /**
     * Floating banner and event keys; the banner's value begins "SP_KEY_FLOATING_BANNER", which is
     * not the order in its field name.
     */
    public static final String SP_KEY_EVENT_FLOATING_TODAY_TIME = "SP_KEY_FLOATING_EVENT_TODAY_TIME";
    public static final String SP_KEY_EVENT_FLOATING_PIP_TODAY_TIME = "SP_KEY_EVENT_FLOATING_PIP_TODAY_TIME";
    public static final String SP_KEY_EVENT_FLOATING_IMAGE_URL = "SP_KEY_EVENT_FLOATING_IMAGE_URL";
    /**
     * The image URL, link URL and sub text keys hold separate parts of one floating event, so they
     * are written and read as a set.
     */
    public static final String SP_KEY_EVENT_FLOATING_LINK_URL = "SP_KEY_EVENT_FLOATING_LINK_URL";
    public static final String SP_KEY_EVENT_FLOATING_SUB_TEXT = "SP_KEY_EVENT_FLOATING_SUB_TEXT";
    public static final String SP_KEY_EVENT_FLOATING_TYPE_MAIN = "SP_KEY_EVENT_FLOATING_TYPE_MAIN";
    public static final String SP_KEY_EVENT_FLOATING_TYPE_CATEGORY = "SP_KEY_EVENT_FLOATING_TYPE_CATEGORY";

    /**
     * Parameter keys; some hold their field name as the string while others, like PARAM_CART
     * ("cart_cnt"), do not.
     */
    public static final String PARAM_STR_NO_DATA = "PARAM_STR_NO_DATA";                             // 용도 : 체크인 관련 페이지 이동시 ...
    public static final String PARAM_POST_DATA = "PARAM_POST_DATA";                                 // 용도 : 체크인 관련 페이지 이동시 ...
    public static final String PARAM_CART = "cart_cnt"; // 장바구니 수
    public static final String PARAM_URL = "url";
    public static final String PARAM_BARCODE_OPEN = "beautyBarcode";
    public static final String PARAM_POUCH_POSITION = "PARAM_POUCH_POSITION";
    public static final String PARAM_POUCH_PROFILE_URL = "PARAM_POUCH_PROFILE_URL";

    /**
     * Keys for header height and whether the header is expanded, plus "returnUrl".
     */
    public static final String PARAM_HEADER_HEIGHT = "header_height_size";
    public static final String PARAM_HEADER_IS_EXPAND = "header_is_expand";
    public static final String PARAM_RETURN_URL = "returnUrl";

    // FEED & pip mode ( values )
    public static final String PIP_TARGET_HISTORY = "MyHistoryActivity";
    /**
     * Picture-in-picture target values: CART, SEARCH, MYPOUCH, URL_HEADER, FEED and MOVE_TAB, each
     * uppercase and matched exactly.
     */
    public static final String PIP_TARGET_CART = "CART";
    public static final String PIP_TARGET_SEARCH = "SEARCH";
    public static final String PIP_TARGET_MYPOUCH = "MYPOUCH";
    public static final String PIP_TARGET_URL_HEADER = "URL_HEADER";
    public static final String PIP_TARGET_FEED = "FEED";
    public static final String PIP_TARGET_MOVE_TAB = "MOVE_TAB";

    /**
     * CURRENT_SCREEN_TYPE is the key; the three values above it (INTRO, STORE, MALL) are what it
     * holds.
     */
    public static final String CURRENT_SCREEN_TYPE_INTRO = "CURRENT_SCREEN_TYPE_INTRO";
    public static final String CURRENT_SCREEN_TYPE_STORE = "CURRENT_SCREEN_TYPE_STORE";
    public static final String CURRENT_SCREEN_TYPE_MALL = "CURRENT_SCREEN_TYPE_MALL";
    public static final String CURRENT_SCREEN_TYPE = "CURRENT_SCREEN_TYPE";


    /**
     * Not final, so it is not inlined: each read gets the current runtime value, and any class can
     * overwrite it. It starts at 1, equal to HEADER_EXPAND_STATE. It is neither volatile nor
     * synchronized, so reading and writing it from a single thread keeps its value predictable.
     */
    public static int HEADER_CURRENT_STATE = 1;
    /**
     * Expanded is 1 and folded is -1, so negating either state gives the other;
     * -HEADER_CURRENT_STATE turns 1 into -1.
     */
    public static final int HEADER_EXPAND_STATE = 1;
    public static final int HEADER_FOLDED_STATE = -1;

    /**
     * Keys for the event popup check and for the remembered popup close date.
     */
    public static final String CHECK_EVENT_POP = "check_event_popup";
    public static final String CLOSE_POPUP_DATE_REMEMBER = "close_popup_remember_date";


    //HEADER KEY BUTTON TYPE DEFINE


    public static final int HEADER_TYPE_NONE = 19;

    /**
     * Header types are ints: none is 19, single is 17, and 20 to 27 run one per type, so all ten
     * values differ and can serve as switch cases.
     */
    public static final int HEADER_TYPE_SINGLE = 17;

    public static final int HEADER_TYPE_DETAIL = 20;
    public static final int HEADER_TYPE_HOME = 21;
    public static final int HEADER_TYPE_BACK_DEFAULT = 22;
    public static final int HEADER_TYPE_CHATBOT = 23;
    public static final int HEADER_TYPE_NAVER_PAY_BUY = 24;
    public static final int HEADER_TYPE_NAVER_PAY_CART = 25;
    public static final int HEADER_TYPE_EVENT = 26;// 상세-이벤트 공유검색
    public static final int HEADER_TYPE_NAVER_PAY_LOGIN = 27;

    /**
     * Key for whether the history tutorial has been shown.
     */
    public static final String KEY_IS_SHOW_HISTORY_TUTORIAL = "KEY_IS_SHOW_HISTORY_TUTORIAL";

    /**
     * Thumbnail suffixes each start with '/', and YOUTUBE_THUMBNAIL ends with '/', so base + video
     * id + suffix forms the path with no extra separators.
     */
    public static final String YOUTUBE_DEFAULT = "/mqdefault.jpg";
    public static final String YOUTUBE_MIDDLE = "/hqdefault.jpg";
    public static final String YOUTUBE_HIGH = "/maxresdefault.jpg";
    public static final String YOUTUBE_THUMBNAIL = "http://img.youtube.com/vi/";

    /**
     * Int code 102 for category title selection.
     */
    public static final int CATEGORY_TITLE_SELECT = 102;
    /**
     * Login info and search keys; each search key is a separate lowercase string.
     */
    public static final String LOGIN_INFO = "login_info";
    public static final String SEARCH_KEYBOARD = "search_show_keyboard";
    public static final String SEARCH_TEXT = "search_text";
    public static final String SEARCH_FIND_KEYWORD = "search_find_keyword";
    public static final String SEARCH_FIND_TYPE = "search_find_type";
    public static final String SEARCH_FROM_VIEW = "search_from_view";


    /**
     * Key for a token, stored under its own name as the string.
     */
    public static final String ONE_AP_TOKEN = "ONE_AP_TOKEN";

    // 오늘하루 안 보기
    public static final String PACIFIC_SHOP_NOTICE_POPUP_NO_REMEMBER = "pacific_shop_notice_popup_remember_number";
    /**
     * A "remember number" key and a "remember date" key work as a pair for hiding a notice popup
     * for a day, one set per popup.
     */
    public static final String PACIFIC_SHOP_NOTICE_POPUP_DATE_REMEMBER = "pacific_shop_notice_popup_remember_date";

    // 오늘하루 안 보기
    public static final String STORE_NOTICE_POPUP_NO_REMEMBER = "STORE_NOTICE_POPUP_NO_REMEMBER";
    /**
     * The store notice popup has its own number and date pair, uppercase, so it never collides
     * with the lowercase pair above.
     */
    public static final String STORE_NOTICE_POPUP_DATE_REMEMBER = "STORE_NOTICE_POPUP_DATE_REMEMBER";

    // 용도 : 팝업 다시 띄우기
    public static final String STORE_APP_VERSION = "store_app_version";                                         // 업데이트
    /**
     * Keys for the stored app version, the optional update check, and the optional update popup's
     * number and date pair.
     */
    public static final String STORE_APP_CHOICE_UPDATE_CHECK = "STORE_APP_CHOICE_UPDATE_CHECK";                 // 선택적 업데이트
    public static final String SELECT_UPDATE_POPUP_NO_REMEMBER = "SELECT_UPDATE_POPUP_NO_REMEMBER";             // 선택적업데이트 - 오늘하루 안 보기
    public static final String SELECT_UPDATE_POPUP_DATE_REMEMBER = "SELECT_UPDATE_POPUP_DATE_REMEMBER";         // 선택적업데이트 - 오늘하루 안 보기


    // 메인 공지사항 팝업 - 오늘하루 안 보기
    public static final String MAIN_NOTICE_POPUP_NO_REMEMBER = "main_notice_popup_remember_number";
    /**
     * Main notice popup number and date pair, kept apart from the store and shop popups by its own
     * strings.
     */
    public static final String MAIN_NOTICE_POPUP_DATE_REMEMBER = "main_notice_popup_remember_date";

    // 메인 로티 애니메이션
    public static final String MAIN_LOTTIE_ANIMATION_DATE_REMEMBER = "main_lottie_animation_remember_date";
    /**
     * Lottie animation keys: a remembered date and a file name.
     */
    public static final String MAIN_LOTTIE_ANIMATION_FILE_NAME = "MAIN_LOTTIE_ANIMATION_FILE_NAME";

    /**
     * Id for refreshing the store home.
     */
    public static final String EVENT_ID_STORE_HOME_REFRESH = "EVENT_ID_STORE_HOME_REFRESH";
    /**
     * Mutable static state, not a constant: it is not inlined, so every read sees whatever was
     * last assigned, and any class can change it.
     */
    public static String ROOT_PAGE = "";                                  // 홈->홈 일 때, 홈전체표시

    /**
     * Key for an ad parameter, "naver_ad_param".
     */
    public static final String NAVER_AD_PARAM = "naver_ad_param";

    public static final String EVENT_ID_FLOATING_BEAUTY_LIVE = "EVENT_ID_FLOATING_BEAUTY_LIVE"; // 매장 플로팅 버튼(예: 뷰티라이브) 클릭이벤트
    /**
     * The value begins "ACTION_" rather than the field's "EVENT_ID_" prefix, so search for
     * "ACTION_CLOSE_WEBVIEW" when tracing it; the fragment variant below is a separate string.
     */
    public static final String EVENT_ID_CLOSE_WEBVIEW = "ACTION_CLOSE_WEBVIEW"; // 웹뷰 창 닫기 이벤트
    public static final String EVENT_ID_CLOSE_WEBVIEW_FRAGMENT = "EVENT_ID_CLOSE_WEBVIEW_FRAGMENT"; // 웹뷰 창 닫기 이벤트 - 프래그먼트용
    /**
     * Id for changing the back and header-return button colour between black and white on brand
     * and other screens.
     */
    public static final String EVENT_ID_HEADER_COLOR = "EVENT_ID_HEADER_COLOR"; // 브랜드, 그외 화면일 경우 뒤로가기, 헤더복귀버튼 컬러값 변경(검정색, 흰색)

    //네이버페이 스마트버튼
    public static final String NAVER_PAY_LOGIN_URL = "nid.naver.com/nidlogin.login";

    // 네이버페이 버튼 구분 값
    public static final String NAVER_PAY_ORDERSHEET_URL = "pay.naver.com/o/orderSheet";
}
