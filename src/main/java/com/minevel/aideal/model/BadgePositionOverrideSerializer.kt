/*
 * Maps BadgePositionOverride to and from JSON through its string form.
 */
package com.minevel.aideal.model

import com.minevel.aideal.BadgePositionOverride
import com.minevel.common.json.ValueSerializer

internal object BadgePositionOverrideSerializer : ValueSerializer<BadgePositionOverride> {
    /**
     * A null JSON value becomes the text "null" before fromString parses it.
     */
    override fun fromJsonValue(jsonValue: Any?): BadgePositionOverride = BadgePositionOverride.fromString(jsonValue.toString())
    override fun toJsonValue(value: BadgePositionOverride): Any = value.toString()
}
