/*
 * Plain holder of four public string fields, with no logic or checks.
 */
package app.api.call;

public final class ConciergeCustomerInfo {
    public String custDgnsDttm;
    public String applClCd;
    public String btpCustIdntNo;
    public String btpCustIdntNoClCd;
}
