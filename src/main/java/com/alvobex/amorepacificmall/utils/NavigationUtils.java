/*
 * Routes links and navigation requests to the app's screens: native activities, the main screen's
 * tabs, in-app web views, the picture-in-picture web view and the system browser. UrlCheck is the
 * central dispatcher: it tests a URL against an ordered chain of patterns and returns true once it
 * has opened something, or false so the caller loads the URL itself. Most branches end in the
 * six-argument moveToWebPage, which builds the MainWebActivity intent. Tab switches are posted as
 * EventBus "move_tab" messages that the main screen handles. Shared state is the static
 * isCheckInRunning flag, the stored login flag read through PrefHelper, and the brand list in
 * GlobalVariable.
 */
package com.alvobex.amorepacificmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.api.request.mashup.CallAppIntro;
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew;
import com.alvobex.amorepacificmall.app.screen.activity.search.BarcodeScanActivity;
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity;
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreCheckInActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreCheckInCompleteActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreGateActivity;
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.webview.BrixPipWebActivity;
import com.alvobex.amorepacificmall.app.screen.activity.webview.InAppWebActivity;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.app.screen.view.dialog.CheckInStoreDialogActivity;
import com.alvobex.amorepacificmall.common.GlobalVariable;

import app.store.request.StoreCheckInCall;
import app.config.AppUrls;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.di.ContextUtils;
import app.data.EventBus;
import app.data.MessageItem;
import app.util.AppUtils;
import app.util.TaggingPrefs;
import app.sale.model.BroadcastInfo;
import app.api.ApiCallQueue;
import app.api.ApiCallback;
import app.prefs.PrefHelper;
import app.api.call.CheckInRequest;
import app.store.StoreCheckInResponse;
import app.util2.AppLog;
import app.util2.CommonUtil;
import app.util2.HangulUtils;
import app.util2.UserSessionHelper;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Every member is static, so the class is used without an instance; isCheckInRunning is its only
 * mutable field.
 */
public class NavigationUtils implements Serializable
{


	/**
	 * The first two constants are used by moveToBrowser to cut an app scheme out of an
	 * intent-style link, taking the text between the "intent:" prefix and the "#Intent;" marker.
	 * The last two prefixes select that path, and the link prefix is also one of the
	 * checkGotoBrowser entries.
	 */
	public static final String INTENT_PROTOCOL_INTENT    = "#Intent;";
	public static final String INTENT_PROTOCOL_START_INTENT = "intent:";
	public static final String INTENT_PROTOCOL_START_KAKAOLINK = "intent:kakaolink://send";
	public static final String INTENT_PROTOCOL_START_KAKAOTALK = "Intent;action=com.kakao.talk";

	 /**
	 * 페이지 성격별로 url을 parsing한다.
	 */
	public static boolean UrlCheck(Context context, String urlString)
	{
		// Passes isMainActivity as false, so the tab-switching branches of UrlCheck also finish
		// the given context as an Activity.
		return UrlCheck(context, urlString, false);
	}

	/**
	 * Process-wide guard shared by all callers of requestCheckIn; it is set before the request is
	 * queued and cleared in both callbacks.
	 */
	public static boolean isCheckInRunning = false;

	/**
	 * Sends a store check-in with the encrypted customer number, shows a progress indicator
	 * through EventBus, and on the response opens either the check-in completion screen or a
	 * dialog activity whose message depends on the status code.
	 */
	public static void requestCheckIn(final Context context,int checkInScheduleSn,final String storeCode)
	{
		// Allows one check-in request at a time. The flag is cleared after every response and in
		// onFailure.
		if(isCheckInRunning)
			return;

		isCheckInRunning = true;

		// Every path that ends the request posts the matching "ShowProgress" false, so the
		// indicator is not left showing.
		EventBus.getDefault().post(new MessageItem("ShowProgress", true));

		CheckInRequest checkInRequest = new CheckInRequest();
		checkInRequest.checkInSn = checkInScheduleSn;
		checkInRequest.storeCode = storeCode;
		checkInRequest.custIdntNo = UserSessionHelper.getEncryptedIncsNo();
		ApiCallQueue.getInstance().addCall(new StoreCheckInCall(context, checkInRequest, new ApiCallback<StoreCheckInResponse>() {
			@Override
			public void onResponse(StoreCheckInResponse response) {
				if(response != null){
					try {
						if(response.isSuccess){
							// The store code is recorded on StoreMainActivity before the
							// completion screen opens, and the completion screen also receives it
							// as its STORE_CODE extra.
							StoreMainActivity.setStoreCode(storeCode);
							moveToCheckIn(context, true , storeCode);
						}else{
							String msg ="";
							String statusCode = response.statusCd;
							// Status OOP0006 or OOP0007 gets a fixed invalid-serial message,
							// OOP0008 fills the stored store name into the already-checked-in
							// string, and OOP0009 or any other code gets the generic error string.
							// A null statusCd throws here and lands in the catch, so no dialog is
							// shown.
							if(statusCode.equalsIgnoreCase("OOP0006") || statusCode.equalsIgnoreCase("OOP0007")){
								msg = "체크인 일련번호가 유효하지 않습니다.";
							}else if(statusCode.equalsIgnoreCase("OOP0008")|| statusCode.equalsIgnoreCase("OOP0009")){
								if(statusCode.equalsIgnoreCase("OOP0008")){ // 이미 체크인한 매장
									String storeName = PrefHelper.getStoreName(context, storeCode);
									msg = String.format(context.getString(R.string.store_check_in_already_check_in), storeName);
								}else{
									msg = context.getString(R.string.store_check_in_error);
								}
							}else{
								msg = context.getString(R.string.store_check_in_error);
							}

							// The context must be an Activity here, because of the cast for the
							// transition below. A ClassCastException lands in the catch.
							Intent intent = new Intent(context, CheckInStoreDialogActivity.class);
							intent.putExtra("msg", msg);
							intent.putExtra("storeCode", storeCode);
							// CLEAR_TOP with NEW_TASK lets the dialog start even from a
							// non-Activity context; the transition cast that follows still needs
							// an Activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
							((Activity)context).overridePendingTransition(R.anim.ani_hold_sec, 0);
						}
					} catch (Exception e) {
						FirebaseCrashlytics.getInstance().recordException(e);
					}
				}
				// This reset runs even for a null response, so after onResponse the guard never
				// stays set.
				isCheckInRunning = false;
				EventBus.getDefault().post(new MessageItem("ShowProgress", false));
			}

			@Override
			public void onFailure() {
				EventBus.getDefault().post(new MessageItem("ShowProgress", false));
				isCheckInRunning = false;
			}
		}));
		ApiCallQueue.getInstance().runNext();
	}

	/**
	 * Appends each entry as "&key=value" without encoding, so the base URL is expected to already
	 * hold a query. For example, "a?x=1" with {b=2} gives "a?x=1&b=2". A null or empty map returns
	 * the base unchanged.
	 */
	public static String appendUrlParams(String baseUrl, Map<String, String> params) {
    	String retUrl = baseUrl;
    	if (params != null && !params.isEmpty()) {
    		Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
    		while(iter.hasNext()) {
    			Map.Entry<String, String> entry = iter.next();
    			retUrl = new StringBuilder().append(retUrl).append("&").append(entry.getKey()).append("=").append(entry.getValue()).toString();
    		}
    	}
    	return retUrl;
    }

