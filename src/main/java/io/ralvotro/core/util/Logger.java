package io.ralvotro.core.util;

import android.util.Log;

/**
 * Debug output of the IMQA modules: errors are always printed, debug lines only while
 * LogOption debug is on (ALWAYS lines as well).
 */
public class Logger {
    public static void d(String tag, String msg) {
        if (LogOption.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(LogOption.Type type, String tag, String msg) {
        d("Common", type, tag, msg);
    }

    public static void d(String module, LogOption.Type type, String tag, String msg) {
        if (LogOption.isDebug() || type == LogOption.Type.ALWAYS) {
            Log.d(module + "/" + tag, "[" + type + "] " + msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String module, LogOption.Type type, String tag, String msg) {
        Log.e(module + "/" + tag, "[" + type + "] " + msg);
    }
}
