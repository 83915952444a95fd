/*
 * Filters result maps by a shared bit mask of marker flags. setFilterFlags stores the mask, and
 * matchesFlags and filterList keep only maps whose flags value shares at least one bit with it.
 */
package app.calendar.scroll

import app.ephemeris.AppSettings
import app.ephemeris.EphemerisType
import astro.MapKeys

object MarkerFlagsFilter {
    enum class FilterType { Visible }

    private var filterFlags = 0                 // 0 = 无过滤(显示全部)
    private var defaultMask: Int = -1

    /** 判断某个 map 是否通过过滤 */
    fun matchesFlags(item: Map<Any?, Any?>): Boolean {
        // Because FilterType.Visible is passed, isVisibleFilter returns true and the display mode
        // has no effect.
        if (!isVisibleFilter(AppSettings.getDisplayMode(), FilterType.Visible)) return true
        // With mask 0b0110, a map flagged 0b0100 passes and one flagged 0b0001 fails. A map with
        // no flags value fails whenever the mask is non-zero.
        return if (filterFlags == 0) true
            else (item[MapKeys.flagsKey()] as Int? ?: return false) and filterFlags != 0
    }

    /** 过滤集合，返回新列表（null 安全） */
    fun filterList(src: List<Map<Any?, Any?>>?): List<Map<Any?, Any?>>? {
        // Null input gives null. Otherwise a new list is returned and src is left unchanged.
        src ?: return null
        val out = ArrayList<Map<Any?, Any?>>()
        for (e in src) if (matchesFlags(e)) out.add(e)
        return out
    }

    fun getFilterFlags(): Int = filterFlags
    fun isVisibleFilter(model: EphemerisType?, filterType: FilterType): Boolean {
        return filterType == FilterType.Visible
    }

    fun setFilterFlags(filterFlags: Int): Unit {
        this.filterFlags = filterFlags
    }
}
