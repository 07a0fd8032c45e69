/*
 * Stand-in for the permission helper library com.nabinbhandari.android:permissions, which no
 * registry here serves. check() looks each permission up: all granted calls onGranted, otherwise
 * onDenied with the ones that are not. It shows no request screen of its own.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class Permissions {
    private Permissions() {
    }

    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }
}
