/*
 * Locates entries in time-sorted result lists, each a map holding its time under
 * MapKeys.getTimeKey(), relative to the calendar's current time. findClosestIndex first accepts a
 * given index whose time equals the calendar time, otherwise binary-searches by that time.
 * findIndex keeps only exact matches, findIndexOrInsertion turns misses into insertion points, and
 * the next and previous finders step or wrap on top of them.
 */
package app.ephemeris

import app.calendar.CalendarController
import astro.MapKeys

internal object ResultIndexFinder {
    @JvmStatic
    fun findNextIndex(results: List<Map<String, Any?>>, index: Int): Int {
        var index = index
        var next = 0
        // With no selection, next is the first result at or after the calendar time, wrapping to 0
        // when every result is earlier; an existing index steps forward and stays on the last
        // entry.
        if (index == -1) {
            index = findIndexOrInsertion(results, index)
            if (index < -1) {
                index = -(index + 1) - 1
            }
            next = if (index <= results.size - 1) {
                index
            } else {
                0
            }
        } else if (index >= 0 && index < results.size) {
            next = if (index < results.size - 1) {
                index + 1
            } else {
                index
            }
        }

        return next
    }

    @JvmStatic
    fun findPreviousIndex(results: List<Map<String, Any?>>, index: Int): Int {
        var index = index
        var prev = 0
        // With no selection, the entry before the insertion point is taken, so an exact match also
        // steps one back; at time 50 over times 100, 200, 300 the insertion point 0 wraps to the
        // last entry.
        if (index == -1) {
            index = findIndexOrInsertion(results, index)
            index--
            if (index < -1) {
                index = -(index + 2)
            }
            prev = if (index >= 0) {
                index
            } else {
                results.size - 1
            }
        } else if (index >= 0 && index < results.size) {
            prev = if (index > 0) {
                index - 1
            } else {
                index
            }
        } else {
            prev = results.size - 1
        }

        return prev
    }

    @JvmStatic
    fun findIndex(list: List<Map<String, Any?>>?, index: Int): Int {
        val idx = findClosestIndex(list, index)
        if (idx < 0) {
            return -1
        } else {
            return idx
        }
    }

    /**
     * A missing time throws, which findClosestIndex catches and reports as -1.
     */
    private fun getTimeAt(list: List<Map<String, Any?>>, i: Int): Long {
        val `val` = list.get(i).get(MapKeys.getTimeKey())
        if (`val` == null) {
            throw IllegalArgumentException()
        }
        return `val` as Long
    }

    @JvmStatic
    fun binarySearch(get: (i: Int) -> Long, startIndex: Int, endIndex: Int, value: Long): Int {
        var lo = startIndex
        var hi = endIndex - 1
        while (lo <= hi) {
            val mid = (lo + hi).ushr(1)
            val midVal = get(mid).toDouble()
            if (midVal == value.toDouble()) {
                return mid
            } else if (midVal < value) {
                lo = mid + 1
            } else {
                hi = mid - 1
            }
        }
        // Returns inv(lo), the negative insertion-point code: searching 250 in 100, 200, 300 ends
        // with lo 2 and returns -3.
        return lo.inv()
    }

    /**
     * Returns a non-negative index on exact match, or `(-(insertion point) - 1)`
     * when no exact match exists (the standard [java.util.Arrays]/[java.util.Collections] contract,
     * where insertion point is the index of the first element greater than the key, or `list.size`
     * if all elements are less than the key).
     */
    fun findClosestIndex(list: List<Map<String, Any?>>?, index: Int): Int {
        try {
            if (list != null) {
                // The given index is checked first, so a selection already on the calendar time is
                // kept even when neighbouring entries share that time.
                if (list.size > 0 && index >= 0 && index < list.size) {
                    val `val` = list.get(index).get(MapKeys.getTimeKey())
                    if (`val` != null) {
                        if (CalendarController.getCalendar().getTimeInMillis() == `val` as Long) {
                            return index
                        }
                    }
                }
                if (list.size > 0) {
                    return binarySearch({ i -> getTimeAt(list, i) }, 0, list.size, CalendarController.getCalendar().getTimeInMillis())
                }
            }
        } catch (e: Exception) {
        }

        // -1 also covers a null or empty list and any exception in the lookup, and it equals the
        // code for insertion point 0.
        return -1
    }

    fun findIndexOrInsertion(list: List<Map<String, Any?>>?, index: Int): Int {
        val idx = findClosestIndex(list, index)
        if (idx < 0) {
            // inv undoes the code, so -3 becomes insertion point 2 and -1 becomes 0.
            return idx.inv()
        }
        return idx
    }
}
