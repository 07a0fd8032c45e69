/*
 * Stand-in for the permission helper library com.nabinbhandari.android:permissions, which no
 * registry here serves. Only the members the app calls: told whether the permissions asked for are
 * granted.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
