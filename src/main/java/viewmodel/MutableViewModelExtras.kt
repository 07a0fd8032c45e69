package viewmodel

/**
 * Mutable extras, starting with a copy of the values of [initialExtras].
 *
 * this is equivalent to a [Map<ViewModelExtras.ExtrasKey<*>, Any>]
 */
class MutableViewModelExtras(
    initialExtras: ViewModelExtras = EmptyExtras
) : ViewModelExtras() {

    init {
        // Copies the entries once; later changes to initialExtras do not show here, but the values
        // themselves are shared.
        this.map.putAll(initialExtras.map)
    }

    override fun <T> get(key: ExtrasKey<T>): T? {
        // Unchecked cast; a wrong type only fails where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return this.map[key] as T
    }

    /** Set the [value] at the given [key].
     *
     * @param key that was declared for this dependency
     * @param value of the type that was previously set
     */
    fun <T> set(key: ExtrasKey<T>, value: T) {
        // The key's type ties the value to what get will return.
        this.map[key] = value
    }
}
