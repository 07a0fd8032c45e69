/*
 * Request body holding one agreement flag derived from a boolean.
 */
package app.api.call;

public final class AgreementRequest {

    public String agreeYn; // 동의여부 (Y/N)

    public AgreementRequest(boolean isAgree) {
        agreeYn = isAgree ? "Y" : "N";
    }
}
