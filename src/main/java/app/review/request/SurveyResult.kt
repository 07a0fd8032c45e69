/*
 * Survey submission result holding two nullable flag strings, pointYn and surveyCompleteYn.
 */
package app.review.request

class SurveyResult {
    var pointYn: String? = null
    var surveyCompleteYn: String? = null
}
