package app.badge

class CornerSection(
    cornerId: Int,
    var data: ArrayList<CornerItem<*>>
) {
    var cornerId: Int? = cornerId
    /**
     * This returns the same list as data, not a copy, so edits show through both.
     */
    val cornerData: ArrayList<CornerItem<*>>
        get() {
            return data
        }
}
