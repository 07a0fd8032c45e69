/*
 * Holds a conversion record that only its Builder can create. Start with the required id, chain
 * setters that each return the same builder, then call build, which hands the current values to
 * the private constructor; unset fields stay null.
 */
package com.minevel.aideal.model

class Conversion private constructor(
    val id: String,
    val name: String? = null,
    val couponCodes: ArrayList<String>? = null,
    val totalQuantity: Int? = null,
    val totalPrice: Double? = null,
    val items: ArrayList<ConversionItem>? = null,
    val currency: String? = null,
) {
    /**
     * As a data class whose primary constructor holds only id, equality and hashCode compare id
     * alone.
     */
    data class Builder(private val id: String) {
        private var name: String? = null
        private var couponCodes: ArrayList<String>? = null
        private var totalQuantity: Int? = null
        private var totalPrice: Double? = null
        private var items: ArrayList<ConversionItem>? = null
        private var currency: String? = null

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun couponCodes(codes: ArrayList<String>?): Builder {
            this.couponCodes = codes
            return this
        }

        fun totalQuantity(quantity: Int?): Builder {
            this.totalQuantity = quantity
            return this
        }

        fun totalPrice(price: Double?): Builder {
            this.totalPrice = price
            return this
        }

        fun items(items: ArrayList<ConversionItem>?): Builder {
            this.items = items
            return this
        }

        fun currency(currency: Currency): Builder {
            // Keeps the lowercase code from Currency.toString, e.g. JPY becomes "jpy".
            this.currency = currency.toString()
            return this
        }

        fun build(): Conversion {
            return Conversion(id, name, couponCodes, totalQuantity, totalPrice, items, currency)
        }
    }

}
