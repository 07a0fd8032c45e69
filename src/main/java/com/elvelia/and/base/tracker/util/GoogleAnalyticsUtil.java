/*
 * Wraps one Google Analytics Tracker and mirrors tagging context into PrefsUtil. init must run
 * first: it stores the context that the other methods hand to PrefsUtil and GoogleAnalytics,
 * creates the tracker, writes country, language and device category, and saves the client id.
 * setUserData copies GACommonUserData into preferences and resetUserData blanks them. campaignUrl
 * keeps the last link seen with UTM parameters.
 */
package com.elvelia.and.base.tracker.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class GoogleAnalyticsUtil {
	/**
	 * Set only by init. Before init, the PrefsUtil calls below receive null, and its helpers then
	 * skip the write.
	 */
	private static Context mContext;
	private static GoogleAnalytics mGoogleAnalytics;
	private static Tracker mGoogleAnalyticsTracker;
	private static int globalTrackerId;
	private static String campaignUrl;

	/**
	 * The link is stored only if it contains utm_source, utm_medium or utm_campaign anywhere. Any
	 * other link leaves the previous value in place.
	 */
	public static void checkCampaignUrl(String targetLink) {
		try {
			if (!TextUtils.isEmpty(targetLink)) {
				if (targetLink.contains("utm_source")
						|| targetLink.contains("utm_medium")
						|| targetLink.contains("utm_campaign")) {
					if (AmoreTracker.getInstance().isDebugEnable())
						Log.d(AmoreTracker.TAG, "    campaign Url : " + targetLink);

					campaignUrl = targetLink;
				}
			}
		} catch (Exception e) {
			// DoNothing
		}
	}

	public static synchronized String getCampaignUrl() {
		return campaignUrl;
	}

	/**
	 * Creates one tracker for globalTrackerId on first use and reuses it. The method is
	 * synchronized so that concurrent callers get the same instance. The session timeout is 1800
	 * seconds, i.e. 30 minutes, and activities are not tracked automatically.
	 */
	public static synchronized Tracker getTracker() {
		if (mGoogleAnalytics == null) {
			initGoogleAnalyticsInstance();
		}

		if (mGoogleAnalyticsTracker == null) {
			mGoogleAnalyticsTracker = mGoogleAnalytics.newTracker(globalTrackerId);
			mGoogleAnalyticsTracker.enableExceptionReporting(true);
			mGoogleAnalyticsTracker.enableAdvertisingIdCollection(true);
			mGoogleAnalyticsTracker.enableAutoActivityTracking(false);
			mGoogleAnalyticsTracker.setSessionTimeout(1800);
		}
		return mGoogleAnalyticsTracker;
	}

	public static void init(Context context, int GATrackerId) {
		mContext = context;
		globalTrackerId = GATrackerId;
		
		initGoogleAnalyticsInstance();
		initCountryLanguage();
		
		// The tracker's &cid field is the Analytics client id; it is saved only when non-empty.
		if(!TextUtils.isEmpty(getTracker().get("&cid"))) {
			PrefsUtil.setTaggingGACID(mContext, getTracker().get("&cid"));
		}
	}
	
	/**
	 * Country falls back from the network ISO, to the SIM ISO, to the locale country, to "KOR".
	 * For example, network "kr" with language "ko" gives getISO3Country() "KOR", and the language
	 * is stored as "KO".
	 */
	private static void initCountryLanguage() {
		String countryIso = null;
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

		if (!TextUtils.isEmpty(tm.getNetworkCountryIso())) {
			countryIso = new Locale(Locale.getDefault().getLanguage(), tm.getNetworkCountryIso()).getISO3Country();
		} else if (!TextUtils.isEmpty(tm.getSimCountryIso())) {
			countryIso = new Locale(Locale.getDefault().getLanguage(), tm.getSimCountryIso()).getISO3Country();
		} else if (!TextUtils.isEmpty(Locale.getDefault().getCountry())) {
			countryIso = Locale.getDefault().getISO3Country();
		} else {
			countryIso = "KOR";
		}
		PrefsUtil.setTaggingPageCountry(mContext, countryIso.toUpperCase());
		PrefsUtil.setTaggingPageLanguage(mContext, Locale.getDefault().getLanguage().toUpperCase());
		PrefsUtil.setTaggingDeviceCategory(mContext, "APP");
	}

	@SuppressLint("MissingPermission")
	private static void initGoogleAnalyticsInstance() {
		mGoogleAnalytics = GoogleAnalytics.getInstance(mContext);
	}

	/**
	 * Writes empty strings rather than removing keys, so afterwards getTaggingIsEmployee returns
	 * "" rather than its "N" default.
	 */
	public static void resetUserData() {
		PrefsUtil.setTaggingUserAge(mContext, "");
		PrefsUtil.setTaggingBeautypointUser(mContext, "");
		PrefsUtil.setTaggingCustomerLevel(mContext, "");
		PrefsUtil.setTaggingUserGender(mContext, "");
		PrefsUtil.setTaggingLoginStatus(mContext, "");
		PrefsUtil.setTaggingLoginType(mContext, "");
		PrefsUtil.setTaggingUserBeautyNo(mContext, "");
		PrefsUtil.setTaggingUserLoginId(mContext, "");
		PrefsUtil.setTaggingUserYearOfBirth(mContext, "");
		PrefsUtil.setTaggingIsEmployee(mContext, "");
		PrefsUtil.setTaggingIsMembershipPlus(mContext, "");
	}

	public static synchronized void setCampaignUrl(String targetUrl) {
		campaignUrl = targetUrl;
	}

	/**
	 * Copies every field, including nulls. A null string removes its key, so that getter falls
	 * back to its default.
	 */
	public static void setUserData(GACommonUserData userData) {
		if (userData == null)
			return;

		try {
			PrefsUtil.setTaggingUserAge(mContext, userData.age);
			PrefsUtil.setTaggingBeautypointUser(mContext, userData.beautyPointUser);
			PrefsUtil.setTaggingCustomerLevel(mContext, userData.userLevel);
			PrefsUtil.setTaggingUserGender(mContext, userData.gender);
			PrefsUtil.setTaggingLoginStatus(mContext, userData.loginStatus);
			PrefsUtil.setTaggingLoginType(mContext, userData.loginType);
			PrefsUtil.setTaggingUserBeautyNo(mContext, userData.userBeautyNo);
			PrefsUtil.setTaggingUserLoginId(mContext, userData.userLoginId);
			PrefsUtil.setTaggingUserYearOfBirth(mContext, userData.yearOfBirth);
			PrefsUtil.setTaggingIsEmployee(mContext, userData.isEmployee);
			PrefsUtil.setTaggingIsMembershipPlus(mContext, userData.isMembershipPlus);
		} catch (Exception e) {
			// DoNothing
		}
	}

	/**
	 * Each call appends "/APTRACK_ANDROID" to the current user agent, so repeated calls append it
	 * again. It also exposes GoogleAnalyticsWebAppInterface to pages in this WebView as
	 * APTrackInterface.
	 */
	public static void setupWebView(WebView webView) {
		String userAgent = webView.getSettings().getUserAgentString();
		String new_UA = userAgent + "/APTRACK_ANDROID";
		webView.getSettings().setUserAgentString(new_UA);
		webView.addJavascriptInterface(new GoogleAnalyticsWebAppInterface(), "APTrackInterface");
	}
}
