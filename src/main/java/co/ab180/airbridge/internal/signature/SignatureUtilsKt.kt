/*
 * Small string and byte helpers: zero left-padding, UTF-8 encoding, a 64-character letter-or-digit
 * check and long-to-bytes conversion.
 */
package co.ab180.airbridge.internal.signature

import java.nio.ByteBuffer

fun String.padWithZeros(capacity: Int): String {
    return run {
        var prefixedString = this

        // For example "7".padWithZeros(3) gives "007"; longer strings are unchanged.
        while (prefixedString.length < capacity) {
            prefixedString = "0" + prefixedString
        }

        prefixedString
    }
}

fun String.toUtf8Bytes(): ByteArray = toByteArray(Charsets.UTF_8)

val String.isAlphanumeric64: Boolean

    get() {
        return run {
            if (length != 64) {
                return@run false
            }

            forEach {
                if (!it.isLetterOrDigit()) {
                    return@run false
                }
            }

            true
        }
    }

fun Long.longToBytes(capacity: Int): ByteArray {
    val buffer = ByteBuffer.allocate(capacity)

    // Writes eight big-endian bytes at the start; a capacity below eight throws, and any extra
    // bytes stay zero.
    buffer.putLong(0, this)
    return buffer.array()
}
