/*
 * Typed static access to two private SharedPreferences files: one holds user and device values for
 * tagging, the other an adid string and a last-collection time. Every getter and setter goes
 * through getPreferences. When the context is null or no file comes back, string getters return
 * "", the time getter returns 0 and setters do nothing. Each setter and its getter must name the
 * same file and key, because keys are case-sensitive and values under a renamed key are no longer
 * found.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class TaggingPrefs {
    public static SharedPreferences getPreferences(Context context, String pref) {
        // An empty file name yields null, which every caller treats as "no file". A null pref
        // throws.
        if (context != null && pref.length() > 0) {
            // MODE_PRIVATE keeps the file readable only by this app, and the same name returns the
            // same shared instance within the process.
            return context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        }

        return null;
    }

    public static String getPrefString(Context context, String pref, String key) {
        if (context != null) {
            SharedPreferences prefs = getPreferences(context, pref);

            if (prefs != null) {
                // Returns "" for a missing key as well as for an unavailable file, so an unset
                // value looks like a stored empty one. SharedPreferences.getString throws
                // ClassCastException when the key holds a non-string value, so keys written with
                // putLong must not be read here.
                String value = prefs.getString(key, "");
                return value;
            }
        }

        return "";
    }

    public static String getCommonPrefString(Context context, String key, String defaultValue) {
        if (context != null) {
            // The caller's default applies only when the file exists and lacks the key; a null
            // context gives "" instead. For example, getTaggingIsEmployee yields "N" for an unset
            // key and "" without a context.
            SharedPreferences prefs = getPreferences(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO");

            if (prefs != null) {
                String value = prefs.getString(key, defaultValue);
                return value;
            }
        }

        return "";
    }

    public static void putPrefString(Context context, String pref, String key, String value) {
        if (context != null) {
            SharedPreferences prefs = getPreferences(context, pref);

            if (prefs != null) {
                // apply writes to disk in the background but updates the in-memory map at once, so
                // a following read in this process sees the value. A null value removes the key,
                // after which getters return "" or their default.
                SharedPreferences.Editor edit = prefs.edit();

                if (edit != null) {
                    edit.putString(key, value);
                    edit.apply();
                }
            }
        }
    }

    public static String getAdid(Context context) {
        // Shares its key with setAdid in the app-list file, not the user-info file.
        return getPrefString(context, "PREF_AMORE_COMMON_COLLECT_APP_LIST", "collect_app_list_adid");
    }

    public static long getCollectAppInfosLastTime(Context context) {
        // 0 means never recorded, and is also returned without a context or file.
        long lastTime = 0L;

        if (context != null) {
            SharedPreferences prefs = getPreferences(context, "PREF_AMORE_COMMON_COLLECT_APP_LIST");

            if (prefs != null) {
                lastTime = prefs.getLong("collect_app_list_last_time", 0L);
            }
        }

        return lastTime;
    }

    public static String getTaggingBeautyPointLevel(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "beautypoint_level");
    }

    public static String getTaggingBeautypointUser(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "beautypoint_user");
    }

    public static String getTaggingCId(Context context) {
        // Reads "device_cid", a key separate from the "login_id_cid" key behind getTaggingUserCid.
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "device_cid");
    }

    public static String getTaggingCustomerLevel(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "customer_level");
    }

    public static String getTaggingGACID(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "google_cid");
    }

    public static String getTaggingIsEmployee(Context context) {
        return getCommonPrefString(context, "is_employee", "N");
    }

    public static String getTaggingIsMembershipPlus(Context context) {
        return getCommonPrefString(context, "is_membership_plus", "N");
    }

    public static String getTaggingLoginStatus(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_status");
    }

    public static String getTaggingLoginType(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_type");
    }

    public static String getTaggingSId(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "device_sid");
    }

    public static String getTaggingServerEnv(Context context) {
        // Falls back to "PRD" only for an unset key in an available file.
        return getCommonPrefString(context, "server_env", "PRD");
    }

    public static String getTaggingSubscription(Context context) {
        // This key starts with a capital S, unlike the others, and setTaggingSubscription must
        // keep the same spelling.
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "Subscription");
    }

    public static String getTaggingUserAge(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "age");
    }

    public static String getTaggingUserBeautyNo(Context context) {
        // Reads "customer_profile_id", while getTaggingUserLoginId reads
        // "customer_profile_number"; the matching setters use the same pairing.
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "customer_profile_id");
    }

    public static String getTaggingUserCid(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_id_cid");
    }

    public static String getTaggingUserGcid(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_id_gcid");
    }

    // set tagging prefs
    public static void setTaggingUserGender(Context context, String value) {
        // Stores whatever string it gets; to keep the "M" or "F" form, pass the result of
        // UserInfo.getGender.
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "gender", value);
    }

    public static String getTaggingUserGender(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "gender");
    }

    public static String getTaggingUserLoginId(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "customer_profile_number");
    }

    public static String getTaggingUserYearOfBirth(Context context) {
        return getPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "year_of_birth");
    }

    public static void setAdid(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_COLLECT_APP_LIST", "collect_app_list_adid", value);
    }

    public static void setCollectAppInfosLastTime(Context context, long value) {
        // Stores a long, so this key must be read with getLong as getCollectAppInfosLastTime does;
        // reading it through getPrefString would throw.
        if (context != null) {
            SharedPreferences prefs = getPreferences(context, "PREF_AMORE_COMMON_COLLECT_APP_LIST");

            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();

                if (edit != null) {
                    edit.putLong("collect_app_list_last_time", value);
                    edit.apply();
                }
            }
        }
    }

    public static void setTaggingBeautyPointLevel(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "beautypoint_level", value);
    }

    public static void setTaggingBeautypointUser(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "beautypoint_user", value);
    }

    public static void setTaggingCId(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "device_cid", value);
    }

    public static void setTaggingCustomerLevel(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "customer_level", value);
    }

    public static void setTaggingDeviceId(Context context, String value) {
        // Called by AppUtils.getDeviceId on each read of the device id, overwriting the previous
        // value.
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "device_device_id", value);
    }

    public static void setTaggingGACID(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "google_cid", value);
    }

    public static void setTaggingIsEmployee(Context context, String value) {
        // Writes the key that getTaggingIsEmployee reads with "N" as its default; storing null
        // removes it and brings that default back.
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "is_employee", value);
    }

    public static void setTaggingIsMembershipPlus(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "is_membership_plus", value);
    }

    public static void setTaggingLoginStatus(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_status", value);
    }

    public static void setTaggingLoginType(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_type", value);
    }

    public static void setTaggingSId(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "device_sid", value);
    }

    public static void setTaggingServerEnv(Context context, String value) {
        // Clearing this with null makes getTaggingServerEnv report "PRD" again.
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "server_env", value);
    }

    public static void setTaggingSubscription(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "Subscription", value);
    }

    public static void setTaggingUserAge(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "age", value);
    }

    public static void setTaggingUserBeautyNo(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "customer_profile_id", value);
    }

    public static void setTaggingUserCid(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_id_cid", value);
    }

    public static void setTaggingUserGcid(Context context, String value) {
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "login_id_gcid", value);
    }

    public static void setTaggingUserLoginId(Context context, String value) {
        // Writes "customer_profile_number", the key getTaggingUserLoginId reads.
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "customer_profile_number", value);
    }

    public static void setTaggingUserYearOfBirth(Context context, String value) {
        // Stores the raw string; UserInfo.getAge can turn such a year into an age.
        putPrefString(context, "PREF_AMORE_COMMON_TAGGING_USER_INFO", "year_of_birth", value);
    }
}
