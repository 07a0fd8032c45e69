package app.model2;

import java.util.ArrayList;

public final class ApiError {

    /**
     * 오류 코드
     */
    public String code;

    /**
     * 오류 메시지
     */
    public String message;

    /**
     * 상세 메시지.
     */
    public ArrayList<ApiErrorDetail> detail;
}
