/*
 * Serializes TemplateType as its raw type string and parses it back.
 */
package com.minevel.aideal.model

import com.minevel.common.json.ValueSerializer

internal object TemplateTypeSerializer : ValueSerializer<TemplateType> {
        override fun fromJsonValue(jsonValue: Any?): TemplateType {
            // A null value becomes the text "null", which matches no constant, so it yields
            // UNKNOWN.
            return TemplateType.fromString(jsonValue.toString())
        }

        override fun toJsonValue(value: TemplateType): Any {
            return value.type
        }
}
