/*
 * Orders strings so digit runs compare by numeric size, putting "file9" before "file10". compare
 * splits both strings into alternating digit and non-digit runs via readChunk and returns at the
 * first differing pair. caseSensitive affects only the non-digit runs.
 */
package app.camera

import java.util.Comparator

class NaturalOrderComparator(private val caseSensitive: Boolean) : Comparator<CharSequence> {
    private fun isDigit(ch: Char): Boolean = ch in '0'..'9'

    /**
     * Reads the longest run of the same kind as seq[start]; start must be below end, which
     * compare's loop ensures.
     */
    private fun readChunk(seq: CharSequence, end: Int, start: Int): String {
        return buildString {
            var i = start
            val first = seq[i]
            append(first)
            i++
            if (isDigit(first)) {
                while (i < end && isDigit(seq[i])) {
                    append(seq[i])
                    i++
                }
            } else {
                while (i < end && !isDigit(seq[i])) {
                    append(seq[i])
                    i++
                }
            }
        }
    }

    override fun compare(s1: CharSequence, s2: CharSequence): Int {
        val l1 = s1.length
        val l2 = s2.length
        var p1 = 0
        var p2 = 0
        while (p1 < l1 && p2 < l2) {
            val c1 = readChunk(s1, l1, p1)
            p1 += c1.length
            val c2 = readChunk(s2, l2, p2)
            p2 += c2.length
            // A longer digit run counts as larger, so "007" sorts after "7". Equal-length runs
            // compare digit by digit.
            var cmp = if (isDigit(c1[0]) && isDigit(c2[0])) {
                if (c1.length != c2.length) {
                    c1.length - c2.length
                } else {
                    var d = 0
                    for (i in 0 until c1.length) {
                        val diff = c1[i] - c2[i]
                        if (diff != 0) {
                            d = diff
                            break
                        }
                    }
                    d
                }
            } else {
                if (caseSensitive) c1.compareTo(c2) else c1.compareTo(c2, ignoreCase = true)
            }
            if (cmp != 0) return cmp
        }
        // All paired runs matched, so the shorter string comes first; for example, "a" sorts
        // before "a1".
        return l1 - l2
    }
}
