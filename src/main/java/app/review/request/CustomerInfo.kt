/*
 * Customer identification fields: only btCustIdNo is settable, while the other two values are
 * fixed.
 */
package app.review.request

class CustomerInfo {
    val btArExpNo: Long = 7
    val btCustIdNoClassifiCode: String = "01"
    var btCustIdNo: String? = null
}
