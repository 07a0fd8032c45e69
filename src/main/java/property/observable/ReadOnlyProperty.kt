/*
 * Declares the read operator that Kotlin's by syntax calls for a delegated property.
 */
package property.observable

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
