package enums.entries

/**
 * Returns an immutable list containing all instances of the specified [enum class][T].
 *
 * The returned list's [List.indexOf], [List.lastIndexOf] and [List.contains] functions use `ordinal`
 * property of enum instances for a more efficient implementation comparing to the default one.
 */
public inline fun <reified T : Enum<T>> enumEntries(): EnumEntries<T> = enumEntries(enumValues<T>())
