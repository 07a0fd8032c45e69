/*
 * Groups nullable corner items under a section id; cornerData returns the list held in data
 * itself.
 */
package app.badge

class CornerSection(
    sectionId: Int,
    items: ArrayList<CornerItem<*>?>?
) {
    var data: ArrayList<CornerItem<*>?>? = items
    var cornerId: Int? = sectionId
    val cornerData: ArrayList<CornerItem<*>?>?
        get() {
            return data
        }
}
