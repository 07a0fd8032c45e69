package io.ralvotro.core.util;

/**
 * Log categories of the IMQA modules; Logger prints a category only while it is switched on.
 */
public class LogOption {
    public enum Type {
        ALWAYS, INIT, LIFE_CYCLE, DATA_DUMP, DATA_UPLOAD, DUMP_SIZE, MONITOR, NETWORK, RESOURCE,
        INPUT_STREAM, OUTPUT_STREAM, ADDITIONAL_HTTP
    }

    private static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        LogOption.debug = debug;
    }
}
