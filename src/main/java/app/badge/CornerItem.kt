/*
 * Holds a view id, optional title and order, and a generic payload that cornerData returns.
 */
package app.badge

class CornerItem<T>(viewId: Int, title: String?, order: Int?, data: T) {
    var viewId: Int = viewId
    var title: String? = title
    var order: Int? = order
    var data: T = data
    val cornerData: T
        get() {
            return data
        }
}
