/*
 * Stand-in for the nabinbhandari Android permissions library (not served by Maven Central):
 * checks a runtime permission and, when it is missing, asks the user through the activity's
 * result registry, then reports to the handler.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Permissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private Permissions() {
    }

    /** Options of the library's rationale and settings dialogs; the stand-in shows none. */
    public static class Options {
    }

    public static void check(Context context, String permission, String rationale, Options options,
                             PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, options, handler);
    }

    /**
     * The rationale is ignored here, while the library can show it in a dialog before asking again
     * for a permission the user has denied before.
     */
    public static void check(final Context context, String[] permissions, String rationale, Options options,
                             final PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // Unlike the library, which asks from any context through its own activity, this stub
        // calls onDenied with every missing permission and shows no request when the context is
        // not a ComponentActivity.
        if (!(context instanceof ComponentActivity)) {
            handler.onDenied(context, missing);
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if (!Boolean.TRUE.equals(entry.getValue())) {
                            denied.add(entry.getKey());
                        }
                    }
                    if (denied.isEmpty()) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(context, denied);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
