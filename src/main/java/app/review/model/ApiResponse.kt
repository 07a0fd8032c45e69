/*
 * Response envelope holding a code, a message and a QuestionResponse payload.
 */
package app.review.model

class ApiResponse {
    var code: String? = null

    var response: QuestionResponse? = null

    var message: String? = null
}