	/**
	 * Opens the new pouch screen. Position 0 selects the pouch tab and 1 the other tab, with the
	 * profile URL always attached. NEW_TASK is added only outside picture-in-picture mode, and any
	 * exception is swallowed.
	 */
	public static void moveToTelviRixNew(Context context, String url, String barcode, boolean isPouchTabPosition) {
		try {
			Intent intent = new Intent(context, TelviRixActivityNew.class);
			if(!PrefHelper.isPip(context))
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("PARAM_POUCH_POSITION", isPouchTabPosition ? 0 : 1);
			intent.putExtra("PARAM_POUCH_PROFILE_URL", url);

			// The barcode is forwarded only for the pouch tab; in the other case it is dropped.
			if(isPouchTabPosition && !HangulUtils.isEmpty(barcode)) {
				intent.putExtra("beautyBarcode", barcode);
			}

			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Legacy pouch screen: the barcode is attached only when non-empty, and unlike the new
	 * variant, exceptions are not caught here.
	 */
	public static void moveToTelviRixLegacy(Context context, String barcode) {
		Intent intent = new Intent(context, TelviRixActivity.class);
		if(!PrefHelper.isPip(context))
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(!HangulUtils.isEmpty(barcode))
			intent.putExtra("beautyBarcode", barcode);
        context.startActivity(intent);
    }

	/**
	 * Percent-encodes the text as UTF-8, then turns the encoder's "+" back into "%20" and restores
	 * ! ' ( ) ~ to their literal form. For example, "a b!" encodes to "a+b%21" and ends as
	 * "a%20b!". If encoding fails, an empty string is returned.
	 */
	public static String chatbotFinalKey(String userAgentNoParse) {
		String   apply = "";
		try {
			apply = URLEncoder.encode(userAgentNoParse, "UTF-8");
			apply = apply.replaceAll("\\+", "%20");
			apply = apply.replaceAll("\\%21", "!");
			apply = apply.replaceAll("\\%27", "'");
			apply = apply.replaceAll("\\%28", "(");
			apply = apply.replaceAll("\\%29", ")");
			apply = apply.replaceAll("\\%7E", "~");
		} catch(UnsupportedEncodingException e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return apply;
	}

	/**
	 * Returns "" for null or empty input, otherwise "?key=" followed by the raw value with no
	 * encoding; for example, "abc" gives "?key=abc".
	 */
	public static String chatbotKey(String userAgent) {
		if(TextUtils.isEmpty(userAgent)){
			return "";
		}
		String   apply = "";
		apply = "?key=" + userAgent;
		return apply;
	}

	/**
	 * 푸터의 서브로 URL이 오는 경우 처리
	 */
	public static boolean checkFooterUrl(Context context, String urlString) {
		// Patterns are tested in order and the first match wins. Notice, customer-centre and
		// employee pages open with header type 22, while terms pages let getHeaderType choose. A
		// null URL throws, is recorded, and the method returns false.
		try {
			if(urlString.contains(AppUrls.URL_NOTICE_VIEW)) {
				moveToWebPage(context, urlString, 22);
				return true;
			}
			if(urlString.contains("/cs/customerCenter")) {
				moveToWebPage(context, urlString, 22);
				return true;
			}
			if(urlString.contains("/my/page/employee")) {
				moveToWebPage(context, urlString, 22);
				return true;
			}
			if(urlString.contains(AppUrls.URL_FOOTER_TERMS)) {
				moveToWebPage(context, urlString);
				return true;
			}
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}

	/**
	 * 브라우저 열기
	 */
	public static boolean checkGotoBrowser(String checkUrl) {
		// Returns true when the URL should leave the app for the system browser or another app;
		// UrlCheck tests this before any other pattern.
		boolean isGotoBrowser = false;

		ArrayList<String> urlStrings = new ArrayList<String>();

		// BP  페이지
		urlStrings.add("https://www.rewards-portal.example");

		// 앱에서 결제 불가능
		urlStrings.add("mark.inicis.com/mark/escrow_popup.php?mid=MERCHANT_ID");// 이니시스 에스크로
		urlStrings.add("www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000&apv_perm_no=");// 사업자번호

		// SNS
		urlStrings.add("instagram.com");
		urlStrings.add("pixlee.com");
		urlStrings.add("https://m.facebook.com/sharer");
		urlStrings.add("//m.naver.com");
		urlStrings.add("//www.naver.com");
		urlStrings.add("https://m.search.naver.com");

		// 푸터  페이지
		urlStrings.add("/beautypoint/footer/");

		// 카카오 관련
		urlStrings.add(INTENT_PROTOCOL_START_KAKAOLINK);
		urlStrings.add("//pf.kakao.com");

		// 앱스토어
		urlStrings.add("market://details?id=");

		// 바로/새창 열기를 지정할 수 있는 파라미터 처리 : 바로 열기
		urlStrings.add("externalBrowser=Y");

		// A match is either a plain prefix or a case-insensitive containment via isContainsUrl.
		// Containment ignores everything from a redirect parameter onward, so an entry appearing
		// only inside returnUrl= does not count.
		for (String url : urlStrings) {
			if (checkUrl.startsWith(url) || isContainsUrl(checkUrl, url)) {
				isGotoBrowser = true;
				break;
			}
		}

		urlStrings.clear();

		return isGotoBrowser;
	}

	/**
	 * Main Tab position check
	 */
	public static Pair<Integer, String> checkMainTabMenuInfo(String url){
		// Returns null for an empty URL, when no tab code can be read from it, or when parsing
		// throws. Otherwise it returns the tab's position paired with the URL's "module" query
		// parameter, which may itself be null.
		if(TextUtils.isEmpty(url))
			return null;

		Pair<Integer, String> pair = null;

		try {
			Uri uri = Uri.parse(url);
			String tabModuleCode = CallAppIntro.HomeTabType.getGNBTabCode(uri);

			if(uri != null && !TextUtils.isEmpty(tabModuleCode)){
				int position = MainMenuBuilder.getTabPosition(tabModuleCode);
				pair = new Pair<>(position, uri.getQueryParameter("module"));
			}

		} catch (Exception e) {
			AppLog.e(e);
		}

		return pair;
	}

	/**
	 * Linear search of the global brand list by exact name; the first match opens its brand page.
	 * No match or an empty list does nothing.
	 */
	public static void moveToBrandPageByName(Context context, String brandName)
	{

		if(TextUtils.isEmpty(brandName))
		{
			AppLog.d("NavigationUtils", "Empty brand name!!");
			return;
		}

		if(!CommonUtil.isEmpty(GlobalVariable.gBrandContentList))
		{
			for (int i = 0; i < GlobalVariable.gBrandContentList.size(); i++)
			{
				if(GlobalVariable.gBrandContentList.get(i).brandName.equals(brandName))
				{
					moveToBrandPage(context, GlobalVariable.gBrandContentList.get(i).brandSn);
					break;
				}
			}
		}
	}

	/**
	 * Same search as moveToBrandPageByName but matched on displayMenuId, so a brand code resolves
	 * to a brandSn before the page opens.
	 */
	public static void moveToBrandPageFromCode(Context context, String brandCode)
	{

		if(TextUtils.isEmpty(brandCode))
		{
			AppLog.d("NavigationUtils", "Empty brand code!!");
			return;
		}

		if(!CommonUtil.isEmpty(GlobalVariable.gBrandContentList))
		{
			for (int i = 0; i < GlobalVariable.gBrandContentList.size(); i++)
			{
				if(GlobalVariable.gBrandContentList.get(i).displayMenuId.equals(brandCode))
				{
					moveToBrandPage(context, GlobalVariable.gBrandContentList.get(i).brandSn);
					break;
				}
			}
		}
	}

	/**
	 * 장바구니 웹페이지 URL
	 */
	public static String getCartPage(Context context) {

		// A non-member cart is addressed by the stored cart number (default -1) and the
		// URL-encoded non-member id filled into the format string.
		if (!PrefHelper.getBooleanPref(context, "is_login", false)) {
			try {
				final String szNoneMmbCstNo = PrefHelper.getStringPref(context, "cart_nonmember_id");
				long cartNo = PrefHelper.getLongPref(context, "cart_sn", -1L);
				return String.format(AppUrls.URL_CART_NON_MEMBER, cartNo, URLEncoder.encode(szNoneMmbCstNo, "UTF-8"))
						+ CommonUtil.makeCartRecentViewProductUrl("&");

			} catch (Exception e) {
				// Any exception while building the non-member URL is recorded, and the method
				// falls through to the member cart URL.
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

		// makeCartRecentViewProductUrl receives the separator: "?" after the bare member URL and
		// "&" after the formatted non-member URL.
		return AppUrls.URL_CART + CommonUtil.makeCartRecentViewProductUrl("?");
	}

	/**
	 * The default overload never forces the headerless type 19 through the flag.
	 */
	public static int getHeaderType(String url) {
		return getHeaderType(url , false);
	}

	/**
	* 이벤트, 선물추천 URL이면 해당 홈 탭 위치, 아니면 -1
	*/
	public static int getHomeTabPosition(String linkUrl) {
		// Only exact suffixes count: ".../display/event" maps to the event tab, while
		// ".../display/event?x=1" returns -1.
		if (HangulUtils.isEmpty(linkUrl)) return -1;
		try {

			if(linkUrl.endsWith("/display/event")) {
				return MainMenuBuilder.getTabPosition("event");
			}
			if(linkUrl.endsWith("/display/giftRecommend")) {
				return MainMenuBuilder.getTabPosition("giftRecommend");
			}
		} catch (Exception ex) {
		}
		return -1;
	}

	/**
	* 오프라인 매장 예약  url
	*/
	public static String getStoreReservationReqUrl(String strCd) {
		String retUrl = "";


		// The store code is concatenated unencoded, so a null code becomes the text "null" in the
		// URL.
		retUrl = AppUrls.BASE_WEB_URL + "/store/service/reservation?storeCode=" + strCd;
		return retUrl;
	}

	/**
	 * True only for an "apmall" scheme URL whose host is "searchCam"; parse errors give false.
	 */
	public static boolean isApmallCameraSearchScheme(String schemeUrl) {
		boolean ret = false;
		try {
			if(isApmallScheme(schemeUrl)) {
				ret = "searchCam".equals(Uri.parse(schemeUrl).getHost());
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Compares the parsed scheme exactly, so the match is case-sensitive; empty input or a parse
	 * error gives false.
	 */
	public static boolean isApmallScheme(String scheme) {
		try {
			if(TextUtils.isEmpty(scheme))
				return false;

			return "apmall".equals(Uri.parse(scheme).getScheme());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * True when the event-detail path appears before any redirect parameter and brandPathYn=Y is
	 * present as a query parameter. isEventDetailHeaderHiddenYn is the same test with the second
	 * part negated.
	 */
	public static boolean isBrandEventDetailHeaderHiddenYn(String propUrl) {
		boolean isContainsEventDetail = isContainsUrl(propUrl, "/display/event_detail");
		boolean isBrandPathYn = propUrl.contains("&brandPathYn=Y") || propUrl.contains("?brandPathYn=Y");
		return isContainsEventDetail && isBrandPathYn;
	}

	/**
	 * Case-insensitive containment that ignores the embedded redirect target. The markers are
	 * tried in order (returnUrl=, cancelUri=, returl=, ?url=), and only the text before the first
	 * one found is searched. For example, "h/login?returnUrl=h/product/detail" tested for
	 * "/product/detail" gives false. Null or empty input on either side gives false.
	 */
	public static boolean isContainsUrl(String urlText, String containText) {
		if ((HangulUtils.isEmpty(urlText)) || (HangulUtils.isEmpty(containText))) {
			return false;
		}
		if (urlText.contains("returnUrl=")) {
			int urlPosition = urlText.indexOf("returnUrl=");
			// For returnUrl= one more character, the preceding "?" or "&", is dropped from the
			// searched prefix.
			String tmpUrl = urlText.substring(0, urlPosition - 1);
			return tmpUrl.toUpperCase().contains(containText.toUpperCase());
		}

		if (urlText.contains("cancelUri=")) {
			int urlPosition = urlText.indexOf("cancelUri=");
			String tmpUrl = urlText.substring(0, urlPosition);
			return tmpUrl.toUpperCase().contains(containText.toUpperCase());
		}

		if (urlText.contains("returl=")) {
			int urlPosition = urlText.indexOf("returl=");
			String tmpUrl = urlText.substring(0, urlPosition);
			return tmpUrl.toUpperCase().contains(containText.toUpperCase());
		}

		if (urlText.contains("?url=")) {
			// The cut is made at the first "url=", which can sit earlier in the string than the
			// "?url=" that was detected.
			int urlPosition = urlText.indexOf("url=");
			String tmpUrl = urlText.substring(0, urlPosition);
			return tmpUrl.toUpperCase().contains(containText.toUpperCase());
		}

		return urlText.toUpperCase().contains(containText.toUpperCase());
	}

	public static boolean isEventDetailHeaderHiddenYn(String propUrl) {
		boolean isContainsEventDetail = isContainsUrl(propUrl, "/display/event_detail");
		boolean isBrandPathYn = propUrl.contains("&brandPathYn=Y") || propUrl.contains("?brandPathYn=Y");
		return isContainsEventDetail && !isBrandPathYn;
	}

	/**
	 * Plain substring test against the two buy-page forms; empty input gives false.
	 */
	public static boolean isNaverPayBuyUrl(String urlString) {
		if (TextUtils.isEmpty(urlString)) {
			return false;
		}
		// 네이버페이 한 번 결제 (PC, 모바일)
		return urlString.contains("order.pay.naver.com/customer/buy/") || urlString.contains("m.pay.naver.com/o/customer/buy/");
	}

	/**
	 * Plain substring test against the two cart-page forms; UrlCheck opens a match with header
	 * type 25.
	 */
	public static boolean isNaverPayCartUrl(String urlString) {
		if (TextUtils.isEmpty(urlString)) {
			return false;
		}

		// 네이버페이 장바구니 (PC, 모바일)
		return urlString.contains("pay.naver.com/customer/wishlistPopup.nhn") || urlString.contains("m.pay.naver.com/mobile/customer/wishList.nhn");
	}

	/**
	 * URL의 cid, sid 파라미터를 태깅 값으로 교체
	 */
	public static String makeGA4LoginUrl(Context context, String targetUrl) {

		try{
			// Existing cid and sid parameters are stripped, then fresh values from TaggingPrefs
			// are appended. For example, "u?a=1&cid=9&b=2" becomes "u?a=1&b=2" before
			// "&cid=…&sid=…" is added.
			String cid = TaggingPrefs.getTaggingCId(context);
			String sid = TaggingPrefs.getTaggingSId(context);
			if (targetUrl.contains("cid=")) {
				targetUrl = targetUrl.replaceAll("[&?]cid.*?(?=&|\\?|$)", "");
			}
			if (targetUrl.contains("sid=")) {
				targetUrl = targetUrl.replaceAll("[&?]sid.*?(?=&|\\?|$)", "");
			}

			// appendQueryParameter encodes the tagging values, so they need no escaping
			// beforehand.
			targetUrl = Uri.parse(targetUrl).buildUpon()
					.appendQueryParameter("cid", cid)
					.appendQueryParameter("sid", sid)
					.build().toString();

		}catch (Exception e){
		}

		// On an exception, the URL is returned as far as it had been rewritten, or unchanged if
		// nothing had been done yet.
		return  targetUrl;
	}


	/**
	 * 로그인하기 위한 리다이랙트 URL
	 */
	public static String makeLoginUrl(String orgUrl) {
		// state 파라미터 안의 redirectUri 값을 추출
		try {
			// The state parameter counts as present unless it is missing or its value is "false"
			// or "0". Only then is the redirect target extracted.
			Uri param = Uri.parse(orgUrl);
			if (param.getBooleanQueryParameter("state", false)){
				final String state = param.getQueryParameter("state");
				int start = state.indexOf("redirectUri=") + "redirectUri=".length();
				int end = state.indexOf(",");
				final String returnUrl = state.substring(start, end);
				// A target equal to the app's setlogin scheme yields null rather than a URL to
				// load.
				if (!"apmall://setlogin".equals(returnUrl)) {
					return returnUrl;
				}
			}
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * 로그인 미처리 이후 복귀할 주소 추출
	 */
	public static String makeReturnUrl(String orgUrl) {
		// state 파라미터 안의 redirectUri 값을 추출
		try {
			// Same extraction as makeLoginUrl without the presence check; a missing state throws
			// inside the try and null is returned.
			Uri param = Uri.parse(orgUrl);
			final String state = param.getQueryParameter("state");
			int start = state.indexOf("redirectUri=") + "redirectUri=".length();
			int end = state.indexOf(",");
			final String returnUrl = state.substring(start, end);
			if (!"apmall://setlogin".equals(returnUrl)) {
				return returnUrl;
			}
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * NEW_TASK is set only outside picture-in-picture mode, matching the other activity launchers
	 * here.
	 */
	public static void moveToActivity(Activity activity, Class<?> cls){
		Intent intent=new Intent(activity, cls);
		if(!PrefHelper.isPip(activity))
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * 뷰티피드 스크랩 URL 호출
	 *
	 * @param valnorenScrapSn
	 */
	public static void moveToValnoRenScrap(Activity context, Long valnorenScrapSn) {
		// With the new pouch enabled, the scrap list goes through moveToTelviRix, which first
		// requires login; otherwise it opens as a web page with header type 19. Exceptions are
		// swallowed.
		try{
			String url = AppUrls.URL_COMMU_SCRAP_LIST + valnorenScrapSn;

			if(ContextUtils.isDevNewPouch()) {
				NavigationUtils.moveToTelviRix(context, url, "");
			} else {
				NavigationUtils.moveToWebPage(context, url, 19);
			}
		} catch (Exception e){
		}
	}

	/**
	 *  뷰티파우치 호출
	 *
	 */
	public static void moveToTelviRix(Context context, boolean isMainTabPosition)
	{
		try {
			// When logged out, the login page opens with the pouch path as its return target, and
			// the pouch screen is not opened.
			if (!PrefHelper.getBooleanPref(context, "is_login", false)) {
				moveToLoginPageReturnPage(context, "/my/page/info/myPouch");

			} else if(ContextUtils.isDevNewPouch()) {
				String url = "";
				String barcode = "";

				// Empty URL and barcode: the new screen opens on the requested tab without profile
				// or barcode data.
				moveToTelviRixNew(context, url, barcode, isMainTabPosition);
			} else
				moveToTelviRixLegacy(context, "");

		} catch (Exception e) {}
	}

	public static void moveToTelviRix(Context context, String url, String beautyBarcodeNumber) {
		try {
			if (!PrefHelper.getBooleanPref(context, "is_login", false)) {
				moveToLoginPageReturnPage(context, "/my/page/info/myPouch");

			} else if(ContextUtils.isDevNewPouch()) {
				// A pouch-path URL selects the pouch tab; any other URL opens the other tab with
				// that URL as its profile page.
				boolean isPouchTabPosition = isContainsUrl(url, "/my/page/info/myPouch");

				if(isPouchTabPosition) {
					// For the pouch tab, the profile URL extra is sent empty.
					url = "";
				}

				moveToTelviRixNew(context, url, beautyBarcodeNumber, isPouchTabPosition);
			} else
				moveToTelviRixLegacy(context, beautyBarcodeNumber);

		} catch (Exception e) {}
	}

	public static void moveToBeautyProfileWebPage(Context context) {
		// Always adds NEW_TASK, regardless of picture-in-picture mode, unlike moveToWebPage.
		Intent intent = new Intent(context, MainWebActivity.class);
		intent.putExtra("title_type", 26);
		intent.putExtra("url", AppUrls.URL_BEAUTY_PROFILE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 브랜드 호출
	 *
	 * @param brandSn
	 * @param brandName
	 */
	public static void moveToBrandPage(Context context, int brandSn, String brandName)
	{
		// A positive serial opens directly; zero or negative falls back to looking the brand up by
		// name.
		if(brandSn > 0)
		{
			moveToBrandPage(context, brandSn);
		}
		else
		{
			moveToBrandPageByName(context, brandName);
		}
	}

	/**
	 * 브랜드 호출
	 *
	 * @param brandSn
	 * @param brandCode
	 * @param brandName
	 */
	public static void moveToBrandPage(Context context, long brandSn, String brandCode, String brandName)
	{

		// Priority is serial, then code, then name. With a non-positive serial and both strings
		// empty, nothing opens.
		if(brandSn > 0)
		{
			moveToBrandPage(context, brandSn);
		}
		else
		{
			if(!TextUtils.isEmpty(brandCode))
			{
				moveToBrandPageFromCode(context, brandCode);
			}
			else if(!TextUtils.isEmpty(brandName))
			{
				moveToBrandPageByName(context, brandName);
			}
		}
	}

	/**
	 * 메인 탭 selector 이동
	 */
	public static void moveToMainTab(Context context)
	{
		// Resolves the "main" tab's position and switches to it with no module.
		moveToMainTab(context, MainMenuBuilder.getTabPosition("main"));
	}

	/**
	 *  pageMove
	 *
	 * @param targetActivity
	 * @param keyword
	 */
	public static void moveToPage(Context targetActivity, String keyword)
	{
		// Handles a link in three steps: unwrap an embedded target link, switch main tabs when the
		// link names a tab, otherwise expand relative paths and route through UrlCheck, with the
		// web view as the last resort.
		if(TextUtils.isEmpty(keyword))
			return;

		boolean isMainActivity = targetActivity instanceof  MainActivity;
		final Uri uri = Uri.parse(keyword);
		// When the link carries a target link, that target replaces the keyword for every later
		// check.
		final String moduleUrl = AppUtils.getTargetLink(uri);
		String passedModule = null;

		if(!TextUtils.isEmpty(moduleUrl)) {
			keyword = moduleUrl;
		}

		Pair<Integer, String> mainTabPair = checkMainTabMenuInfo(keyword);
		int typePosition = 0;
		if(mainTabPair != null) {
			typePosition = mainTabPair.first;
			passedModule = mainTabPair.second;
		}

		AppLog.e("NavigationUtils", "moveToPage currentPosition : " + typePosition + "     isMain : " + isMainActivity);

		// A non-zero tab position is posted as "move_tab" with the module; when the caller is not
		// MainActivity it is finished, so it must be an Activity.
		if(typePosition != 0) {
			EventBus.getDefault().post(new MessageItem("move_tab", passedModule, typePosition));

			if(!isMainActivity) {
				((Activity)targetActivity).finish();
			}
		}
		else
		{
			// A tab resolved to position 0 stops here, and nothing is opened.
			if(mainTabPair != null)
				return;

			// A leading "/" marks a site-relative path; for example, "/display/x" becomes
			// BASE_WEB_URL + "/display/x".
			if(keyword.startsWith("/"))
				keyword = AppUrls.BASE_WEB_URL + keyword;

			if(isApmallCameraSearchScheme(keyword)) {
				Intent intent = new Intent(targetActivity, BarcodeScanActivity.class);
				targetActivity.startActivity(intent);
				return;
			}

			// Only URLs that UrlCheck leaves unhandled open in the web view, with header type
			// chosen by getHeaderType.
			if(!UrlCheck(targetActivity, keyword, isMainActivity))
				moveToWebPage(targetActivity, keyword);
		}
	}

	/**
	 * PIP 화면 이동
	 * @param context
	 * @param item
	 */
	public static void moveToPip(Context context, BroadcastInfo item){
		// Priority is link URL (opened in the picture-in-picture view), then plan display id
		// (event-detail web page), then brand serial. If none is set, nothing opens.
		if(!HangulUtils.isEmpty(item.linkUrl)) {
			moveToPip(context, item.linkUrl);
		}else if(item.planDisplay > 0) {
			moveToWebPage(context, AppUrls.URL_EVENT_DETAIL + item.planDisplay);
		}else if(item.brandSn > 0) {
			moveToBrandPage(context, item.brandSn);
		}
	}

	/**
	 * 키워드로 상세 검색 화면 이동
	 *
	 * @param activity
	 * @param keyword
	 * @param fromView
	 * @param findType
	 */
	public static void moveToSearchDetailPageNew (final Activity activity, final String keyword, final String fromView, final int findType) {

		Intent intent = new Intent(activity, SearchDetailActivity.class);
		intent.putExtra("search_find_keyword", keyword);
		intent.putExtra("search_from_view", fromView);
		intent.putExtra("search_find_type", findType);

		// fromView must be non-null, since equalsIgnoreCase is called on it; UrlCheck passes an
		// empty string. Only the named view holder launches without CLEAR_TOP and NEW_TASK.
		if(!fromView.equalsIgnoreCase("PopularListSearchFailNewViewHolder"))
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * 검색 activity 호출
	 * @param activity
	 */
	public static void moveToSearchPage(Activity activity)
	{
		// An empty query with showKeyboard true.
		moveToSearchPage(activity, "");
	}

	/**
	 * Apmall 설정화면 호출
	 */
	public static void moveToSetting(Context context) {
		Intent intent = new Intent(context, SettingActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 스킨노트 웹페이지 호출
	 */
	public static void moveToRenbeMex(Activity activity) {
		try {
			// Always adds NEW_TASK; exceptions are swallowed.
			Intent intent = new Intent(activity, MainWebActivity.class);
			intent.putExtra("title_type", 26);
			intent.putExtra("url", AppUrls.URL_SKIN_NOTE);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			activity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 스킨노트 설정화면 호출
	 */
	public static void moveToRenbeMexSetting(Context context) {
		Intent intent = new Intent(context, RenbeMexNotiActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 오프라인 매장 - 쿠폰함 화면 호출
	 *
	 * @param context
	 */
	public static void moveToStoreCouponList(Context context) {
		// The store pages below all open with header type 19; their arguments are concatenated
		// into the URL without encoding.
		String targetUrl = "";
		targetUrl = AppUrls.BASE_WEB_URL + "/store/my/coupon";
		moveToWebPage(context, targetUrl, 19);
	}

	/**
	 * 오프라인 매장 MyPage 이동
	 */
	public static void moveToStoreMyPage(Context context, String strCd) {
		String targetUrl = "";
		targetUrl = AppUrls.BASE_WEB_URL + "/store/my/home?storeCode=" + strCd;
		moveToWebPage(context, targetUrl, 19);
	}

	/**
	 * 오프라인 매장 - 내 예약 상세 화면 호출
	 *
	 * @param context
	 */
	public static void moveToStoreMyReservationDetail(Context context, String resNo) {
		String targetUrl = "";

		targetUrl = AppUrls.BASE_WEB_URL + "/store/my/reservation?rsvnNo=" + resNo;
		moveToWebPage(context, targetUrl, 19);
	}

	/**
	 * 오프라인 매장 - 공지 상세 화면 호출
	 *
	 * @param context
	 */
	public static void moveToStoreNoticeDetail(Context context, String strCd, String noticeNo) {
		String targetUrl = "";

		targetUrl = AppUrls.BASE_WEB_URL + "/store/display/news/detail?storeCode=" + strCd + "&noticeNo=" + noticeNo;
		moveToWebPage(context, targetUrl, 19);
	}

	/**
	 * 오프라인 매장 - 예약 상세 화면 호출
	 *
	 * @param context
	 */
	public static void moveToStoreReservationDetail(Context context, String strCd, String serviceNo) {
		String targetUrl = "";

		targetUrl = AppUrls.BASE_WEB_URL + "/store/service/detail?storeCode=" + strCd + "&serviceNo=" + serviceNo;
		moveToWebPage(context, targetUrl, 19);
	}

	/**
	 * 오프라인 매장 예약 요청 이동
	 */
	public static void moveToStoreReservationRequest(Context context, String strCd) {
		String targetUrl = "";
		targetUrl = AppUrls.BASE_WEB_URL + "/store/service/reservation?serviceNo=0&storeCode=" + strCd;
		moveToWebPage(context, targetUrl, 19);
	}

	/**
	 * url만 입력해서 웹페이지 라우팅 (header type은 url로 판단)
	 * @param context
	 * @param targetUrl
	 */
	public static void moveToWebPage(Context context, String targetUrl)
	{
		// The header type is derived from the URL, with no return URL, bundle or request code.
		int headerType = NavigationUtils.getHeaderType(targetUrl);
		moveToWebPage(context, targetUrl, headerType, "", null, -1);
	}

	/**
	 * 전화 앱 호출
	 */
	public static boolean startPhoneCallApp(Activity activity, String callNumber) {
		// The argument must already be a URI such as a tel: link. ACTION_DIAL opens the dialer
		// without placing a call, and any launch failure returns false.
		try {
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(callNumber)));
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public static void moveToSearchPage(Activity activity, String query)
	{
		// The default opens the search screen with the slide-up transition.
		moveToSearchPage(activity, query, true);
	}

	public static void moveToWebPage(Context context, String targetUrl, int headerType)
	{
		moveToWebPage(context, targetUrl, headerType, "", null, -1);
	}

	public static void moveToMainTab(Context context, int position)
	{
		moveToMainTab(context, position, null);
	}

	/**
	 * Tests patterns in a fixed order and acts on the first match. It returns true once something
	 * has been opened or posted, and false for no match, for cases left to the calling web view,
	 * or when an exception was recorded. Moving a branch changes which handler wins for URLs
	 * matching several patterns.
	 */
	public static boolean UrlCheck(Context context, String urlString, boolean isMainActivity)
	{
		boolean retValue = true;

		try {
			// Community main pages are always left to the caller.
			if (isContainsUrl(urlString, "community/display/main")) {
				return false;
			}

			// 브라우저 열기가 필요한 URL에 대한 분기처리 : (앱에서 결제 불가능등의 사유로 인해 브라우저 요청이 된 URL)
			if (checkGotoBrowser(urlString)) {
				moveToBrowser(context, urlString);
				return true;
			}

			// 로그인 페이지
			if (urlString.startsWith("auth.cosmetics-group.example/oauth2/authorize") && !isContainsUrl(urlString, "auth.cosmetics-group.example/auth/plogin")) {
				// The Bundle overload starts the login page for result with request code 1006 and
				// header type 19, so the context must be an Activity.
				moveToWebPage((Activity) context, AppUrls.LOGIN_WEB_URL, null, 1006);
				return true;
			}

			// 홈이나 home url
			if (isContainsUrl(urlString, AppUrls.CHK_URL_HOME) || isContainsUrl(urlString, "/kr/ko/display/main")) {
				// 모드 체크 매장/mall

				if (PrefHelper.getMallOrStore() == true) {
					//MAll모드 : 홈으로, 스토어모드 : 종료
					moveToMainTab(context);
				} else {
					((Activity) context).finish();
				}

				// Whichever branch runs for the mall or store mode, the home URL counts as
				// handled.
				retValue = true;
				return retValue;
			}

			// 빅세일, 할인, 신상품
			if (urlString.endsWith("/display/bigSale")
					|| urlString.endsWith("/display/sale")
					|| urlString.endsWith("/display/new")
					|| urlString.endsWith("/display/newProducts")) {

				// Sale URLs map to the "bigSale" tab and new-product URLs to the "new" tab.
				String gnbTabCd = "";

				if(urlString.endsWith("/display/bigSale") || urlString.endsWith("/display/sale")){
					gnbTabCd = "bigSale";
				} else if(urlString.endsWith("/display/new") || urlString.endsWith("/display/newProducts")){
					gnbTabCd = "new";
				}

				// The current screen is finished before the tab switch is posted, except when it
				// is the main screen itself.
				if(!isMainActivity) {
					((Activity) context).finish();
				}
				EventBus.getDefault().post(new MessageItem("move_tab", MainMenuBuilder.getTabPosition(gnbTabCd)));
				retValue = true;
				return retValue;
			}

			// 실시간 LIVE , 인기 !,이벤트,기획전
			if (urlString.endsWith("/display/live")
					|| isContainsUrl(urlString, "/display/rank")
					|| isContainsUrl(urlString, "/display/live?")
					|| isContainsUrl(urlString, "/display/event?displayMenuId=event")
					|| isContainsUrl(urlString, "/display/nowEvent?displayMenuId=nowEvent")
					|| isContainsUrl(urlString, "/display/magazine?displayMenuId=magazine")
					|| isContainsUrl(urlString, "/display/pacificShop")
			) {

				String gnbTabCd = "";
				// The sub-tab index, 1 for type=beauty and 0 otherwise, is posted before the tab
				// switch so the event tab can open on it.
				if(isContainsUrl(urlString, "/display/event?displayMenuId=event") || isContainsUrl(urlString, "/display/nowEvent?displayMenuId=nowEvent")) {
					if(isContainsUrl(urlString, "type=beauty")) {
						//뷰티기획전 클릭
						EventBus.getDefault().post(new MessageItem("event_sub_tab", 1));
					} else {
						EventBus.getDefault().post(new MessageItem("event_sub_tab", 0));
					}

					gnbTabCd = "event";
				}
				else if(isContainsUrl(urlString, "/display/magazine?displayMenuId=magazine"))
					gnbTabCd = "magazine";
				else if(isContainsUrl(urlString, "/display/pacificShop"))
					gnbTabCd = "pacificShop";
					// 실시간 LIVE
				else if((isContainsUrl(urlString, "/display/live?"))
						|| urlString.endsWith("/display/live"))
					gnbTabCd = "live";
					//인기
				else if(isContainsUrl(urlString, "/display/rank"))
					gnbTabCd = "rank";

				if(!isMainActivity) {
					((Activity)context).finish();
				}

				// Only this tab goes through moveToMainTab, which starts MainActivity when it is
				// not on top; the others only post "move_tab".
				if(TextUtils.equals(gnbTabCd, "pacificShop")) {
					moveToMainTab(context, MainMenuBuilder.getTabPosition(gnbTabCd));
				} else {
					EventBus.getDefault().post(new MessageItem("move_tab", MainMenuBuilder.getTabPosition(gnbTabCd)));
				}

				retValue = true;
				return retValue;
			}

			//BP My
			if (isContainsUrl(urlString, "/my/page/info/myPouch")) {
				// The beautyBarcode query parameter goes to the pouch screen; login is checked
				// inside moveToTelviRix.
				Uri uri = Uri.parse(urlString);
				NavigationUtils.moveToTelviRix(context, urlString, uri.getQueryParameter("beautyBarcode"));
				return true;
			}

			// 메이크업 서비스, 멤버십 가입, 멤버십 리워드
			if(isContainsUrl(urlString, "/display/makeupService?displayMenuId=makeup_service") ||
					isContainsUrl(urlString, "/my/page/joinMembership") ||
					isContainsUrl(urlString, "/my/membershipPlus/reward")) {
				// These pages open with header type 17.
				moveToWebPage(context, urlString, 17);
				return true;
			}

			// 카드 안내, 플러스멤버십 가입
			if (isContainsUrl(urlString, "/beautypoint/app/guide/cardAll/popup.do")
					|| isContainsUrl(urlString, "/membershipPlus/join")) {
				moveToWebPage(context, urlString, 19);
				return true;
			}

			// Any URL carrying either category parameter goes to the native category screen.
			if (isContainsUrl(urlString, "upperMenuId") || isContainsUrl(urlString, "displayCategorySn")) {
				moveToCategory(context, urlString);
				return true;
			}

			// 상품상세 페이지
			if (isContainsUrl(urlString, "/product/detail")) {
				// Inside MainWebActivity, false lets the current web view load the product page
				// itself instead of stacking a new screen.
				if(context instanceof  MainWebActivity)
					return false;

				moveToDetailPage(context, urlString);
				return true;
			}

			// 사업자번호
			if(isContainsUrl(urlString, "www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000&apv_perm_no=")) {
				moveToWebPage(context, urlString, 17);
				return true;
			}

			// 검색
			if (isContainsUrl(urlString, "/display/search?query")) {
				// The query parameter value becomes the search keyword, with an empty fromView and
				// find type -1.
				Uri uri = Uri.parse(urlString);
				String keyword = uri.getQueryParameter("query");
				moveToSearchDetailPageNew((Activity) context, keyword, "", -1);
				return true;
			}
			if (isContainsUrl(urlString, "/search/main?brandSn=") || isContainsUrl(urlString, "/display/search/main")) {
				moveToSearchPage((Activity) context);
				return true;
			}

			// 메인 TAB 이동이 아닌 로컬 웹페이지 로드
			if (isContainsUrl(urlString, "/display/l_plusMembership?displayMenuId=l_plusMembership")
					|| isContainsUrl(urlString, "/display/attendanceCheck?displayMenuId=attendanceCheck")	//출석체크
					|| isContainsUrl(urlString, "/display/shoppingTip?displayMenuId=shoppingTip")	//쇼핑팁
					|| isContainsUrl(urlString, "/cs/customerCenter")
					|| isContainsUrl(urlString, AppUrls.URL_EMPLOYEE_SERVICE_AUTH)
				) {
				// These pages load as web pages with header type 22 rather than switching a main
				// tab.
				moveToWebPage(context, urlString, 22);
				return true;
			}

			// 택배조회
			if (	isContainsUrl(urlString, "nexs.cjgls.com")
					|| isContainsUrl(urlString, "service.epost.go.kr")		// 우체국 택배
					|| isContainsUrl(urlString, "hanjin.co.kr")	// 한진
					|| isContainsUrl(urlString, "ilogen.com")	// 로젠택배
					|| isContainsUrl(urlString, "lotteglogis.com")	// 롯데택배
					|| isContainsUrl(urlString, "ilyanglogis.com")	// 일양택배
					|| isContainsUrl(urlString, "cupost.co.kr")	// cu 편의점 택배
					|| isContainsUrl(urlString, "kdexp.com")	// 경동택배
			) {
				// Delivery tracking pages go to whatever app handles ACTION_VIEW for the URL.
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
				context.startActivity(viewIntent);
				return true;
			}

			// 네이버페이 처리
			if (isNaverPayBuyUrl(urlString)) {
				// Buy pages use header type 24 and cart pages 25.
				moveToWebPage(context, urlString, 24);
				return true;
			}
			if (isNaverPayCartUrl(urlString)) {
				moveToWebPage(context, urlString, 25);
				return true;
			}

			// Same rule as product detail: inside MainWebActivity the page is left to the current
			// view.
			if(isContainsUrl(urlString, "/display/event_detail")) {
				if(context instanceof  MainWebActivity)
					return false;

				moveToWebPage(context, urlString);
				return true;
			}

			//이벤트 메인 tab 이동
			if(urlString.endsWith("/display/event")) {
				// Exact suffix only, as in getHomeTabPosition.
				EventBus.getDefault().post(new MessageItem("move_tab",  MainMenuBuilder.getTabPosition("event")));
				return true;
			}

			if(urlString.endsWith("/display/giftRecommend")) {
				EventBus.getDefault().post(new MessageItem("move_tab",  MainMenuBuilder.getTabPosition("giftRecommend")));
				return true;
			}

			// 뷰티 테스트 상세
			if (isContainsUrl(urlString, "/display/beauty_test/detail?regularEventSn=")) {
				moveToWebPage(context, urlString);
				return true;
			}

			//매장 메인 이동
			if(isContainsUrl(urlString, "/store/display?") && isContainsUrl(urlString, "&tab=")) {
				//브라우저 분기 추가.
				if(checkGotoBrowser(urlString)){
					moveToBrowser(context, urlString);
					return  true;
				}

				// The store gate takes the link on to the store main screen (its tab) or the page.
				Intent gate = new Intent(context, StoreGateActivity.class);
				// The full URL is handed on so the gate can read the store and tab from it.
				gate.putExtra("deep_link_data", urlString);
				context.startActivity(gate);
				if(!(context instanceof MainActivity))
					((Activity) context).finish();
				return true;
			}

			if(isContainsUrl(urlString, "/store/gate")) {
				context.startActivity(new Intent(context, StoreGateActivity.class));

				if(!(context instanceof MainActivity))
					((Activity) context).finish();
				return true;
			}

			//매장 메인 이동 (스키마)
			if(isContainsUrl(urlString, "/display?storeCode")) {
				// The storeCode query parameter selects the store; CLEAR_TOP and NEW_TASK are
				// added only outside picture-in-picture mode.
				Uri uri = Uri.parse(urlString);
				String storeCode = uri.getQueryParameter("storeCode");

				Intent intent = new Intent(context, StoreMainActivity.class);
				intent.putExtra("STORE_CODE", storeCode);
				if(!PrefHelper.isPip(context))
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);

				if(!(context instanceof MainActivity))
					((Activity) context).finish();
				return true;
			}

			// When logged out, login returns to this same URL. Otherwise checkInSn must parse as
			// an integer; a missing or bad value throws, is recorded, and the method returns
			// false.
			if(isContainsUrl(urlString, "/store/checkIn/completed")) {
				Uri uri = Uri.parse(urlString);
				final boolean isLogin = PrefHelper.getBooleanPref(context, "is_login", false);

				if(!isLogin) {
					moveToLoginPageReturnPage(context, urlString);
				} else {
					requestCheckIn(context, Integer.parseInt(uri.getQueryParameter("checkInSn")), uri.getQueryParameter("storeCode"));
				}

				return true;
			}

			// 매장 마이 페이지 : 로그인 필요
			if(isContainsUrl(urlString, "/store/my/coupon") ||
					isContainsUrl(urlString, "/store/my/reservation") ||
					isContainsUrl(urlString, "/store/my/reservation/registerCode") ||
					isContainsUrl(urlString, "/store/service/reservation")) {
				// These store pages need login: when logged out, login returns to the same URL;
				// when logged in, the page opens with header type 19.
				final boolean isLogin = PrefHelper.getBooleanPref(context, "is_login", false);

				if(!isLogin) {
					moveToLoginPageReturnPage(context, urlString);
				} else {
					moveToWebPage(context, urlString, 19);
				}
				return true;
			}

			//설정화면 이동 (스키마, 링크)
			if(isContainsUrl(urlString, "/display/setting")) {
				moveToSetting(context);
				return true;
			}

			if (isContainsUrl(urlString, "callRenbeMexAppSetting")) {
				moveToRenbeMexSetting(context);
				return true;
			}

			if(isContainsUrl(urlString, "/cart/cartList")) {
				moveToCartPage(context);
				return true;
			}

			// 라이브 플레이어 PIP 화면 처리
			if(isContainsUrl(urlString, "/display/live/player")) {
				moveToPip(context, urlString);
				return true;
			}

        } catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
        }

		// No pattern matched, so false tells the caller to load the URL itself.
		AppLog.d("NavigationUtils", "99999");

		return false;
	}

	public static int getHeaderType(String url, boolean skipSomeCondition) {

		// Checked in order: product detail or the recycle-bottle menu URL gives 20; the flag or
		// any listed pattern gives 19 (no app header, per the existing notes); the login pattern
		// gives 27; anything else gives 22. Because product detail is tested first, the flag
		// cannot override its 20.
		if(isContainsUrl(url, "/product/detail")
		|| AppUrls.MENU_URL_RECYCLE_BOTTLE.equalsIgnoreCase(url)) {
			return 20;
		}

		else if(skipSomeCondition ||
				AppUrls.URL_EMPLOYEE_AUTH.equalsIgnoreCase(url) ||
				isContainsUrl(url, "join-on.") ||
				isContainsUrl(url, "kr/ko/store/") || // 일단 매장 관련 앱 헤더 없음 상황.
				isContainsUrl(url, "auth.cosmetics-group.example") ||
				isContainsUrl(url, "apmall://setlogin?access_token") ||
				isContainsUrl(url, "auth-agent.shop-mall.example/oauth2client") ||
				isContainsUrl(url, "/beautypoint/convert/layerPopDtl") ||
				isContainsUrl(url, "/guide/emptiesPoint/popup.do") ||
				isContainsUrl(url, "/guide/cosmeticsLifeHealth/popup.do") ||
				isContainsUrl(url, "auth.cosmetics-group.example/oauth2/authorize") ||
				isContainsUrl(url, "/kr/ko/community/") || //커뮤니티 레이어, header 없음
				isContainsUrl(url, AppUrls.CHK_URL_GUEST_ORDER_LOGIN) ||
				isContainsUrl(url, "/beautypoint/app/guide/cardAll/popup.do") ||
				isContainsUrl(url, "/membershipPlus/join") ||
				isContainsUrl(url, "/display/brand/detail?brandSn=") ||
				isContainsUrl(url, "brand.shop-mall.example") ||
				isContainsUrl(url, "/display/brand/detail") ||
				isContainsUrl(url, "inicis.com/stdwpay/std/u/v1/pinno/reset") ||
				isContainsUrl(url, "/order/ordComplete") ||
				url.startsWith(AppUrls.CHK_URL_RENBEMEX) ||
				url.startsWith(AppUrls.CHK_URL_RENBEMEX_SETTING) ||
				url.startsWith(AppUrls.CHK_URL_RECYCLE_APPLY)) {

			// For example, a store page URL containing "kr/ko/store/" returns 19 even with the
			// flag false.
			return 19;
		}

		else if(isContainsUrl(url, "nid.naver.com/nidlogin.login")) {
			return 27;
		}

		return 22;
	}

	public static void moveToDetailPage(Context context, String targetUrl)
	{
		try {
			// A URL without a host is treated as site-relative. For example, "product/detail?x=1"
			// becomes BASE_WEB_URL + "/product/detail?x=1", inserting the slash only when missing.
			Uri uri = Uri.parse(targetUrl);

			if(uri == null || TextUtils.isEmpty(uri.getHost())){
				moveToWebPage(context, AppUrls.BASE_WEB_URL + (targetUrl.startsWith("/") ? "" : "/") + targetUrl);
				return;
			}

			// getHeaderType in the two-argument moveToWebPage gives product detail URLs header
			// type 20.
			moveToWebPage(context, targetUrl);
		}catch (Exception e){
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public static void moveToMainTab(Context context, String module)
	{
		// Switches to the "main" tab and passes the module along.
		moveToMainTab(context, MainMenuBuilder.getTabPosition("main"), module);
	}

	/**
	 * 로그인 페이지 호출
	 */
	public static void moveToLoginPage(Context context) {
		// Header type 19 with no return URL.
		moveToWebPage(context, AppUrls.LOGIN_WEB_URL, 19);
	}

	public static void moveToSearchPage(Activity activity, String query, boolean showKeyboard)
	{
		try {
			Intent intent = new Intent(activity, SearchActivity.class);
			intent.putExtra("search_text", query);
			// The extra carries the negation of showKeyboard.
			intent.putExtra("search_show_keyboard", !showKeyboard);

			// In picture-in-picture mode the screen starts without NEW_TASK and without a
			// transition; outside it, showKeyboard selects the slide-up animation.
			if(!PrefHelper.isPip(activity)) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				if(showKeyboard)
					activity.overridePendingTransition(R.anim.slide_down_to_up_in, R.anim.ani_hold);
				else
					activity.overridePendingTransition(0, 0);
			} else {
				activity.startActivity(intent);
				activity.overridePendingTransition(0, 0);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * 시스템 기본 브라우저로 URL 열기
	 *
	 * @param context
	 * @param url
	 */
	public static void moveToBrowser(Context context, String url) {
		try {
			// App-store links, the channel link pattern and externalBrowser=Y go straight to
			// ACTION_VIEW.
			if(url.contains("market://") || isContainsUrl(url, "//pf.kakao.com") || isContainsUrl(url, "externalBrowser=Y")) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} else {
				if(url.startsWith(INTENT_PROTOCOL_START_KAKAOLINK) || url.startsWith(INTENT_PROTOCOL_START_KAKAOTALK)) {
					//카카오톡으로 라우팅
					int startIdxOfIntentProtocol = url.indexOf(INTENT_PROTOCOL_INTENT);
					// When the messenger app cannot be launched, the catch opens its app-store
					// page instead.
					try {
						if(startIdxOfIntentProtocol < 0) {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						} else {
							String schemeOfApp = url.substring(INTENT_PROTOCOL_START_INTENT.length(), startIdxOfIntentProtocol);
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(schemeOfApp)));
						}
					} catch (Exception ex) { // ActivityNotFoundException
						//카카오톡 설치 유도 (구글 플레이로 이동)
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk")));

					}

				} else {
					// Other browser-bound URLs open in InAppWebActivity, and the close event tells
					// existing listeners to close their new web view.
					Intent intent = new Intent(context, InAppWebActivity.class);
					intent.putExtra("url", url);
					context.startActivity(intent);
					EventBus.getDefault().post(new MessageItem("EVENT_ID_CLOSE_NEW_WEBVIEW"));
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 좋아요 내역 리스트
	 * @param isLike 좋아요
	 */
	public static void moveToFavorite(Context context, int isLike) {
		// The int value goes through as the "is_like" extra; exceptions are swallowed.
		try {
			Intent intent = new Intent(context, MyHistoryActivity.class);
			intent.putExtra("is_like", isLike);
			if(!PrefHelper.isPip(context))
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 로그인 페이지 호출
	 */
	public static void moveToLoginPageReturnPage(Context context, String returnUrl) {

		// The return URL is URL-encoded and travels as the titleName argument, which moveToWebPage
		// puts in the "returnUrl" extra. If encoding fails, the raw value is used.
		String loginUrl = AppUrls.LOGIN_WEB_URL;
		try {
			String encodedUrl = URLEncoder.encode(returnUrl, "UTF-8");
			moveToWebPage(context, loginUrl, 19, encodedUrl);
		} catch (UnsupportedEncodingException e) {
			moveToWebPage(context, loginUrl, 19, returnUrl);
		}
	}

	/**
	 * 임직원 인증 페이지 호출
	 * @param context
	 */
	public static void moveToEmployee(Context context) {
		moveToWebPage(context, AppUrls.URL_EMPLOYEE_AUTH, 19);
	}

	public static void moveToCartPage(Context context)
	{
		// Members open the plain cart URL. Non-members get the formatted URL with cart number and
		// encoded id, and if encoding fails, nothing opens.
		if (PrefHelper.getBooleanPref(context, "is_login", false)) {
			moveToWebPage(context, AppUrls.URL_CART, 19);
		} else {
			final String szNoneMmbCstNo = PrefHelper.getStringPref(context, "cart_nonmember_id");
			long cartNo = PrefHelper.getLongPref(context, "cart_sn", -1L);

			try {
				String nonMemberCartUrl = String.format(AppUrls.URL_CART_NON_MEMBER, cartNo, URLEncoder.encode(szNoneMmbCstNo, "UTF-8"));
				moveToWebPage(context, nonMemberCartUrl, 19);
			} catch (UnsupportedEncodingException e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

	}

	/**
	 * 브랜드 호출
	 *
	 * @param brandSn
	 */
	public static void moveToBrandPage(Context context, long brandSn) {

		// Only negative serials are rejected; 0 still opens the detail page with brandSn=0.
		if(brandSn < 0){
			AppLog.d("NavigationUtils", "Empty brand sn!!");
			return;
		}

		try{
			NavigationUtils.moveToWebPage(context, AppUrls.BASE_WEB_URL + "/display/brand/detail?brandSn=" + brandSn, 19);
		}catch (Exception e){}
		return;
	}

	/**
	 * 카테고리 화면 호출
	 *
	 * @param context
	 * @param categorySn
	 * @param subCategorySn
	 */
	public static void moveToCategory(Context context, Long categorySn, Long subCategorySn) {
		// The values go in as boxed Long extras, so a null argument is stored as a null extra.
		Intent intent = new Intent(context, CategoryActivity.class);
		intent.putExtra("categorySn", categorySn);
		intent.putExtra("subCategorySn", subCategorySn);
		context.startActivity(intent);
	}

	/**
	 * 카테고리 화면 호출
	 * @param context
	 * @param url
	 */
	public static void moveToCategory(Context context, String url)
	{
		if(TextUtils.isEmpty(url))
			return;

		try{
			Intent intent = new Intent(context, CategoryActivity.class);

			String upperMenuId = "";
			String displayCategorySn = "";

			Uri uri = null;
			// With displayCategorySn, the query value is used. Otherwise the id is the last path
			// segment before "?", as in "/c/123?upperMenuId=5", which gives 123 and upperMenuId 5.
			// A URL without "?" throws there and nothing opens.
			if(url.contains("displayCategorySn")) {
				uri = Uri.parse(url);
				displayCategorySn = uri.getQueryParameter("displayCategorySn");
			} else {
				displayCategorySn = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"));
				uri = Uri.parse(url);
				upperMenuId = uri.getQueryParameter("upperMenuId");
			}

			// A non-numeric id throws in parseLong and the swallowed exception stops the launch.
			if(!HangulUtils.isEmpty(displayCategorySn)) {
				intent.putExtra("categorySn", Long.parseLong(displayCategorySn));
			}

			// upperMenuId stays empty when the id came from the displayCategorySn parameter.
			intent.putExtra("upperMenuId", upperMenuId);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Same as the three-argument variant but without a STORE_CODE extra on the completion screen.
	 */
	public static void moveToCheckIn(Context context, boolean isCheckInComplete) {
		Intent intent;
		if(isCheckInComplete) {
			intent = new Intent(context, StoreCheckInCompleteActivity.class);
		} else {
			intent = new Intent(context, StoreCheckInActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Only the completion screen receives the store code; the check-in screen does not.
	 */
	public static void moveToCheckIn(Context context, boolean isCheckInComplete, String storeCode) {
		Intent intent;
		if(isCheckInComplete) {
			intent = new Intent(context, StoreCheckInCompleteActivity.class);
			intent.putExtra("STORE_CODE", storeCode);
		} else {
			intent = new Intent(context, StoreCheckInActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 상세페이지 호출
	 *
	 * @param onlineProdSn
	 * @param onlineProdCode
	 * @param clickUrl
	 */
	public static void moveToDetailPage(Context context, long onlineProdSn, String onlineProdCode, String clickUrl) {
		// Both convenience overloads fill the missing click URL and extra parameters with null, so
		// nothing extra is appended.
		moveToDetailPage(context, onlineProdSn, onlineProdCode, clickUrl, null);
	}

	/**
	 * 상세페이지 호출
	 *
	 * @param onlineProdSn
	 * @param onlineProdCode
	 */
	public static void moveToDetailPage(Context context, long onlineProdSn, String onlineProdCode) {
		moveToDetailPage(context, onlineProdSn, onlineProdCode, null, null);
	}

	public static void moveToDetailPageWithSingleProdSn(Context context, long onlineProdSn, String clickUrl) {
		moveToDetailPage(context, onlineProdSn, null, clickUrl, null);
	}

	public static void moveToWebPage(Context context, String targetUrl, int titleType, String returnUrl)
	{
		moveToWebPage(context, targetUrl, titleType, returnUrl, null, -1);
	}

	public static void moveToMainTab(Context context, int position, String module)
	{
		// MainActivity is started only when it is neither the top activity nor the given context.
		// In that case it opens with CLEAR_TOP at INDEX_POSITION and the module is not passed;
		// otherwise a "move_tab" message carries both the position and the module.
		boolean isMainActivity = CommonUtil.isTopActivity(context, "MAINACTIVITY");
		AppLog.e("NavigationUtils  moveToMainTab post : " + position +  "    isTop : " + isMainActivity);
		if(!isMainActivity && !(context instanceof MainActivity)) {
			Intent intent = new Intent(context, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("INDEX_POSITION", position);
			context.startActivity(intent);
		} else {
			EventBus.getDefault().post(new MessageItem("move_tab", module, position));
		}
	}

	/**
	 * Header type 19 and no return URL; a requestCode above -1 needs an Activity context.
	 */
	public static void moveToWebPage(Context context, String targetUrl, Bundle bundle, int requestCode){
		moveToWebPage(context, targetUrl, 19, "", bundle, requestCode);
	}

	/**
	 * MainWebActivity로 웹페이지 호출. 로그인 링크는 태깅 파라미터를 붙여 처리
	 * @param context
	 * @param targetUrl 이동 대상주소
	 * @param titleType
	 * @param titleName 복귀 URL (returnUrl로 전달)
	 * @param bundle intent에 추가할 extras
	 * @param requestCode 요청코드. -1보다 크면 onActivityResult 처리됨
	 */
	public static void moveToWebPage(Context context, String targetUrl, int titleType, String titleName, Bundle bundle, int requestCode){
		try{
			// An empty URL or null context does nothing, and any later exception is swallowed.
			if(TextUtils.isEmpty(targetUrl) || context == null)
				return;

			Intent intent = new Intent(context, MainWebActivity.class);
			// Product detail URLs always get header type 20, whatever titleType says.
			if(targetUrl.contains("/product/detail")) // 상세페이지 기본 분류
				intent.putExtra("title_type", 20);
			else
				intent.putExtra("title_type", titleType);

			// Login authorize links use the slide-up transition and get fresh cid and sid tagging
			// parameters. A launch from either web activity instead uses no transition.
			if(targetUrl.contains("auth.cosmetics-group.example/oauth2/authorize")) {
				try {
					((Activity) context).overridePendingTransition(R.anim.slide_down_to_up_in, R.anim.ani_hold);
				} catch (Exception e) {
				}
				final String authUrl = makeGA4LoginUrl(context,targetUrl);
				targetUrl = authUrl;
			} else if(context instanceof MainWebActivity ||
					  context instanceof BrixPipWebActivity) {

				try {
					((Activity) context).overridePendingTransition(0, 0);
				} catch (Exception e) {
				}
			}

			// Cart URLs get the recently viewed products, joined with "&" when a query already
			// exists and "?" otherwise.
			if (targetUrl.startsWith(AppUrls.URL_CART)) {
				// 장바구니 URL에 최근 본 상품 파라미터 추가
				if (targetUrl.contains("?"))
					targetUrl += CommonUtil.makeCartRecentViewProductUrl("&");
				else
					targetUrl += CommonUtil.makeCartRecentViewProductUrl("?");
			}

			intent.putExtra("url", targetUrl);

			// The sixth-argument value travels as the "returnUrl" extra, and only when non-empty.
			if (!TextUtils.isEmpty(titleName))
				intent.putExtra("returnUrl", titleName);

			// Bundle extras are added last, so they overwrite "url", "title_type" or "returnUrl"
			// when they use the same keys.
			if (bundle != null) {
				intent.putExtras(bundle);
			}

			// A request code of 0 or more starts the page for result; the context must then be an
			// Activity.
			if (requestCode > -1) {
				((Activity) context).startActivityForResult(intent, requestCode);
			} else {
				// NEW_TASK is added only outside picture-in-picture mode.
				if(!PrefHelper.isPip(context))
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}catch (Exception e){}
	}

	/**
	 * Pip mode browser
	 * @param context
	 * @param targetUrl
	 */
	public static void moveToPip(Context context, String targetUrl){
		if(HangulUtils.isEmpty(targetUrl))
			return;

		// Relative links are made absolute without the "/kr/ko" segment. For example,
		// "/kr/ko/display/live/player?x=1" becomes BASE_WEB_URL + "/display/live/player?x=1".
		if(!targetUrl.startsWith("http"))
			targetUrl = AppUrls.BASE_WEB_URL + targetUrl.replace("/kr/ko","");

		// Always starts with NEW_TASK and then needs an Activity for the no-animation transition.
		Intent intent = new Intent(context, BrixPipWebActivity.class);
		intent.putExtra("url", targetUrl);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(0, 0);
	}

	/**
	 * 상세페이지 호출
	 * @param context
	 * @param onlineProdSn
	 * @param onlineProdCode
	 * @param clickUrl
	 */
	public static void moveToDetailPage(Context context, long onlineProdSn, String onlineProdCode, String clickUrl, Map<String, String> params) {

		// For example, serial 10 with code "P1" gives BASE_WEB_URL +
		// "/product/detail?onlineProdSn=10&onlineProdCode=P1". Empty code or click URL is omitted,
		// and the click URL is appended unencoded.
		String url = AppUrls.BASE_WEB_URL + "/product/detail?onlineProdSn=" + onlineProdSn
				+ (TextUtils.isEmpty(onlineProdCode) ? "" : "&onlineProdCode=" + onlineProdCode)
				+ (TextUtils.isEmpty(clickUrl) ? "" : "&clickUrl=" + clickUrl);

		// Extra parameters follow as "&key=value" pairs; the URL already has a query, so "&" fits.
		url = appendUrlParams(url, params);

		moveToWebPage(context, url);
	}

	/**
	 * 상세페이지 호출
	 *
	 * @param onlineProdSn
	 * @param onlineProdCode
	 */
	public static void moveToDetailPage(Context context, long onlineProdSn, String onlineProdCode, Map<String, String> params) {
		// Null click URL, so only the serial, the optional code and the map entries make up the
		// query.
		moveToDetailPage(context, onlineProdSn, onlineProdCode, null, params);
	}


}
