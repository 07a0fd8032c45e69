/*
 * Writes a page type list to JSON as a new list of each type's string form, in the same order.
 */
package com.minevel.aideal.model

import com.minevel.aideal.PageType
import com.minevel.common.json.ValueSerializer

internal object PageTypesSerializer : ValueSerializer<ArrayList<PageType>> {
    override fun fromJsonValue(jsonValue: Any?): ArrayList<PageType> {
        // TODO How to deserialize fromJsonValue?
        return ArrayList()
    }

    override fun toJsonValue(value: ArrayList<PageType>): Any {
        return value.map { pageType -> pageType.toString() }
    }
}
