/*
 * Writes objects as JSON text by mapping each value to an org.json form: strings, numbers,
 * booleans and org.json values pass through, enums become their names, and collections, arrays and
 * maps recurse. Any other object becomes a JSONObject of its properties. Property values go
 * through the same customSerializer lookup that ClassInfo uses when reading, so one serializer
 * object covers both directions.
 */
package com.minevel.common.json.serialization

import com.minevel.common.json.deserialization.ClassInfo
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

/**
 * Writes [obj] as a JSON object: one property for each primary constructor property, in that
 * order, through the property's serializer where one is written for it.
 */
fun serialize(obj: Any): String = toJsonValue(obj).toString()

@JvmName("serializeReceiver")
fun Any.serialize(): String = serialize(this)

private fun toJsonValue(value: Any?): Any? = when (value) {
    // Null becomes JSONObject.NULL, so a null property is written as "key":null; a plain null in
    // put would remove the key.
    null -> JSONObject.NULL
    is String, is Number, is Boolean, is JSONObject, is JSONArray -> value
    is Enum<*> -> value.name
    is Collection<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
    is Array<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
    is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJsonValue(v)) } }
    else -> objectToJson(value)
}

@Suppress("UNCHECKED_CAST")
private fun objectToJson(obj: Any): JSONObject {
    val cls = obj::class
    val json = JSONObject()
    // Without a primary constructor, every member property is written; a constructor parameter
    // with no matching property is skipped.
    val names = cls.primaryConstructor?.parameters?.mapNotNull { it.name }
    val properties = cls.memberProperties.associateBy { it.name }
    for (name in names ?: properties.keys.toList()) {
        val property = properties[name] as? KProperty1<Any, *> ?: continue
        property.isAccessible = true
        val value = property.get(obj)
        val serializer = ClassInfo.customSerializer(property.returnType, cls, name)
        // The custom serializer's output is converted again, so it may return a map or a list; a
        // null value skips the serializer and is written as null.
        json.put(name, if (value != null && serializer != null) toJsonValue(serializer.toJsonValue(value)) else toJsonValue(value))
    }
    return json
}
