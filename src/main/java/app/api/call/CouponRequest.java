/*
 * Plain request holder with three public string fields that callers set.
 */
package app.api.call;

public final class CouponRequest {

    public String custIdntNo;
    public String storeCode;
    public String couponNo;
}
