package viewmodel

/**
 * Extras used to pass dependencies into [ViewModel]s for initialization.
 */
abstract class ViewModelExtras {

    /**
     * implementation detail. Used to hold values.
     */
    internal val map: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    /**
     * Returns null both for a missing key and for a key mapped to null.
     */
    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    /**
     * implementation detail. Each key should be unique between different dependencies.
     *
     * This interface associates what the generic value type is.
     */
    interface ExtrasKey<T>

    /**
     * An empty [ViewModelExtras]. Calls to [get] will return null.
     */
    object EmptyExtras : ViewModelExtras() {
        // Ignores the map and returns null for every key.
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }
}
