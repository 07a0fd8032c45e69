package app.review.model

/**
 * The member's agreement flag ("Y"/"N") for each concierge term.
 */
data class ConciergeAgreeResponse(
    val response: Agreements? = null
) {
    data class Agreements(val termNContitionV2InfoAgrRes: List<Agreement>? = null)

    data class Agreement(
        val btpTncNo: String? = null,
        val tncAgrYn: String? = null
    )
}
