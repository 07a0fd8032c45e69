package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util2.CommonUtil;

/**
 * Keeps a value encrypted under its new key in a private preferences file, moving it there from
 * its old key in the default preferences on first use.
 */
public final class SecurePrefHelper {
    private static final String FILE = "secure_prefs";

    private SecurePrefHelper() {
    }

    private static SharedPreferences securePrefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setMigrateSecurePref(Context context, String oldKey, String newKey, String value) {
        SharedPreferences.Editor edit = securePrefs(context).edit();
        if (value == null || value.isEmpty()) {
            edit.remove(newKey);
        } else {
            edit.putString(newKey, CommonUtil.encrypt(value, CommonUtil.getKey()));
        }
        edit.apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(oldKey).apply();
    }

    public static String getMigrateSecurePref(Context context, String oldKey, String newKey, String defValue) {
        String sealed = securePrefs(context).getString(newKey, null);
        if (sealed != null) {
            try {
                return CommonUtil.decrypt(sealed, CommonUtil.getKey());
            } catch (Exception e) {
                return defValue;
            }
        }
        if (PreferenceManager.getDefaultSharedPreferences(context).contains(oldKey)) {
            String legacy = PrefHelper.getStringPref(context, oldKey, defValue);
            setMigrateSecurePref(context, oldKey, newKey, legacy);
            return legacy;
        }
        return defValue;
    }
}
