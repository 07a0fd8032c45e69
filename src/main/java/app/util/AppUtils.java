/*
 * Static helpers for three jobs. One makes a lowercase hex SHA-512 digest of a string. One reads
 * the device's ANDROID_ID and saves it to the tagging preferences. One pulls the "targetUrl" query
 * parameter from a Uri or an Intent.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppUtils {
    public static String encrypt(String target) throws NoSuchAlgorithmException {
        StringBuffer sb = new StringBuffer();
        MessageDigest md = MessageDigest.getInstance("SHA-512");
        md.update(target.getBytes());
        byte[] msgb = md.digest();
        int i = 0;

        // Each byte is masked to 0–255 and written as exactly two hex digits, so byte -1 gives
        // "ff" and 10 gives "0a"; the 64-byte digest always yields 128 characters.
        while (i < msgb.length) {
            String s = Integer.toHexString(msgb[i] & 0xFF);
            while (s.length() < 2)
                s = "0" + s;
            s = s.substring(s.length() - 2);
            sb.append(s);
            i++;
        }

        return sb.toString();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        try {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // Storing the id is a side effect of every read; any exception yields an empty string.
            TaggingPrefs.setTaggingDeviceId(context, deviceId);
            return deviceId;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTargetLink(Uri uri) {
        try {
            String targetLink = "";

            // contains is a plain substring test; the parameter itself is then read, and a null or
            // empty value ends as null.
            if (uri != null && uri.getQuery() != null && uri.getQuery().contains("targetUrl")) {
                targetLink = uri.getQueryParameter("targetUrl");
            } else {
                targetLink = null;
            }

            if (!TextUtils.isEmpty(targetLink)) {
                return targetLink;
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static String getTargetLink(Intent intent) {
        if (intent == null) {
            return null;
        }

        String targetLink = getTargetLink(intent.getData());

        // Falls back to a "uri" string extra only when the intent data gives no link; a failing
        // parse is swallowed and null is returned.
        if (TextUtils.isEmpty(targetLink) && intent.hasExtra("uri")) {
            try {
                return getTargetLink(Uri.parse(intent.getStringExtra("uri")));
            } catch (Exception e) {
            }
        }

        return targetLink;
    }
}
