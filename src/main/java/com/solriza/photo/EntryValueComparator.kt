/*
 * Orders map entries by their Int value, largest first, by comparing the second entry's value with
 * the first's.
 */
package com.solriza.photo

import java.util.Comparator

class EntryValueComparator : Comparator<Map.Entry<String, Int>> {
    override fun compare(map: Map.Entry<String, Int>, other: Map.Entry<String, Int>): Int {
        return compareValues(other.value, map.value)
    }
}
