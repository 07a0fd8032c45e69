/*
 * Envelope like ApiResponse plus a responseTime string, carrying CustomerDiagnosisData.
 */
package app.review.model

class TimedApiResponse {
    var code: String? = null

    var response: CustomerDiagnosisData? = null

    var message: String? = null

    var responseTime: String? = null
}
