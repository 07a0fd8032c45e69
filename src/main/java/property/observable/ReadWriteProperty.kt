/*
 * Adds the setValue operator to the read contract, so delegated var properties can be assigned.
 */
package property.observable

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    override operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
