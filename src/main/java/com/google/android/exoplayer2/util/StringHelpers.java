package com.google.android.exoplayer2.util;

/**
 * The project's string-building helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** a followed by b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** A builder that starts with s. */
    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
