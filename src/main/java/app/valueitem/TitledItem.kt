/*
 * A plain ListItem that holds an id, a title and an optional value, null by default.
 */
package app.valueitem

class TitledItem(
        override val id: Int,
        override val title: String,
        override val value: Any? = null
) : ListItem
