package app.review.model

/**
 * The concierge (skin finder) terms: each term's number, title and text.
 */
data class ConciergeTermsResponse(
    val response: Terms? = null
) {
    data class Terms(val termNContitionV2InfoResList: List<Term>? = null)

    data class Term(
        val btpTncNo: String? = null,
        val tncTtl: String? = null,
        val tncTxt: String? = null
    )
}
