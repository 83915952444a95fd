/*
 * Every public function is the same regex fill; only format does the work, and text unwraps a map
 * argument before it is printed.
 */
package app.util

/**
 * Fills message patterns in the MessageFormat style that the string resources use: "{0}", "{1}"
 * ... are replaced by the arguments in order. A placeholder with no argument stays as written.
 * Apostrophes are plain text here (no MessageFormat quoting), so "Don't {0}" keeps its quote.
 */
object StringFormatter {
    /**
     * Matches only digits in braces, so "{name}" or "{0,number}" is left as text.
     */
    private val placeholder = Regex("\\{(\\d+)\\}")

    fun format(pattern: CharSequence?, vararg args: Any?): String {
        // A null pattern gives an empty string, not "null".
        if (pattern == null) return ""
        return placeholder.replace(pattern) { match ->
            val index = match.groupValues[1].toInt()
            // An index past the arguments keeps the placeholder: format("{0} {2}", "a") gives "a
            // {2}"; a null argument prints as "null".
            if (index < args.size) text(args[index]) else match.value
        }
    }

    /** A label with its grammatical forms (PluralText.getLabel: a map by case) fills in its plain form, under "". */
    private fun text(arg: Any?): String = ((arg as? Map<*, *>)?.get("") ?: arg).toString()

    // The callers below pass a pattern resource (label_colon, concat_colon, concat_bracket ...)
    // first and the parts after it; each is the same fill under the name its callers use.
    fun combine(pattern: CharSequence?, vararg args: Any?): String = format(pattern, *args)

    fun join(pattern: CharSequence?, vararg args: Any?): String = format(pattern, *args)

    fun joinLabel(pattern: CharSequence?, vararg args: Any?): String = format(pattern, *args)

    fun appendDetail(pattern: CharSequence?, vararg args: Any?): String = format(pattern, *args)

    fun formatMessage(pattern: CharSequence?, vararg args: Any?): String = format(pattern, *args)

    fun formatRange(pattern: CharSequence?, vararg args: Any?): String = format(pattern, *args)

    fun formatTitle(pattern: CharSequence?, vararg args: Any?): String = format(pattern, *args)
}
