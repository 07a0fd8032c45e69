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
     * Uses the lowercased enum name, e.g. JPY gives "jpy".
     */
    override fun toString(): String {
        return name.lowercase(Locale.getDefault())
    }
}
