/*
 * Corner model carrying pop-ups as untyped Any items, so callers must cast each one.
 */
package app.badge

data class CornerMainPopUps(
    val popUps: ArrayList<Any>? = null
) : CornerModel()
