package io.ralvotro.core.logs;

/**
 * The app's own user id, name and mail for dump headers; empty while the app gives none.
 */
public class IdentifierCollector {
    private static String customUserId = "";
    private static String customUserName = "";
    private static String customUserMail = "";

    public static String getCustomUserId() {
        return customUserId;
    }

    public static String getCustomUserName() {
        return customUserName;
    }

    public static String getCustomUserMail() {
        return customUserMail;
    }
}
