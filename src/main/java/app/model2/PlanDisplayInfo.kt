/*
 * Nullable plan display fields, all strings, including its image URL.
 */
package app.model2

class PlanDisplayInfo {
    var planDisplaySn: String? = null
    var issueEndDt: String? = null
    var planDisplayName: String? = null
    var mobileImageUrl: String? = null
    var dday: String? = null
}
