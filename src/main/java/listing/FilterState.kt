/*
 * Keeps pass maps by their visible flag under the selectedFilters bits; a null list gives an empty
 * one, and a missing or non-true flag counts as not visible.
 */
package listing

import astro.MapKeys

/**
 * The pass list's filter: bit 0 of selectedFilters keeps the visible passes, bit 1 those that
 * can't be seen; with neither bit (or both) every pass stays.
 */
object FilterState {
    var selectedFilters = 0

    fun filter(passes: List<MutableMap<String, Any?>>?): List<MutableMap<String, Any?>> = passes.orEmpty().filter {
        val visible = it[MapKeys.KeyNames.visibleKey] == true
        selectedFilters and 0x03 == 0 || selectedFilters and (if (visible) 0x01 else 0x02) != 0
    }
}
