package app.review.model

/**
 * The result of saving concierge term agreements; code "SUC_PROC_0000" is success.
 */
data class SaveConciergeAgreeResponse(
    val code: String? = null,
    val message: String? = null
)
