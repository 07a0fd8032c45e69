/*
 * Describes one gift category; only the menu name can be reassigned.
 */
package app.gift2

data class GiftCategory(
    val categoryId: String? = "",
    val categoryImg: String? = "",
    var categoryMenuName: String? = "",
    val categorySn: Long? = null
)
