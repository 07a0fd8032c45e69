package app.badge

/**
 * Holds at most one result, not a list as in ValnoRenActive.
 */
data class ValnoRenScrap (
    val result: ValnoRenResult?,
    val status: String?
)
