package com.minevel.common.json

/**
 * Converts a value of [T] to the value written in JSON and back.
 */
interface ValueSerializer<T> {
    fun toJsonValue(value: T): Any?
    fun fromJsonValue(jsonValue: Any?): T
}
