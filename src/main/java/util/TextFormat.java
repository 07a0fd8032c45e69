package util;

/**
 * Joins two texts into a builder that more text can be appended to.
 */
public final class TextFormat {
    private TextFormat() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
