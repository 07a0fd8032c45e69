/*
 * Payload carrying the DiagnosisComponent list inside ApiResponse.
 */
package app.review.model

class QuestionResponse {
    var dgnsQustList: List<DiagnosisComponent>? = null
}
