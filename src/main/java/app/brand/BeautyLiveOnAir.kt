/*
 * Wraps a single nullable on-air flag, false when not supplied.
 */
package app.brand

data class BeautyLiveOnAir(
        var onAir: Boolean? = false
)
