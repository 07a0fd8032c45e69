/*
 * Holds one recommended product as strings plus a float score and int position; all fields default
 * to empty or zero.
 */
package com.minevel.aiqua.api.model

data class Product(
    val id: String = "",
    val availability: String = "",
    val price: String = "",
    val originalPrice: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val url: String = "",
    val category: String = "",
    val currency: String = "",
    val score: Float = 0f,
    val position: Int = 0,
    val rawJson: String = ""
)
