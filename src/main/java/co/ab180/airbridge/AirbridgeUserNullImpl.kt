/*
 * Implements the user as a no-op: id, email and phone can be stored and read back, but every
 * attribute and alias mutator does nothing. Each read of attributes or alias builds a new empty
 * map, so changes made to a returned map never persist.
 */
package co.ab180.airbridge

internal class AirbridgeUserNullImpl(
    override var id: String? = null,
    override var email: String? = null,
    override var phone: String? = null
) : AirbridgeUser {

    override val attributes: Map<String, Any>
        get() = linkedMapOf()

    override val alias: Map<String, String>
        get() = linkedMapOf()

    override fun setAttribute(key: String, value: String) {}

    override fun setAttribute(key: String, value: Int) {}

    override fun setAttribute(key: String, value: Float) {}

    override fun setAttribute(key: String, value: Long) {}

    override fun setAttribute(key: String, value: Boolean) {}

    override fun removeAttribute(key: String) {}

    override fun setAlias(key: String, value: String) {}

    override fun clearAttributes() {}

    override fun clearAlias() {}

    override fun removeAlias(key: String) {}
}
