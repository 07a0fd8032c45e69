/*
 * Turns a JSON object string from a hybrid app into an Event. The constructor parses the text once
 * into a string-keyed properties map, and toEvent reads the fields from that map. A failed parse
 * leaves the map empty, so toEvent then returns null.
 */
package co.ab180.airbridge.internal.hybrid.parser

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.AirbridgeLoggerHolder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

internal class HybridEventParser(
    jsonString: String
) {

    private var properties: Map<String, Any?> = emptyMap()

    init {
        try {
            // The type token is needed because Gson loses generic types at runtime; JSON numbers
            // come back as Double, so 5 becomes 5.0.
            val parsed = Gson().fromJson<Map<*, *>>(jsonString, MapTypeToken().type)
            // Keep only entries with string keys
            val filtered = LinkedHashMap<String, Any?>()
            for ((key, value) in parsed) {
                if (key is String) {
                    filtered[key] = value
                }
            }
            properties = filtered
        } catch (jsonParseException: JsonSyntaxException) {
            AirbridgeLoggerHolder.logError(jsonParseException, "Unexpected exception emitted in hybrid app event parser")
        } catch (e: Exception) {
            properties = emptyMap()
        }
    }

    fun toEvent(): Event? {
        // Without a string category no Event is built.
        val category = properties[CATEGORY_KEY] as String?

        return if (category != null) {
            Event(category).apply { populateEvent(this) }
        } else null
    }

    private fun populateEvent(event: Event) {
        // The containsKey checks leave an absent field at the Event default, while a key present
        // with JSON null sets the field to null.
        if (properties.containsKey(ACTION_KEY)) {
            event.action = properties[ACTION_KEY] as String?
        }

        if (properties.containsKey(LABEL_KEY)) {
            event.label = properties[LABEL_KEY] as String?
        }

        if (properties.containsKey(VALUE_KEY)) {
            event.value = properties[VALUE_KEY] as Number?
        }

        if (properties.containsKey(CUSTOM_ATTRIBUTES_KEY)) {
            // For example {"a":1,"b":null} becomes a map holding only a mapped to 1.0.
            event.customAttributes = (properties[CUSTOM_ATTRIBUTES_KEY] as Map<*, *>?)?.let { attributes ->
                // Keep only entries with string keys and non-null values
                val filtered = LinkedHashMap<String, Any>()
                for ((key, value) in attributes) {
                    if (key is String && value != null) {
                        filtered[key] = value
                    }
                }
                filtered.toMutableMap()
            }
        }

        if (properties.containsKey(SEMANTIC_ATTRIBUTES_KEY)) {
            // Uses the same filtering as custom attributes, into a separate map.
            event.semanticAttributes = (properties[SEMANTIC_ATTRIBUTES_KEY] as Map<*, *>?)?.let { attributes ->
                // Keep only entries with string keys and non-null values
                val filtered = LinkedHashMap<String, Any>()
                for ((key, value) in attributes) {
                    if (key is String && value != null) {
                        filtered[key] = value
                    }
                }
                filtered.toMutableMap()
            }
        }
    }

    /**
     * Subclass that captures the generic map type for Gson.
     */
    private class MapTypeToken : TypeToken<Map<Any?, Any?>?>()

    companion object {

        private const val CATEGORY_KEY = "category"
        private const val ACTION_KEY = "action"
        private const val LABEL_KEY = "label"
        private const val VALUE_KEY = "value"
        private const val CUSTOM_ATTRIBUTES_KEY = "custom_attributes"
        private const val SEMANTIC_ATTRIBUTES_KEY = "semantic_attributes"
    }
}
