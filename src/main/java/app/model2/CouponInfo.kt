/*
 * Nullable coupon fields; the count and dates stay plain strings.
 */
package app.model2

class CouponInfo {
    var couponSn: String? = null
    var downloadCouponCount: String? = null
    var issueEndDt: String? = null
    var dday: String? = null
}
