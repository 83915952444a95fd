/*
 * Renders rows of key-value maps as plain text, either as comma-separated values or as
 * space-padded aligned columns. Each column is read from a row by its key in columnKeys and titled
 * by the matching entry in columnNames. Null values print as empty, and newlines inside values
 * become spaces. With no rows, only the header line is written.
 */
package app.calendar.scroll

object TableWriter {
    fun formatTable(
        results: List<Map<String, Any?>>,
        columnKeys: Array<String>,
        columnNames: Array<String>,
        flowed: Int,
    ): String {
        val sb = StringBuilder()
        // Non-zero gives comma-separated output with no padding; zero gives columns aligned by
        // padding. A value holding a comma or a quote is quoted, its quotes doubled.
        if (flowed != 0) {
            for (i in columnNames.indices) {
                sb.append(columnNames[i])
                sb.append(if (i == columnNames.size - 1) "\n" else ",")
            }
            for (row in results) {
                for (i in columnKeys.indices) {
                    var `val` = row[columnKeys[i]]?.toString() ?: ""
                    if (`val`.contains("\n")) {
                        `val` = Regex("\n").replace(`val`, " ")
                    }
                    if (`val`.contains(",") || `val`.contains("\"")) `val` = "\"" + `val`.replace("\"", "\"\"") + "\""
                    sb.append(`val`)
                    sb.append(if (i == columnKeys.size - 1) "\n" else ",")
                }
            }
        } else {
            // Widths are indexed by key position, so columnKeys may not be longer than
            // columnNames.
            val width = IntArray(columnNames.size)
            // What it the max widths for the columns?
            for (i in columnNames.indices) {
                if (width[i] < columnNames[i].length) {
                    width[i] = columnNames[i].length
                }
            }
            for (row in results) {
                for (i in columnKeys.indices) {
                    val `val` = row[columnKeys[i]]
                    val valstring: String = `val`?.toString() ?: ""

                    // Width is measured before newlines are replaced, which keeps the length
                    // unchanged because each newline becomes one space.
                    if (width[i] < valstring.length) {
                        width[i] = valstring.length
                    }
                }
            }
            // Format title
            for (i in columnNames.indices) {
                sb.append(columnNames[i])
                sb.append(spaces(width[i] - columnNames[i].length))
                sb.append(if (i == columnNames.size - 1) "\n" else " ")
            }
            for (row in results) {
                for (i in columnKeys.indices) {
                    val `val` = row[columnKeys[i]]
                    var valstring: String = `val`?.toString() ?: ""
                    if (valstring.contains("\n")) {
                        valstring = Regex("\n").replace(valstring, " ")
                    }
                    // Values are padded on the left, so they sit right-aligned; for example, 7 in
                    // a width-3 column prints as two spaces then 7.
                    sb.append(spaces(width[i] - valstring.length))
                    sb.append(valstring)
                    sb.append(if (i == columnNames.size - 1) "\n" else " ")
                }
            }
        }
        return sb.toString()
    }

    /**
     * Zero or a negative n gives an empty string, because the range 0..<n is then empty.
     */
    private fun spaces(n: Int): String {
        val sb = StringBuilder()
        for (i in 0..<n) {
            sb.append(" ")
        }
        return sb.toString()
    }
}
