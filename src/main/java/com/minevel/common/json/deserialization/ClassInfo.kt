/*
 * Turns parsed JSON (maps, lists, Long, Double, String, Boolean) into Kotlin objects by calling a
 * class's primary constructor with named arguments. createInstance passes each present value
 * through convertValue. convertValue tries, in turn, a custom serializer object found by name, a
 * serializer for the Java type, enums, raw JSON and collection types, and last a nested ClassInfo
 * from the shared cache. The serializer also calls customSerializer when writing, so one
 * serializer object converts a property in both directions.
 */
package com.minevel.common.json.deserialization

import com.minevel.common.MinevelException
import com.minevel.common.json.ValueSerializer
import com.minevel.common.json.serializerForType
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType

/**
 * How JSON values become an instance of [cls]: each primary constructor parameter takes the JSON
 * property of its name; a missing property leaves the parameter's default (or null).
 */
internal class ClassInfo<T : Any>(private val cls: KClass<T>) {
    private val constructor = cls.primaryConstructor
        ?: throw MinevelException("Class ${cls.qualifiedName} has no primary constructor")

    init {
        // Lets callBy reach constructors that are not public.
        constructor.isAccessible = true
    }

    fun createInstance(json: Map<String, Any?>): T {
        val arguments = HashMap<KParameter, Any?>()
        for (parameter in constructor.parameters) {
            val name = parameter.name ?: continue
            val value = json[name]
            // A key mapped to JSON null counts the same as a missing key: a defaulted parameter
            // keeps its default, a nullable one gets null, and any other fails.
            if (value == null) {
                when {
                    parameter.isOptional -> continue
                    parameter.type.isMarkedNullable -> arguments[parameter] = null
                    else -> throw MinevelException("Missing value for parameter $name of ${cls.simpleName}")
                }
            } else {
                arguments[parameter] = convertValue(value, parameter.type, cls, name)
            }
        }
        // callBy fills each parameter left out of the map with its default value, which is why
        // optional parameters are skipped above.
        return constructor.callBy(arguments)
    }

    companion object {
        val cache = ClassInfoCache()
        /**
         * Serializers that are found are kept under their class name, so later lookups of that
         * name skip reflection.
         */
        private val customSerializers = HashMap<String, ValueSerializer<Any?>?>()

        /**
         * The serializer object written for a property: named after its type (e.g.
         * TemplateTypeSerializer) beside the class that holds the property or beside the type, or
         * after the property (e.g. MarginSerializer for "margin").
         */
        @Suppress("UNCHECKED_CAST")
        fun customSerializer(type: KType, owner: KClass<*>, propertyName: String): ValueSerializer<Any?>? {
            // Only a type whose classifier is a class can have a custom serializer; a type
            // parameter gives null.
            val typeClass = (type.classifier as? KClass<*>)?.java ?: return null
            val ownerPackage = owner.java.`package`?.name.orEmpty()
            val typePackage = typeClass.`package`?.name.orEmpty()
            // distinct drops repeats, for example when owner and type share a package; for an
            // owner in com.a.b the candidates start com.a.b, com.a.b.model and end with
            // com.a.model.
            val packages = listOf(ownerPackage, "$ownerPackage.model", typePackage, "$typePackage.model",
                ownerPackage.substringBeforeLast('.') + ".model", typePackage.substringBeforeLast('.') + ".model").distinct()
            val property = propertyName.replaceFirstChar { it.uppercase() }
            // For a property "margin" of type Margin in class Style, the names are Margin,
            // StyleMargin and Margin again; each name is tried in every package before the next
            // name, and the first serializer found wins.
            val names = listOf(typeClass.simpleName, owner.java.simpleName + property, property)
            for (name in names) for (pkg in packages) {
                val className = "$pkg.${name}Serializer"
                val serializer = synchronized(customSerializers) {
                    customSerializers.getOrPut(className) {
                        try {
                            // A Kotlin object exposes its single instance through the static
                            // INSTANCE field; a missing class or field, or an instance that is not
                            // a ValueSerializer, gives null.
                            Class.forName(className).getDeclaredField("INSTANCE").get(null) as? ValueSerializer<Any?>
                        } catch (e: ReflectiveOperationException) {
                            null
                        }
                    }
                }
                if (serializer != null) return serializer
            }
            return null
        }

        /** A parsed object or array in org.json form, as custom serializers read it. */
        private fun toOrgJson(value: Any?): Any? = when (value) {
            is Map<*, *> -> JSONObject(value)
            is List<*> -> JSONArray(value)
            else -> value
        }

        /** A number in the parameter's own number type. */
        private fun coerce(value: Any?, cls: KClass<*>?): Any? = if (value !is Number) value else when (cls) {
            Int::class -> value.toInt()
            Long::class -> value.toLong()
            Float::class -> value.toFloat()
            Double::class -> value.toDouble()
            else -> value
        }

        @Suppress("UNCHECKED_CAST")
        fun convertValue(value: Any?, type: KType, owner: KClass<*>, propertyName: String): Any? {
            if (value == null) return null
            // A custom serializer comes before every other rule. It receives maps and lists as
            // JSONObject and JSONArray, and a number it returns is coerced to the parameter's
            // type, so a Long 5 becomes the Int 5 for an Int parameter.
            customSerializer(type, owner, propertyName)?.let { return coerce(it.fromJsonValue(toOrgJson(value)), type.classifier as? KClass<*>) }
            val cls = type.classifier as? KClass<*> ?: return value
            // serializerForType decides which types have a built-in serializer; when it gives one,
            // its result is returned unchanged.
            serializerForType(type.javaType)?.let { return it.fromJsonValue(value) }
            val javaClass = cls.java
            // A value that none of these cases matches is read as a nested object through its
            // class's cached ClassInfo, so model classes can nest to any depth.
            return when {
                // Enum names match ignoring case, so "left" becomes Direction.LEFT.
                javaClass.isEnum -> javaClass.enumConstants.firstOrNull { (it as Enum<*>).name.equals(value.toString(), true) }
                    ?: throw MinevelException("Unknown ${javaClass.simpleName} value $value")
                cls == Any::class -> value
                cls == JSONObject::class -> JSONObject(value as Map<*, *>)
                cls == JSONArray::class -> JSONArray(value as List<*>)
                Collection::class.java.isAssignableFrom(javaClass) -> {
                    // Elements convert with the collection's type argument; with a star projection
                    // the type is null and elements pass through unchanged.
                    val elementType = type.arguments.firstOrNull()?.type
                    val list = (value as? List<*> ?: throw MinevelException("Expected array for $propertyName, was $value"))
                        .map { if (elementType == null) it else convertValue(it, elementType, owner, propertyName) }
                    // Any Set type gets a LinkedHashSet, which keeps array order and drops
                    // duplicates; every other Collection gets an ArrayList.
                    if (Set::class.java.isAssignableFrom(javaClass)) LinkedHashSet(list) else ArrayList(list)
                }
                Map::class.java.isAssignableFrom(javaClass) -> {
                    // Values convert with the map's second type argument, and the LinkedHashMap
                    // keeps the JSON key order.
                    val valueType = type.arguments.getOrNull(1)?.type
                    (value as? Map<String, Any?> ?: throw MinevelException("Expected object for $propertyName, was $value"))
                        .mapValuesTo(LinkedHashMap()) { (_, v) -> if (valueType == null) v else convertValue(v, valueType, owner, propertyName) }
                }
                else -> cache[cls as KClass<Any>].createInstance(
                    value as? Map<String, Any?> ?: throw MinevelException("Expected object for $propertyName, was $value"))
            }
        }
    }
}
