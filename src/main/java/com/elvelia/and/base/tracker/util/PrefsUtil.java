/*
 * Typed read and write helpers over two private SharedPreferences files, one for tagging and user
 * attributes and one for app-list collection state, with a public getter and setter per key. Every
 * public accessor goes through getPreference and a typed helper, so a null context makes reads
 * return a fallback and writes do nothing. Writes use apply, which updates the in-memory map at
 * once and persists in the background, so a read right after a write sees the new value.
 */
package com.elvelia.and.base.tracker.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
	/**
	 * The constructor is private because the class has only static members.
	 */
	private PrefsUtil() {
	}

	// =========================================== Preference 파일
	// ===========================================//
	private static final String PREF_USAGE_TAGGING_USER_INFO = "PREF_AMORE_COMMON_TAGGING_USER_INFO";

	// =========================================== Preference VALUE
	// ===========================================//
	private static final String PREF_VALUE_TAGGING_GA_CID = "google_cid";
	/**
	 * These key strings are persisted on disk, so renaming one leaves values already stored under
	 * the old name unread.
	 */
	private static final String PREF_VALUE_TAGGING_SITE_TITLE = "site_title";
	private static final String PREF_VALUE_TAGGING_DEVICE_CATEGORY = "device_category";
	private static final String PREF_VALUE_TAGGING_PAGE_COUNTRY = "page_country";
	private static final String PREF_VALUE_TAGGING_PAGE_LANGUAGE = "page_language";
	private static final String PREF_VALUE_TAGGING_SITE = "site";
	/**
	 * Holds the device id that APTrackerUtils.getDeviceId caches after its first ANDROID_ID
	 * lookup.
	 */
	private static final String PREF_VALUE_TAGGING_APP_DEVICE_ID = "device_device_id";

	private static final String PREF_VALUE_TAGGING_USER_AGE = "age";
	private static final String PREF_VALUE_TAGGING_USER_BEAUTYPOINT_USER = "beautypoint_user";
	private static final String PREF_VALUE_TAGGING_USER_CUSTOMER_LEVEL = "customer_level";
	private static final String PREF_VALUE_TAGGING_USER_GENDER = "gender";
	private static final String PREF_VALUE_TAGGING_USER_LOGIN_STATUS = "login_status";
	private static final String PREF_VALUE_TAGGING_USER_LOGIN_TYPE = "login_type";
	/**
	 * Backs getTaggingUserBeautyNo and setTaggingUserBeautyNo.
	 */
	private static final String PREF_VALUE_TAGGING_USER_PROFILE_ID = "customer_profile_id";
	/**
	 * Backs getTaggingUserLoginId and setTaggingUserLoginId, under the stored name
	 * customer_profile_number.
	 */
	private static final String PREF_VALUE_TAGGING_USER_LOGIN_ID = "customer_profile_number";
	private static final String PREF_VALUE_TAGGING_USER_YEAR_OF_BIRTH = "year_of_birth";
	private static final String PREF_VALUE_TAGGING_USER_IS_EMPLOYEE = "is_employee";
	private static final String PREF_VALUE_TAGGING_USER_IS_MEMBERSHIP_PLUS = "is_membership_plus";
	
	/**
	 * A second file, kept apart from the tagging file; both go through the same helpers.
	 */
	private static final String PREF_USAGE_COLLECT_APP_LIST = "PREF_AMORE_COMMON_COLLECT_APP_LIST";
	
	/**
	 * Stored as a long and read back as 0 before the first write.
	 */
	private static final String PREF_VALUE_COLLECT_APP_LIST_LAST_EXE_TIME = "collect_app_list_last_time";
	private static final String PREF_VALUE_COLLECT_APP_LIST_ADID = "collect_app_list_adid";

	/**
	 * Returns null when context is null or the file name is null or empty; every helper checks for
	 * that before use. MODE_PRIVATE keeps the file private to this app's user id.
	 */
	private static SharedPreferences getPreference(Context context, String file) {
		SharedPreferences pref = null;

		if (context != null && file != null && file.length() > 0) {
			pref = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		}

		return pref;
	}

	/**
	 * Returns defValue when the key is missing, and also when context or key is null, since
	 * feedback starts at defValue.
	 */
	private static float getFloatValue(Context context, String file, String key, float defValue) {
		SharedPreferences pref = null;
		float feedback = defValue;

		if (context != null && key != null) {
			pref = getPreference(context, file);

			if (pref != null) {
				feedback = pref.getFloat(key, defValue);
			}
		}

		return feedback;
	}

	/**
	 * Defaults to 1f when nothing is stored.
	 */
	private static float getFloatValue(Context context, String file, String key) {
		return getFloatValue(context, file, key, 1f);
	}

	/**
	 * Returns 0 for a missing key and for a null context or key, so a stored 0 cannot be told
	 * apart from absence.
	 */
	private static int getIntValue(Context context, String file, String key) {
		SharedPreferences pref = null;
		int feedback = 0;

		if (context != null && key != null) {
			pref = getPreference(context, file);

			if (pref != null) {
				feedback = pref.getInt(key, 0);
			}
		}

		return feedback;
	}

	/**
	 * Follows the same defaults as getIntValue, with 0L. getCollectAppInfosLastTime therefore
	 * returns 0 before any time is recorded.
	 */
	private static long getLongValue(Context context, String file, String key) {
		SharedPreferences pref = null;
		long feedback = 0;

		if (context != null && key != null) {
			pref = getPreference(context, file);

			if (pref != null) {
				feedback = pref.getLong(key, 0);
			}
		}

		return feedback;
	}

	/**
	 * A missing key yields b, but a null context or key yields false whatever b is.
	 */
	private static boolean getBooleanValue(Context context, String file, String key, boolean b) {
		SharedPreferences pref = null;
		boolean feedback = false;

		if (context != null && key != null) {
			pref = getPreference(context, file);

			if (pref != null) {
				feedback = pref.getBoolean(key, b);
			}
		}

		return feedback;
	}

	/**
	 * There are three outcomes: the stored string, defValue when the key is absent, or "" when
	 * context or key is null. A key holding a non-string value makes getString throw
	 * ClassCastException.
	 */
	private static String getStringValue(Context context, String file, String key, String defValue) {
		SharedPreferences pref = null;
		String feedback = "";

		if (context != null && key != null) {
			pref = getPreference(context, file);

			if (pref != null) {
				feedback = pref.getString(key, defValue);
			}
		}

		return feedback;
	}

	/**
	 * Uses an empty-string default. Every public string getter uses this, except the two flag
	 * getters that pass "N".
	 */
	private static String getStringValue(Context context, String file, String key) {
		return getStringValue(context, file, key, "");
	}

	/**
	 * The writers share one pattern: open the file, edit, put and apply. A null context or key
	 * silently skips the write.
	 */
	private static void setFloatValue(Context context, String file, String key, float f) {
		if (context != null && key != null) {
			SharedPreferences pref = getPreference(context, file);

			if (pref != null) {
				SharedPreferences.Editor edit = pref.edit();

				if (edit != null) {
					edit.putFloat(key, f);
					edit.apply();
				}
			}
		}
	}

	private static void setIntValue(Context context, String file, String key, int value) {
		if (context != null && key != null) {
			SharedPreferences pref = getPreference(context, file);

			if (pref != null) {
				SharedPreferences.Editor edit = pref.edit();

				if (edit != null) {
					edit.putInt(key, value);
					edit.apply();
				}
			}
		}
	}

	/**
	 * Used by setCollectAppInfosLastTime; the value is stored exactly as the caller passes it.
	 */
	private static void setLongValue(Context context, String file, String key, long value) {
		if (context != null && key != null) {
			SharedPreferences pref = getPreference(context, file);

			if (pref != null) {
				SharedPreferences.Editor edit = pref.edit();

				if (edit != null) {
					edit.putLong(key, value);
					edit.apply();
				}
			}
		}
	}

	/**
	 * A null value is allowed. putString with null removes the key, so the next read returns the
	 * getter's default.
	 */
	private static void setStringValue(Context context, String file, String key, String value) {
		if (context != null && key != null) {
			SharedPreferences pref = getPreference(context, file);

			if (pref != null) {
				SharedPreferences.Editor edit = pref.edit();

				if (edit != null) {
					edit.putString(key, value);
					edit.apply();
				}
			}
		}
	}

	/**
	 * Returns true once apply has queued the change, not once it reaches disk. Returns false when
	 * context or key is null or no file or editor is available.
	 */
	private static boolean setBooleanValue(Context context, String file, String key, boolean value) {
		boolean feedback = false;

		if (context != null && key != null) {
			SharedPreferences pref = getPreference(context, file);

			if (pref != null) {
				SharedPreferences.Editor edit = pref.edit();

				if (edit != null) {
					edit.putBoolean(key, value);
					edit.apply();

					feedback = true;
				}
			}
		}

		return feedback;
	}

	/**********************************
	 * GA Tag Preference
	 **********************************/

	public static String getTaggingBeautypointUser(Context context) {
		// The public accessors below use the tagging file and return "" when nothing is stored,
		// unless another default is passed.
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_BEAUTYPOINT_USER);
	}

	public static String getTaggingCustomerLevel(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_CUSTOMER_LEVEL);
	}

	public static String getTaggingDeviceCategory(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_DEVICE_CATEGORY);
	}

	/**
	 * Filled by GoogleAnalyticsUtil.init from the tracker's &cid field.
	 */
	public static String getTaggingGACID(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_GA_CID);
	}

	public static String getTaggingLoginStatus(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_STATUS);
	}

	public static String getTaggingLoginType(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_TYPE);
	}

	/**
	 * Written by GoogleAnalyticsUtil as an upper-case ISO3 country code, such as "KOR".
	 */
	public static String getTaggingPageCountry(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_COUNTRY);
	}

	/**
	 * Written upper-cased from the default locale language, such as "KO".
	 */
	public static String getTaggingPageLanguage(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_LANGUAGE);
	}

	public static String getTaggingSite(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE);
	}

	public static String getTaggingSiteTitle(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE_TITLE);
	}

	public static String getTaggingUserAge(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_AGE);
	}

	/**
	 * Reads the customer_profile_id key, the same one that setTaggingUserBeautyNo writes.
	 */
	public static String getTaggingUserBeautyNo(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_PROFILE_ID);
	}

	public static String getTaggingUserGender(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_GENDER);
	}

	public static String getTaggingUserLoginId(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_ID);
	}

	public static String getTaggingUserYearOfBirth(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_YEAR_OF_BIRTH);
	}
	
	/**
	 * The "N" default applies only when the key is absent; after resetUserData the key holds "",
	 * which is returned as is.
	 */
	public static String getTaggingIsEmployee(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_IS_EMPLOYEE, "N");
	}	
	
	/**
	 * Follows the same "N" default rule as getTaggingIsEmployee.
	 */
	public static String getTaggingIsMembershipPlus(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_IS_MEMBERSHIP_PLUS, "N");
	}	
	
	/**
	 * Setters store the value as given: null removes the key and an empty string is kept as empty.
	 */
	public static void setTaggingBeautypointUser(Context context, String beautypoint_user) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_BEAUTYPOINT_USER, beautypoint_user);
	}

	public static void setTaggingCustomerLevel(Context context, String customer_level) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_CUSTOMER_LEVEL, customer_level);
	}

	public static void setTaggingDeviceCategory(Context context, String device_category) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_DEVICE_CATEGORY, device_category);
	}

	/**
	 * GoogleAnalyticsUtil.init calls this only with a non-empty client id.
	 */
	public static void setTaggingGACID(Context context, String google_cid) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_GA_CID, google_cid);
	}

	public static void setTaggingLoginStatus(Context context, String login_status) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_STATUS, login_status);
	}

	public static void setTaggingLoginType(Context context, String login_type) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_TYPE, login_type);
	}

	public static void setTaggingPageCountry(Context context, String page_country) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_COUNTRY, page_country);
	}

	public static void setTaggingPageLanguage(Context context, String page_language) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_PAGE_LANGUAGE, page_language);
	}

	public static void setTaggingSite(Context context, String site) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE, site);
	}

	public static void setTaggingSiteTitle(Context context, String site_title) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_SITE_TITLE, site_title);
	}

	/**
	 * Age is stored as text, as computed by GACommonUserData.setYearOfBirth.
	 */
	public static void setTaggingUserAge(Context context, String user_age) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_AGE, user_age);
	}

	public static void setTaggingUserBeautyNo(Context context, String customer_profile_id) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_PROFILE_ID, customer_profile_id);
	}

	public static void setTaggingUserGender(Context context, String gender) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_GENDER, gender);
	}

	public static void setTaggingUserLoginId(Context context, String customer_profile_number) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_LOGIN_ID, customer_profile_number);
	}

	public static void setTaggingUserYearOfBirth(Context context, String user_year_of_birth) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_YEAR_OF_BIRTH, user_year_of_birth);
	}
	
	public static void setTaggingIsEmployee(Context context, String isEmployee) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_IS_EMPLOYEE, isEmployee);
	}
	
	public static void setTaggingIsMembershipPlus(Context context, String isMembershipPlus) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_USER_IS_MEMBERSHIP_PLUS, isMembershipPlus);
	}
	
	/**
	 * Returns "" until APTrackerUtils.getDeviceId first stores an id; that method treats empty as
	 * not cached.
	 */
	public static String getTaggingDeviceId(Context context) {
		return getStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_APP_DEVICE_ID);
	}
	
	/**
	 * Overwrites any cached id, so getDeviceId then returns this value instead of reading
	 * ANDROID_ID.
	 */
	public static void setTaggingDeviceId(Context context, String deviceId) {
		setStringValue(context, PREF_USAGE_TAGGING_USER_INFO, PREF_VALUE_TAGGING_APP_DEVICE_ID, deviceId);
	}
	
	/**
	 * Read from the app-list file; 0 means no time has been recorded yet.
	 */
	public static long getCollectAppInfosLastTime(Context context) {
		return getLongValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_LAST_EXE_TIME);
	}
	
	public static void setCollectAppInfosLastTime(Context context, long value) {
		setLongValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_LAST_EXE_TIME, value);
	}
	/**
	 * Also read from the app-list file; it returns "" until setAdid is called.
	 */
	public static String getAdid(Context context) {
		return getStringValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_ADID);
	}
	
	public static void setAdid(Context context, String value) {
		setStringValue(context, PREF_USAGE_COLLECT_APP_LIST, PREF_VALUE_COLLECT_APP_LIST_ADID, value);
	}
}
