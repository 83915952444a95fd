package enums

import java.io.Serializable

/**
 * Provides a read-only [List] implementation backed by the provided [entries] array.
 *
 * The [entries] array must contain enum entries and must not be mutated after providing as an argument.
 */
internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) :
	EnumEntries<E>,
	AbstractList<E>(),
	Serializable {

	override val size: Int
		get() = entries.size

	override operator fun get(index: Int): E {
		checkElementIndex(index, entries.size)
		return entries[index]
	}

	/**
	 * Relies on each entry sitting at the index equal to its ordinal. getOrNull covers an ordinal
	 * past the end of the array.
	 */
	override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) == element

	override fun indexOf(element: E): Int {
		val ordinal = element.ordinal
		return if (entries.getOrNull(ordinal) != element) -1 else ordinal
	}

	/**
	 * Each entry occurs only once, so its last index equals its first.
	 */
	override fun lastIndexOf(element: E): Int = indexOf(element)
}
