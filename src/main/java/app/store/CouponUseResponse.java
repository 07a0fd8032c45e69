package app.store;

/**
 * The result of using a store coupon.
 */
public class CouponUseResponse {
    public boolean isSuccess;
    public String statusCd;
}
