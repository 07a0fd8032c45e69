package app.model2;

/**
 * 앱 업데이트 정보
 */
public final class AppUpdateInfo {

    public String appVersion;

    public String minVersion;

    @Deprecated
    public String mandatory;

    /**
     * A String, so compare it with equals; == checks identity, not the digits.
     */
    public String mandatoryCode;

    /**
     * 업데이트 알림 없음
     */
    public static final String UPDATE_POPUP_NONE = "0";

    /**
     * 업데이트 알림
     */
    public static final String UPDATE_POPUP_NORMAL = "1";

    /**
     * 강제(필수) 업데이트 알림
     */
    public static final String UPDATE_POPUP_MANDATORY = "2";
}
