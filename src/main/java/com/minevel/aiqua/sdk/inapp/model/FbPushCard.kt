/*
 * Immutable data model for an in-app push card: the top-level card holds optional alert, hero,
 * body and actions sections, and the nested sections reuse the shared Background and Content types
 * for fill and text styling. Every property has a default, so any part can be built with no
 * arguments and then changed via data-class copy.
 */
package com.minevel.aiqua.sdk.inapp.model

data class FbPushCard(
    val size: String = "medium",
    val alert: Alert? = null,
    val contentInset: Float = 10.0f,
    val hero: Hero? = null,
    val body: Body? = null,
    val actions: Actions? = null,
    val version: String = "",
    val backdropColor: String = "",
    val cornerRadius: Float = 16.0f
) {
    /**
     * By default this describes a solid white color fill, and url stays null unless given.
     */
    data class Background(
        val type: String = "Color",
        val rgbaHex: String = "#FFFFFF",
        val url: String? = null
    )

    data class Alert(
        val body: String = "",
        val title: String = ""
    )

    data class Hero(
        val background: Background? = null,
        val content: Content? = null,
        val height: Float = -1.0f,
        val contentAlign: String = "center"
    )

    data class Body(
        val background: Background? = null,
        val content: Content? = null
    )

    data class Content(
        val color: String = "#000000",
        val size: Int = 18,
        val type: String = "",
        val text: String = "",
        val align: String = "center",
        val font: String = "system-regular"
    )

    /**
     * The default actions list is a fresh empty ArrayList for each instance, so separate Actions
     * never share one list.
     */
    data class Actions(
        val background: Background? = null,
        val contentInset: Float = 0.0f,
        val style: String = "",
        val layoutStyle: String = "horizontal",
        val topInset: Float = 0.0f,
        val height: Float = 44.0f,
        val cornerRadius: Float = 0.0f,
        val actions: List<Action> = ArrayList()
    )

    data class Action(
        val backgroundColor: String = "#000000",
        val borderWidth: Float = 0.0f,
        val borderColor: String = "#EEEEEE",
        val qgTag: String = "",
        val content: Content? = null,
        val url: String = ""
    )
}
