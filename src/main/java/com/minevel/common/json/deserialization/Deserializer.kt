/*
 * Parses the whole text into maps and lists with JsonParser, requires the top value to be an
 * object, and builds the target through its cached ClassInfo; the String and Reader-receiver forms
 * only wrap or forward to the Reader form.
 */
package com.minevel.common.json.deserialization

import com.minevel.common.MinevelException
import java.io.Reader
import java.io.StringReader
import kotlin.reflect.KClass

/**
 * Reads the JSON object in [json] into a new [T] (see [ClassInfo]).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> deserialize(json: Reader, targetClass: KClass<T>): T {
    val value = JsonParser(CharReader(json)).parseDocument()
    val map = value as? Map<String, Any?> ?: throw MinevelException("Expected a JSON object, was $value")
    return ClassInfo.cache[targetClass].createInstance(map)
}

fun <T : Any> deserialize(json: String, targetClass: KClass<T>): T = deserialize(StringReader(json), targetClass)

@JvmName("deserializeReader")
fun <T : Any> Reader.deserialize(targetClass: KClass<T>): T = deserialize(this, targetClass)
