/*
 * Request body that SaveConciergeAgreeCall passes unchanged to saveConciergeAgree when its run is
 * called.
 */
package app.api.call;

import java.util.List;

public final class ConciergeTermAgreeRequest {
    /**
     * 동의여부
     */
    public String tncAgrYn;
    public String btpCustIdntNo;
    public String btpCustIdntNoClCd;
    public List<String> btpTncNo;
    public String applClCd;

}
