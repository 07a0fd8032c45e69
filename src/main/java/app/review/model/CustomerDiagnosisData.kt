/*
 * Holds a single nullable string, carried as TimedApiResponse's payload.
 */
package app.review.model

class CustomerDiagnosisData {
    var custDgnsDttm: String? = null
}
