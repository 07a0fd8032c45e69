/*
 * Picks the serializer for a reflected Java type, treating primitive and boxed forms alike, and
 * offers a number check for decoded values.
 */
package com.minevel.common.json

import com.minevel.common.MinevelException
import com.minevel.common.isPrimitiveOrString
import java.lang.reflect.Type

internal fun Any?.expectNumber(): Number {
    // Any non-Number, including null, throws; Int, Long, Double and other Number subclasses are
    // returned as they are.
    if (this !is Number) throw MinevelException("Expected number ,was: $this")
    return this
}

internal fun serializerForBaseType(type: Type): ValueSerializer<out Any?> {
    type.isPrimitiveOrString()
    // The !! throws NullPointerException for any type with no serializer, such as a List type.
    return serializerForType(type)!!
}

/**
 * Returns null for any type not listed here, for example Char or a user class.
 */
internal fun serializerForType(type: Type): ValueSerializer<out Any?>? = when (type) {
    Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> ByteSerializer
    Short::class.javaPrimitiveType, Short::class.javaObjectType -> ShortSerializer
    Int::class.javaPrimitiveType, Int::class.javaObjectType -> IntSerializer
    Long::class.javaPrimitiveType, Long::class.javaObjectType -> LongSerializer
    Float::class.javaPrimitiveType, Float::class.javaObjectType -> FloatSerializer
    Double::class.javaPrimitiveType, Double::class.javaObjectType -> DoubleSerializer
    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> BooleanSerializer
    String::class.java -> StringSerializer
    else -> null
}
