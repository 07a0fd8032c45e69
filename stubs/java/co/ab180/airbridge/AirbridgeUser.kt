/*
 * Declares id, email and phone fields, plus attribute and alias maps with their setters.
 */
package co.ab180.airbridge

/** Stand-in (see Airbridge): the app's user as Airbridge knows them. */
interface AirbridgeUser {
    var id: String?
    var email: String?
    var phone: String?
    val attributes: Map<String, Any>
    val alias: Map<String, String>
    fun setAttribute(key: String, value: String)
    fun setAttribute(key: String, value: Int)
    fun setAttribute(key: String, value: Float)
    fun setAttribute(key: String, value: Long)
    fun setAttribute(key: String, value: Boolean)
    fun removeAttribute(key: String)
    fun setAlias(key: String, value: String)
    fun clearAttributes()
    fun clearAlias()
    fun removeAlias(key: String)
}
