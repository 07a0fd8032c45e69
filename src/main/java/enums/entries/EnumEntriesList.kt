package enums.entries

import java.io.Serializable
import kotlin.enums.EnumEntriesSerializationProxy

/**
 * Returns an immutable list containing all instances of the [enum class][E]
 * provided by the [entriesProvider].
 *
 * The returned list's [List.indexOf], [List.lastIndexOf] and [List.contains] functions use `ordinal`
 * property of enum instances for a more efficient implementation comparing to the default one.
 */
public fun <E : Enum<E>> enumEntries(entriesProvider: () -> Array<E>): EnumEntries<E> = EnumEntriesList(entriesProvider())

/**
 * Returns an immutable list containing all instances of the [enum class][E]
 * given in the [entries] array.
 *
 * The returned list's [List.indexOf], [List.lastIndexOf] and [List.contains] functions use `ordinal`
 * property of enum instances for a more efficient implementation comparing to the default one.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    // The ordinal is used as the array index, so this is a constant-time check. It is true only
    // when that slot holds this exact instance. With entries [A, B, C], B.ordinal is 1 and
    // entries[1] === B.
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    // Each enum constant appears once, so the first and last index are the same.
    override fun lastIndexOf(element: T): Int = indexOf(element)

    // Java serialization writes this proxy in place of the list.
    private fun writeReplace(): Any = EnumEntriesSerializationProxy<T>(entries)
}
