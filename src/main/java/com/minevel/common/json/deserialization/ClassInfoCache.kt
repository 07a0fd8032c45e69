/*
 * Builds one ClassInfo per KClass on the first request and returns that same instance for later
 * requests.
 */
package com.minevel.common.json.deserialization

import kotlin.reflect.KClass

internal class ClassInfoCache {
    private val cacheData = mutableMapOf<KClass<out Any>, ClassInfo<out Any>>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(cls: KClass<T>): ClassInfo<T> {
        return cacheData.getOrPut(cls) {
            ClassInfo(cls)
        } as ClassInfo<T>
    }
}
