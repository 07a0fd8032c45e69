/*
 * Helpers for Base64 round trips and for escaping text placed inside a JavaScript string literal.
 */
package com.minevel.aideal.ext

import java.util.Base64

/**
 * Decoded bytes are read with the platform default charset; invalid Base64 throws
 * IllegalArgumentException.
 */
internal fun String.decodeFromBase64(): String =
    String(Base64.getDecoder().decode(this))

internal fun String.encodeToBase64(): String =
    Base64.getEncoder().encodeToString(this.toByteArray())

/**
 * U+2028 and U+2029 are escaped because older JavaScript treats them as line terminators inside
 * string literals.
 */
internal fun String.escapeForJavascript(): String =
    this.fold(StringBuilder()) { acc, c ->
        when (c) {
            '\\' -> acc.append("\\\\")
            '\n' -> acc.append("\\n")
            '\r' -> acc.append("\\r")
            '\u2028' -> acc.append("\\u2028")
            '\u2029' -> acc.append("\\u2029")
            '\'' -> acc.append("\\'")
            '"' -> acc.append("\\\"")
            else -> acc.append(c)
        }
    }.toString()
