/*
 * Singleton, built eagerly, that answers process questions from the application context held by
 * CoreContext, so CoreContext needs a context before isPackageProcess or isAppForeground is
 * called. The current process name comes from Application.getProcessName, which needs API level
 * 28.
 */
package io.ralvotro.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * Which process this is, and whether the app is in the foreground.
 */
public class ProcessManager {
    private static final ProcessManager processManager = new ProcessManager();

    private ProcessManager() {
    }

    public static ProcessManager getInstance() {
        return processManager;
    }

    public String getProcessName() {
        return Application.getProcessName();
    }

    /** True in the app's main process, whose name is the package name. */
    public boolean isPackageProcess() {
        return getProcessName().equals(CoreContext.getInstance().getAppContext().getPackageName());
    }

    public boolean isAppForeground() {
        Context context = CoreContext.getInstance().getAppContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null; that case, like finding no entry for this
        // process, counts as background.
        if (manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.processName.equals(getProcessName())) {
                // Only IMPORTANCE_FOREGROUND counts; a visible process of lower importance returns
                // false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
