/*
 * Fetches the home intro data (tab menus and floating banners) from the mall API and delivers it
 * to an optional callback. request() first clears any stored floating event info, chooses the
 * query argument from the employee preference, and enqueues the call. A response is first passed
 * through setupTabMenu and callDone. A status other than 200 is then reported as a failure; a 200
 * stores the floating banners and hands the body to the listener. The nested enum maps tab codes
 * to tab types, URL paths to tab codes and menu ids to tracking page types, and its declaration
 * order gives the ordering used by compareMenuOrder.
 */
package com.alvobex.amorepacificmall.api.request.mashup;

import android.content.Context;
import android.net.Uri;

import app.api.ApiCallback;
import app.api.ApiCallback2;
import app.api.ApiFactory;
import app.home.ActionRequest;
import app.home3.HomeData;
import app.home3.IntroMenuItem;
import app.prefs.FloatingEventHelper;
import app.prefs.PrefHelper;
import app.util.sort.SortComparator;
import app.util2.CommonUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CallAppIntro extends ActionRequest {
    /**
     * May be null; every notification below checks it first, so a null listener only skips
     * delivery.
     */
    public ApiCallback<HomeData> actionResponseListener;

    public CallAppIntro(Context context, ApiCallback<HomeData> listener) {
        super(context, null);
        actionResponseListener = listener;
    }

    @Override
    public void request() {

        // 플로팅 전시내용을 삭제 한다.
        clearEventInfo();

        // An unset preference counts as a non-employee account.
        boolean isEmployee = PrefHelper.getBooleanPref(getContext(), "employee_account", false);

        // 임직원 계정이면 빈 값을, 그 외에는 "false" 를 전달한다.
        call = ApiFactory.getAmoreMallInstance().getMashupIntro(isEmployee ? "" : "false");

        call.enqueue(new ApiCallback2<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {

                // Runs before the status check, so it must tolerate a null body; Retrofit leaves
                // the body null on error responses, and setupTabMenu returns early on null.
                setupTabMenu(response.body());

                // Completion is reported before the listener is notified, on both the success and
                // failure paths.
                CallAppIntro.this.callDone(response, CallAppIntro.this);

                // Only an exact 200 counts as success; any other code, including other 2xx codes
                // such as 204, goes to onFailure.
                if (response.code() != 200) {
                    if (actionResponseListener != null) {
                        actionResponseListener.onFailure();
                    }
                } else {
                    // 플로팅 전시내용을 설정한다.
                    setupEventInfo(response.body());
                    if (actionResponseListener != null) {
                        actionResponseListener.onResponse(response.body());
                    }

                }
            }

            @Override
            public void onFinalFailure(Call<HomeData> call, Throwable t) {
                // The throwable is recorded with Crashlytics, then the request is completed and
                // the listener is told of the failure.
                FirebaseCrashlytics.getInstance().recordException(t);

                CallAppIntro.this.callDone(t, CallAppIntro.this);

                if (actionResponseListener != null) {
                    actionResponseListener.onFailure();
                }
            }
        });
    }

    /**
     * 탭 메뉴를 정렬하고 live / Beauty1 / Beauty2 메뉴를 URL 링크로 설정한다.
     */
    private void setupTabMenu(HomeData data) {
        // A null body or an empty menu list leaves the data untouched.
        if (data == null || CommonUtil.isEmpty(data.menu)) {
            return;
        }
        try {
            // Sorts data.menu in place, so the listener later receives the list in this order. The
            // outer catch swallows any exception from the sort or the loop, so this method never
            // throws into onResponse.
            Collections.sort(data.menu, new SortComparator(1));
            for (IntroMenuItem item : data.menu) {
                try {
                    // Items whose displayMenuId is "live", "Beauty1" or "Beauty2" are rewritten as
                    // URL menu links. A null displayMenuId just fails these equals checks, and the
                    // inner catch keeps one bad item from stopping the rest.
                    if ((HomeTabType.LIVE.getCode().equals(item.displayMenuId)
                            || HomeTabType.ISSUE1.getCode().equals(item.displayMenuId)
                            || HomeTabType.ISSUE2.getCode().equals(item.displayMenuId))) {
                        item.menuPageTypeCode = "MenuLink";
                        item.linkDisplayMenuTypeCode = "URL";
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 플로팅 이벤트 정보를 clear 한다.
     */
    private void clearEventInfo() {
        // Clearing happens before every request, so banners from an earlier response do not
        // survive when the new one has none or fails.
        FloatingEventHelper.INSTANCE.clearFloatingEventInfo(getContext());
    }

    /**
     * 플로팅 이벤트 정보를 setup 한다.
     */
    private void setupEventInfo(HomeData data) {
        if (data == null) return;
        // With both banners null, nothing is stored and the cleared state stays.
        if (data.mainFloatingBanner == null && data.categoryFloatingBanner == null) return;
        FloatingEventHelper.INSTANCE.setFloatingEventInfo(getContext(), data.mainFloatingBanner, data.categoryFloatingBanner);
    }

    public static int compareMenuOrder(IntroMenuItem item1, IntroMenuItem item2) {
        return compareMenuOrderSafely(item1, item2);
    }

    // 탭 순서(HomeTabType) 로 메뉴를 비교한다.
    private static int compareMenuOrderSafely(IntroMenuItem item1, IntroMenuItem item2) {
        try {
            // An unknown code maps to HOME (ordinal 1), while a null item or null displayMenuId
            // throws and the catch returns 0, treating the pair as equal. For example, "rank"
            // (BEST, 2) against "Beauty1" (ISSUE1, 3) gives a negative result, so rank sorts
            // first.
            int item1Order = HomeTabType.getHomeTabType(item1.displayMenuId).ordinal();
            int item2Order = HomeTabType.getHomeTabType(item2.displayMenuId).ordinal();

            return Integer.compare(item1Order, item2Order);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Declaration order matters: ordinal() defines the tab order used by compareMenuOrderSafely.
     */
    public enum HomeTabType {
        LIVE("live"),
        HOME("main"),
        BEST("rank"),               //랭킹
        ISSUE1("Beauty1"),
        ISSUE2("Beauty2"),
        GIFT("giftRecommend"),      //뷰티선물
        BRAND("brandMain"),         //브랜드
        SALE("bigSale"),            //빅세일
        NEW("new"),                 //뷰티 신상품
        EVENT("event"),             //이벤트
        PACIFIC_SHOP("pacificShop");

        private String code;

        HomeTabType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public static String getGNBTabCode(Uri uri) {
            if (uri == null) return null;

            try {
                // Each alternative is anchored with $, so only a path ending in one of these
                // segments matches; "/x/display/rank" yields "rank". A null path makes matcher()
                // throw, which the catch turns into null.
                String regex = "display/rank$|display/brandMain$|display/sale$|display/newProducts$|display/giftRecommend$|display/event$";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(uri.getPath());
                if (m.find()) {
                    switch (m.group()) {
                        case "display/rank": return HomeTabType.BEST.getCode();
                        case "display/brandMain": return HomeTabType.BRAND.getCode();
                        // The URL segment "sale" maps to the SALE code "bigSale", not to "sale".
                        case "display/sale": return HomeTabType.SALE.getCode();
                        case "display/newProducts": return HomeTabType.NEW.getCode();
                        case "display/giftRecommend": return HomeTabType.GIFT.getCode();
                        case "display/event": return HomeTabType.EVENT.getCode();
                    }
                }
            } catch (Exception e) {
            }

            return null;
        }

        public static String getPageTypeForTracking(String menuId) {
            // menuId must be non-null, because a switch on a null String throws
            // NullPointerException. Note that "event" gives "events" while Beauty1 and Beauty2
            // give "event".
            switch (menuId) {
                case "main": return "main";
                case "brandMain": return "etc";
                case "event": return "events";
                case "Beauty1": case "Beauty2": return "event";
                default: return "prds";
            }
        }

        public static HomeTabType getHomeTabType(String code) {
            // Unknown codes fall back to HOME. A null code throws, which compareMenuOrderSafely
            // catches.
            switch (code) {
                case "live" : return LIVE;
                case "main" : return HOME;
                case "Beauty1" : return ISSUE1;
                case "Beauty2" : return ISSUE2;
                case "rank" : return BEST;
                case "giftRecommend" : return GIFT;
                case "brandMain" : return BRAND;
                case "bigSale" : return SALE;
                case "new" : return NEW;
                case "event" : return EVENT;
                case "pacificShop" : return PACIFIC_SHOP;
                default: return HOME;
            }
        }
    }
}
