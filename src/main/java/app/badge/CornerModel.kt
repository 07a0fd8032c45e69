/*
 * Open base class giving its subclasses mutable id, order and name fields, defaulting to empty
 * strings and zero.
 */
package app.badge

open class CornerModel {
    var cornerId: String? = ""
    var cornerOrder: Int? = 0
    var cornerName: String? = ""
}
