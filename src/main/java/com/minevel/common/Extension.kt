package com.minevel.common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Given a Java reflection [Type] of an object, return its class.
 */
internal fun Type.asJavaClass(): Class<Any> =
    when (this) {
        is Class<*> -> this
        is ParameterizedType -> rawType as? Class<*>
                ?: throw UnsupportedOperationException("Unknown type $this")
        else -> throw UnsupportedOperationException("Unknown type $this")
    } as Class<Any>

/**
 * Check if the reflection [Type] represents a Kotlin primitive, a Java primitive, or a string
 */
internal fun Type.isPrimitiveOrString(): Boolean {
    // Any non-Class Type, such as a ParameterizedType, counts as neither primitive nor string.
    val cls = this as? Class<*> ?: return false
    // javaPrimitiveType is non-null for both the primitive and its wrapper, so int and Integer
    // both pass.
    return cls.kotlin.javaPrimitiveType != null || cls == String::class.java
}

/**
 * Call [joinTo] on a [StringBuilder] defined as [kotlin.text.StringBuilder]
 */
internal fun <T> Iterable<T>.joinToStringBuilder(
    stringBuilder: StringBuilder,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    callback: ((T) -> Unit)? = null
) = joinTo(stringBuilder, separator, prefix, postfix, limit, truncated) {
    // When a callback is given, it writes to the builder itself. Returning "" adds nothing more,
    // though separators, prefix and postfix are still appended.
    @Suppress("KotlinConstantConditions")
    if (callback == null) {
        it.toString()
    } else {
        callback(it)
        ""
    }
}
