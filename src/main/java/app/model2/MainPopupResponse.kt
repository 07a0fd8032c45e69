/*
 * Wraps the nullable popup list; it defaults to null, not empty.
 */
package app.model2

data class MainPopupResponse(
    val popUps: ArrayList<PopupInfo>? = null,
)
