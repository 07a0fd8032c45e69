/*
 * Wraps a status with an optional ValnoRenResult list; status has no default, so every
 * construction must pass it.
 */
package app.badge

data class ValnoRenActive (
    val result: ArrayList<ValnoRenResult>? = null,
    val status: String?
)
