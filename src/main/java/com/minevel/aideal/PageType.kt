/*
 * Names the kinds of page a screen can be, as a fixed set of singleton objects plus CUSTOM, which
 * carries any other name, and converts each to and from a lowercase string.
 */
package com.minevel.aideal

import java.util.Locale

sealed class PageType {
    object TOP : PageType()
    object SEARCH : PageType()
    object DETAIL_SEARCH : PageType()
    object CATEGORY : PageType()
    object ITEM_GROUP : PageType()
    object ITEM : PageType()
    object REGISTRATION_FORM : PageType()
    object REGISTRATION : PageType()
    object LOGIN : PageType()
    object MYPAGE : PageType()
    object CART : PageType()
    object CART_FORM : PageType()
    object CONVERSION : PageType()
    class CUSTOM(val type: String) : PageType()

    /**
     * Equality compares the class first, then the string form, so two CUSTOM("sale") values are
     * equal, while CUSTOM("top") never equals TOP because their classes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return this.toString() == other.toString()
    }

    override fun hashCode(): Int = toString().hashCode()

    /**
     * Object names are lowercased with Locale.ROOT, so DETAIL_SEARCH gives "detail_search", and
     * CUSTOM returns its text unchanged.
     */
    override fun toString(): String {
        if (this is CUSTOM) return this.type
        return javaClass.simpleName.lowercase(Locale.ROOT)
    }

    companion object {
        fun fromString(typeString: String): PageType {
            // objectInstance is null for the CUSTOM class, so only the singleton objects are
            // candidates, and matching is exact: "Top" yields CUSTOM("Top").
            val sealedObjects = PageType::class.sealedSubclasses.mapNotNull { it.objectInstance }
            val matchingObject = sealedObjects.find { it.toString() == typeString }
            return if (matchingObject != null) {
                matchingObject
            } else {
                CUSTOM(typeString)
            }
        }
    }
}
