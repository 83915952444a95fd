package enums

/**
 * Returns a read-only [List] backed by the provided [entries] array.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
