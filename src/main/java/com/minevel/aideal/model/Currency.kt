package com.minevel.aideal.model

import java.util.Locale

enum class Currency {
    JPY,
    USD,
    AUD,
    CAD,
    CHF,
    CNY,
    EUR,
    GDP,
    HKD,
    IDR,
    INR,
    KRW,
    MYR,
    NZD,
    PHP,
    SEK,
    SGD,
    THB,
    TWD,
    VND,
    ZAR;

    /**
     * Uses the lowercased currency code, e.g. JPY gives "jpy".
     */
    override fun toString(): String {
        return if (this == GDP) "gbp" else name.lowercase(Locale.ROOT)
    }
}
