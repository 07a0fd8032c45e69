/*
 * Starts the AppsFlyer SDK from the app's manifest meta-data: the dev key under
 * amore.appsflyer.devkey drives init, the KRW currency code and start, and the application context
 * is kept in a static field.
 */
package com.elvelia.and.base.tracker.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

public class AppsFlyerUtil {
	private static final String AF_DEV_KEY = "amore.appsflyer.devkey";
	private static Context mContext;

	public static void init(Application application) {
		AppsFlyerUtil.init(application, null);
	}

	/**
	 * If the meta-data key is absent, nothing is started. Lookup or SDK errors, such as an unknown
	 * package, are swallowed, so callers get no sign of failure.
	 */
	public static void init(Application application,
			AppsFlyerConversionListener conversionListener) {
		mContext = application;

		try {
			ApplicationInfo apinfo = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = apinfo.metaData;

			if (bundle != null) {
				if (bundle.containsKey(AF_DEV_KEY)) {
					String keyString = bundle.getString(AF_DEV_KEY);
					AppsFlyerLib.getInstance().init(keyString,
							conversionListener, mContext);

					AppsFlyerLib.getInstance().setCurrencyCode("KRW");
					AppsFlyerLib.getInstance().start(mContext);
				}
			}
		} catch (Exception e) {
			// DoNothing
		}
	}

	@Deprecated
	public static void sendDeepLinkData(Activity activity) {

	}
}
