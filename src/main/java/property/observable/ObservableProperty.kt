/*
 * Holds one value for a delegated property and lets subclasses intercept writes. A write first
 * asks beforeChange with the old and new values and stops if it gets false. Otherwise it stores
 * the value, then calls afterChange.
 */
package property.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    /**
     * A direct write to this field skips both hooks.
     */
    @JvmField
    var value: V = initialValue

    // Returning false vetoes the change.
    open fun beforeChange(oldValue: V, property: KProperty<*>, newValue: V): Boolean = true
    /**
     * Runs after the new value is stored, so value already equals newValue here.
     */
    open fun afterChange(oldValue: V, property: KProperty<*>, newValue: V) {}

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(oldValue, property, value)) return
        this.value = value
        afterChange(oldValue, property, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
