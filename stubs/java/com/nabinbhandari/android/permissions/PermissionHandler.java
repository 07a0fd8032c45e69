/*
 * Stand-in for the nabinbhandari Android permissions library (not served by Maven Central):
 * the result callbacks that Permissions.check reports to.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** Every asked permission is granted. */
    public abstract void onGranted();

    /** Some were denied; deniedPermissions names them. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
