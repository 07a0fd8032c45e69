/*
 * Plain public-field holder for one coupon: every date, day count and text is a String, beside two
 * boolean state flags.
 */
package app.store.model;

/**
 * A store coupon of the member.
 */
public class CouponData {
    public String couponNo;
    public String couponName;
    public String benefitTxt;
    public String storeName;
    public String validBeginDt;
    public String validEndDt;
    public String precautionTxt;
    public String dday;
    public boolean isUsedCoupon;
    public boolean isExpirationCoupon;
}
