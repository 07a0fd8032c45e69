/*
 * Holds one line item of a conversion, created only through its Builder: set the id at
 * construction, chain the optional setters, then call build; any field never set stays null.
 */
package com.minevel.aideal.model

class ConversionItem private constructor(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val price: Double? = null,
    val quantity: Int? = null,
) {
    /**
     * Equality of this data class builder looks at id only, since that is its sole
     * primary-constructor property.
     */
    data class Builder(private val id: String) {
        private var name: String? = null
        private var url: String? = null
        private var price: Double? = null
        private var quantity: Int? = null

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        fun price(price: Double?): Builder {
            this.price = price
            return this
        }

        fun quantity(quantity: Int?): Builder {
            this.quantity = quantity
            return this
        }

        fun build(): ConversionItem {
            return ConversionItem(id, name, url, price, quantity)
        }
    }
}
