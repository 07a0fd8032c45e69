package com.google.android.exoplayer2.util;

/**
 * The project's string-building helpers that its callers reach under this name.
 */
public final class a_2 {
    private a_2() {
    }

    /** a followed by b. */
    public static String p(String a, String b) {
        return a + b;
    }

    /** A builder that starts with s. */
    public static StringBuilder u(String s) {
        return new StringBuilder(s);
    }
}
