/*
 * Holds a text color and a nullable image-dimming flag; the flag defaults to null and the color to
 * an empty string.
 */
package app.brand

data class TextColorInfo(
    val dimmedBannerImage: Boolean? = null,
    val textColor: String? = ""
)
