/*
 * Survey submission body: the classification code starts at "01", and dgnsDisrItemList carries the
 * SurveyItem answers.
 */
package app.review.request

class SurveyRequest {
    var btpCustIdntNoClCd: String?
    var encBtpCustIdntNo: String? = null
    var applClCd: String? = null
    var dgnsDisrItemList: List<SurveyItem>? = null

    init {
        btpCustIdntNoClCd = "01"
    }
}
