/*
 * A static logging facade whose overloads are all empty except e(String, Object...), which sends
 * the message to Timber under the tag "ShopLog". The level-named wrappers at the end delegate to
 * these overloads. As a result, output can come only from e(String, Object...) or from
 * error(String, Object...), which always ends up there.
 */
package app.util2;

import timber.log.Timber;

public final class AppLog {
    /**
     * Public, non-final and never read inside this class.
     */
    public static String LOG_NET = "ShopLog [Network]";
    public static String LOG_GA = "ShopLog [GA4]";

    // Logging is switched off; only e(String, Object...) reaches the logger.
    public static void init() {
    }

    public static void loggingGA(String TAG, String msg) {
    }

    public static void logging(String msg) {
    }

    public static void d(String TAG, String msg) {
    }

    public static void e(String TAG, String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    public static void w(String TAG, String msg) {
    }

    public static void d(String message, Object... args) {
    }

    public static void e(String message, Throwable t) {
    }

    public static void i(String message, Object... args) {
    }

    public static void w(String message, Object... args) {
    }

    public static void d(Throwable t, String message, Object... args) {
    }

    public static void e(Throwable t) {
    }

    public static void i(Throwable t, String message, Object... args) {
    }

    public static void w(Throwable t, String message, Object... args) {
    }

    public static void e(Throwable t, String message, Object... args) {
    }

    public static void e(String message, Object... args) {
        // Timber.tag applies only to the next log call, so the tag is set again on every call.
        Timber.tag("ShopLog").e(message, args);
    }

    // The level-named forms go to the overloads above.
    public static void debug(String message, Object... args) {
        d(message, args);
    }

    public static void info(String message, Object... args) {
        i(message, args);
    }

    public static void warn(String message, Object... args) {
        w(message, args);
    }

    public static void error(String message, Object... args) {
        // A plain message with one String argument has no placeholder for it, so it is wrapped.
        // For example, error("Load failed", "timeout") logs "Load failed: timeout" rather than
        // dropping the argument.
        if (message != null && args != null && args.length == 1 && args[0] instanceof String
                && message.indexOf('%') < 0) {
            e("%s: %s", message, args[0]);
            return;
        }
        e(message, args);
    }

    public static void error(Throwable t) {
        e(t);
    }
}
