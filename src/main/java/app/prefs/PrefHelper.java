/*
 * Static helpers that read and write typed values in the app's default SharedPreferences, each
 * resolving the store from the given Context or, when that is null, from GlobalApplication's
 * context. The string path is the most involved: setStringPref encrypts and getStringPref decrypts
 * values for the keys listed by isSensitiveKey, using CommonUtil with CommonUtil.getKey(), so both
 * sides must agree on that list. String lists are stored as JSON array text, and the store list
 * read by getStoreName is parsed with Gson. The push token kept under "gcmid" feeds the install
 * check, the marketing-popup check and the push SDK request. User id and name are handed to
 * UserInfoPrefs along with a matching "_encrypted" key name.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.alvobex.amorepacificmall.api.response.store.StoreList;
import com.alvobex.amorepacificmall.api.response.store.StoreListItem;
import com.alvobex.amorepacificmall.app.GlobalApplication;
import com.google.gson.Gson;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.push.PushTopicHandler;
import app.util2.AppLog;
import app.util2.CommonUtil;
import app.util2.HangulUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class PrefHelper {

    // 암호화하여 저장하는 키인지 확인한다.
    public static boolean isSensitiveKey(String key) {
        try {
            return ("userID".equals(key)
                    || "userName".equals(key)
                    || "integratedID".equals(key)
                    || "birthday".equals(key)
                    || "FPuserID".equals(key)
                    || "usrPW".equals(key)
                    || "confirmId".equals(key));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike the setters, this uses commit, so the result reports whether the removal was written.
     * A null or empty key returns false without editing.
     */
    public static boolean clearPref(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null && !TextUtils.isEmpty(key)) {
            return prefs.edit().remove(key).commit();
        }
        return false;
    }

    /**
     * Records the current push token as the token the install was reported with. It is skipped
     * while no token exists, so shouldAppInstall keeps returning true until one arrives.
     */
    public static void setAppInstallInfo() {
        if(!TextUtils.isEmpty(getPushToken()))setStringPref(GlobalApplication.getContext(), "AppInstallInfo", getPushToken());
    }
    /**
     * True when nothing is recorded or the recorded token differs from the current one. For
     * example, stored "A" and token "B" gives true, and after setAppInstallInfo stores "B" it
     * gives false.
     */
    public static boolean shouldAppInstall(){
        if(TextUtils.isEmpty(getAppInstallInfo()))return true;
        return !getAppInstallInfo().equals(getPushToken());
    }
    public static String getAppInstallInfo(){
        return getStringPref(GlobalApplication.getContext(), "AppInstallInfo","");
    }
    public static float getFloatPref(Context context, String key, float defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if(prefs != null) {
            return prefs.getFloat(key, defValue);
        }else{
            return defValue;
        }
    }

    /**
     * apply writes asynchronously, so true only means the edit was queued, not that it reached
     * disk.
     */
    public static boolean setFloatPref(Context context, String key, float value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putFloat(key, value);
            edit.apply();
            return true;
        }
        return false;
    }

    /**
     * Any exception from the lookup is logged, and "" is returned instead.
     */
    public static String getStringPref(String key) {
        try {

            return getStringPref(GlobalApplication.getContext(), key);
        } catch (Exception e) {
            AppLog.error(e);
        }
        return "";
    }

    public static String getStringPref(String key, String defValue) {
        return getStringPref(GlobalApplication.getContext(), key, defValue);
    }

    public static boolean setStringPref(String key, String value) {
        return setStringPref(GlobalApplication.getContext(), key, value);
    }

    @SuppressLint("NewApi")
    public static boolean setStringPref(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null && !TextUtils.isEmpty(key)) {

            // Only non-null, non-empty values of sensitive keys are encrypted. An empty string is
            // stored as is, and if encryption throws, the plain value is stored. A null value
            // passed to putString removes the key.
            if (isSensitiveKey(key) && value != null) {
                try {
                    if (!value.isEmpty()) {
                        value = CommonUtil.encrypt(value, CommonUtil.getKey());
                    }
                } catch (Exception e) {
                }
            }

            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(key, value);
            edit.apply();
            return true;
        }
        return false;
    }

    public static String getStringPref(Context context, String key) {
        return getStringPref(context, key, "");
    }

    @SuppressLint("NewApi")
    public static String getStringPref(Context context, String key, String defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        // Stays null only when no preferences object was obtained. Otherwise it holds the stored
        // string or defValue.
        String result = null;
        if (prefs != null) {
            result = prefs.getString(key, defValue);
            // When the key is absent, a non-empty defValue for a sensitive key also goes through
            // decrypt. If decrypt throws, the raw stored or default text is returned unchanged.
            if (isSensitiveKey(key)) {
                try {
                    if (!HangulUtils.isEmpty(result)) {
                        return CommonUtil.decrypt(result, CommonUtil.getKey());
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    public static ArrayList<String> getStringArrayPref(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        // A missing key yields null here and, below, an empty list, so callers always get a list.
        String json = prefs.getString(key, null);
        ArrayList<String> stringList = new ArrayList<>();
        if (json != null) {
            try {
                // Malformed text makes this constructor throw before any element is added. The
                // exception is sent to Crashlytics and an empty list is returned.
                JSONArray a = new JSONArray(json);
                for (int i = 0; i < a.length(); i++) {
                    // optString turns each element into a string, and a JSON null becomes an empty
                    // string.
                    String url = a.optString(i);
                    stringList.add(url);
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);

            }
        }
        return stringList;
    }

    /**
     * The list must be non-null because its size is read directly.
     */
    public static boolean setStringArrayPref(Context context, String key, ArrayList<String> values) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            JSONArray a = new JSONArray();
            for (int i = 0; i < values.size(); i++) {
                a.put(values.get(i));
            }
            // An empty list stores null, which removes the key, so getStringArrayPref then returns
            // an empty list rather than parsing "[]".
            if (!values.isEmpty()) {
                editor.putString(key, a.toString());
            } else {
                editor.putString(key, null);
            }
            editor.apply();
            return true;
        }
        return false;
    }

    public static boolean getBooleanPref(String key, boolean defValue) {
        // With no application context, the default is returned without touching preferences.
        if (GlobalApplication.getContext() == null) {
            return defValue;
        } else {
            return getBooleanPref(GlobalApplication.getContext(), key, defValue);
        }
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null) {
            return prefs.getBoolean(key, defValue);
        }
        return defValue;
    }

    public static boolean setBooleanPref(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(key, value);
            edit.apply();
            return true;
        }
        return false;
    }

    public static long getLongPref(String key, long defValue) {
        if (GlobalApplication.getContext() == null) {
            return defValue;
        } else {
            return getLongPref(GlobalApplication.getContext(), key, defValue);
        }
    }

    public static long getLongPref(Context context, String key, long defValue) {
        // Resolves through getApplicationContext, so the store is always opened from the
        // application context.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((context != null ? context : GlobalApplication.getContext()).getApplicationContext());
        if (prefs != null) {
            return prefs.getLong(key, defValue);
        }
        return defValue;
    }

    public static boolean setLongPref(String key, long value) {
        // Returns false and writes nothing when no application context exists.
        if (GlobalApplication.getContext() == null) {
            return false;
        } else {
            return setLongPref(GlobalApplication.getContext(), key, value);
        }
    }

    public static boolean setLongPref(Context context, String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(key, value);
            edit.apply();
            return true;
        }
        return false;
    }

    public static int getIntPref(Context context, String key, int defValue) {
        // This getter uses the given context directly, with no fallback to GlobalApplication.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (prefs != null) {
            return prefs.getInt(key, defValue);
        }
        return defValue;
    }

    public static boolean setIntPref(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context != null ? context : GlobalApplication.getContext());
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, value);
            edit.apply();
            return true;
        }
        return false;
    }

    public static String getPushToken() {
        // The push token lives under "gcmid". Because that key is not sensitive, it is stored and
        // read as plain text.
        return getStringPref(GlobalApplication.getContext(), "gcmid","");
    }


    public static void setPushToken(String token) {
        AppLog.debug("setPushToken", token);
        try {

            // An empty token is ignored for both steps. The push SDK request is made before the
            // token is saved locally.
            if(!HangulUtils.isEmpty(token))SFMCSdk.requestSdk(new PushTopicHandler(token, 2));
            if (!HangulUtils.isEmpty(token))
                setStringPref(GlobalApplication.getContext(), "gcmid", token);
        } catch (Exception ignored) {
            AppLog.error(ignored);
        }
    }


    // 현재 화면이 스토어면 false, 그 외에는 true(몰)
    public static Boolean getMallOrStore() {
        try {
            // Any stored value other than "CURRENT_SCREEN_TYPE_STORE", including an empty or
            // missing one, yields true.
            String key = getStringPref(GlobalApplication.getContext(), "CURRENT_SCREEN_TYPE");
            return !"CURRENT_SCREEN_TYPE_STORE".equals(key);
        } catch (Exception ignored) {
            AppLog.error(ignored);
        }
        return true;
    }

    /**
     * This is the only instance method in the class, so callers need a PrefHelper object to set
     * the login flag while isLogin reads it statically.
     */
    public void setLogin(boolean b) {
        setBooleanPref(GlobalApplication.getContext(), "is_login", b);
    }

    public static boolean isLogin() {
        return getBooleanPref(GlobalApplication.getContext(), "is_login", false);
    }

    public static boolean isMarketingAgreed() {
        // A failure while reading is recorded to Crashlytics and treated as not agreed.
        try {
            return getBooleanPref(GlobalApplication.getContext(), "isMarketing", false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public static void setIsMarketingAgreed(boolean b) {
        setBooleanPref(GlobalApplication.getContext(), "isMarketing", b);
    }


    public static boolean shouldShowMaktPopup() {
        // The popup is wanted only once a push token exists and no agreement decision has been
        // recorded. setDecidedMaktAgreement(true) turns it off.
        return !TextUtils.isEmpty(getPushToken())  && !hasDecidedMaktAgreement();
    }

    public static boolean hasDecidedMaktAgreement() {
        return getBooleanPref(GlobalApplication.getContext(), "hasDecidedMaktAgreement", false);
    }

    public static void setDecidedMaktAgreement(boolean decided) {
        setBooleanPref(GlobalApplication.getContext(), "hasDecidedMaktAgreement", decided);
    }

    public static boolean isDevicePushAgreed() {
        return getBooleanPref(GlobalApplication.getContext(), "isDevicePushAgreed", false);
    }


    public static void setDevicePushAgree(boolean isChecked) {
        setBooleanPref(GlobalApplication.getContext(), "isDevicePushAgreed", isChecked);
    }


    public static boolean isTablet(Context context) {
        return getBooleanPref(context, "KEY_IS_TABLET", false);
    }

    public static boolean isPip(Context context) {
        return getBooleanPref(context, "KEY_ACTIVATION_PIP_MODE", false);
    }


    public static String getStoreName(Context context, String storeCode) {
        // The store list is kept as JSON text for the StoreList shape and read back without
        // decryption.
        String storeName = getStringPref(context, "STORE_SAVE_NAME_LIST");
        if (HangulUtils.isEmpty(storeName)) return "";
        Gson gson = new Gson();
        StoreList stores = gson.fromJson(storeName, StoreList.class);
        // An empty or missing stores array returns "" before searching.
        if (CommonUtil.isEmpty(stores.stores)) return "";
        // A linear search returns the name of the first store whose non-empty code equals
        // storeCode. The argument must be non-null, because equals is called on it.
        for (StoreListItem store : stores.stores) {
            if (!HangulUtils.isEmpty(store.storeCode)) {
                if (storeCode.equals(store.storeCode)) {
                    AppLog.error("getStoreName  : " + store.storeName);
                    return store.storeName;
                }
            }
        }
        return "";

    }
    public static void setUserIdPref(Context context,String userId) {
        // Passes both the plain key "userID" and the key name "userID_encrypted" to UserInfoPrefs,
        // which handles the value from there.
        UserInfoPrefs.INSTANCE.setMigrateSecurePref(context,"userID","userID_encrypted",userId);
    }
    public static String getUserIdPref(Context context) {
        // Reads through UserInfoPrefs with the same pair of key names as the setter, and "" as the
        // default.
        return UserInfoPrefs.INSTANCE.getMigrateSecurePref(context,"userID","userID_encrypted","");
    }
    public static void setUserNamePref(Context context,String username) {
        UserInfoPrefs.INSTANCE.setMigrateSecurePref(context,"userName","userName_encrypted",username);
    }
    public static String getUserNamePref(Context context,String emptyString) {
        // The second argument is passed through as the default value, not as text to store.
        return UserInfoPrefs.INSTANCE.getMigrateSecurePref(context,"userName","userName_encrypted",emptyString);
    }

}
