package app.model2;

/**
 * API 리턴 결과
 */
public final class ApiResult {

    /**
     * Defaults to false when never set.
     */
    public boolean result;

}
