/*
 * Holds optional benefit data: a type string, coupon and plan display.
 */
package app.model2

class BenefitInfo {
    var appCloseBenefitType: String? = null
    var coupon: CouponInfo? = null
    var planDisplay: PlanDisplayInfo? = null
}
