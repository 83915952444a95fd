/*
 * Takes the product name and issue time from the first two lines of a text product; a missing
 * prefix leaves the name empty or the time null.
 */
package app.resources3

import java.text.SimpleDateFormat
import java.util.Locale

// Reads the ":Product: " and ":Issued: " header lines of a text product
fun parseHeader(lines: List<String>): Pair<String, Long?> {
    // With fewer than two lines, neither header can be present, so both results are empty.
    if (lines.size < 2) return Pair("", null)

    var product = ""
    if (lines[0].startsWith(":Product: ")) {
        product = lines[0].substring(10)
    }

    // Removes a known trailing file-name suffix, so "X Table 27DO.txt" becomes "X"; at most one
    // suffix is removed.
    if (product.endsWith(" Table 27DO.txt")) {
        product = product.substring(0, product.length - 15)
    } else if (product.endsWith("  45DF.txt")) {
        product = product.substring(0, product.length - 10)
    } else if (product.endsWith("          DGD.txt")) {
        product = product.substring(0, product.length - 17)
    }

    var issuedDate: Long? = null
    if (lines[1].startsWith(":Issued: ")) {
        val issuedString = lines[1].substring(9)
        // No zone is set on this formatter, so the zone text at the end of the line fixes the
        // instant; text that does not match the pattern throws.
        val simpleDateFormat = SimpleDateFormat("yyyy MMM dd HHmm ZZZ", Locale.ENGLISH)
        issuedDate = simpleDateFormat.parse(issuedString)?.time
    }

    return Pair(product, issuedDate)
}
