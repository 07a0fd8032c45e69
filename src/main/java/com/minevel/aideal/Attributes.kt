/*
 * Holds optional page and price attributes, built through a fluent Builder. Every field stays null
 * unless its setter is called. pageType and pageTypes are meant to be exclusive, but the builder
 * only logs a warning about this.
 */
package com.minevel.aideal

import com.minevel.common.MinevelLogger

class Attributes private constructor(
    val pageType: PageType?,
    val pageTypes: ArrayList<PageType>?,
    val loggedIn: Boolean?,
    val itemPrice: Float?,
    val cartPrice: Float?,
) {
    class Builder {
        private var pageType: PageType? = null
        private var pageTypes: ArrayList<PageType>? = null
        private var loggedIn: Boolean? = null
        private var itemPrice: Float? = null
        private var cartPrice: Float? = null

        fun pageType(type: PageType?): Builder = apply {
            pageType = type
            checkIfPageTypeAndPageTypesSetSimultaneously()
        }

        fun pageTypes(types: ArrayList<PageType>?): Builder = apply {
            pageTypes = types
            checkIfPageTypeAndPageTypesSetSimultaneously()
        }

        fun loggedIn(isLogIn: Boolean?): Builder = apply {
            loggedIn = isLogIn
        }

        fun itemPrice(price: Float?): Builder = apply {
            itemPrice = price
        }

        fun cartPrice(price: Float?): Builder = apply {
            cartPrice = price
        }

        fun build(): Attributes {
            // build passes both pageType and pageTypes, even after the warning has been logged.
            return Attributes(pageType, pageTypes, loggedIn, itemPrice, cartPrice)
        }

        /**
         * This check runs after either page setter, so it warns whichever one is set second. It
         * warns only when pageType is non-null and pageTypes is non-empty.
         */
        private fun checkIfPageTypeAndPageTypesSetSimultaneously() {
            pageType?.let {
                pageTypes?.let { pt ->
                    if (pt.isNotEmpty()) {
                        MinevelLogger.Loggers.w("pageTypes and pageType cannot be set to AiDeal.Attributes at the same time")
                    }
                }
            }
        }
    }
}
