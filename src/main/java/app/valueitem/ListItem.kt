/*
 * Interface for picker entries; payload returns value unless an implementation overrides it.
 */
package app.valueitem

/**
 * One entry of a value picker: its id, the title it shows and an optional value, which callers
 * also read as its payload.
 */
interface ListItem {
    val id: Int
    val title: String
    val value: Any?
    val payload: Any? get() = value
}
