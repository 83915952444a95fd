/*
 * Chooses a page-indicator color for each pager position. It asks MapFragment for the page's
 * category number and maps each block of five categories to one color.
 */
package app.ephemeris

import android.view.View
import app.common.ResourceHelper
import com.viewpagerindicator.RoundedRectanglePageIndicator
import com.dorvodor.photographertools.common.R.color as ColorRes

/**
 * PageIndicatorColorProvider for RoundedRectanglePageIndicator.
 * Provides color based on MapFragment pages categories.
 * Used to change the page indicator color based on content type (sun/moon, night, special, etc).
 */
class PageIndicatorColorProvider : RoundedRectanglePageIndicator.a_2 {
    /**
     * Supplies the category number for each page position.
     */
    private val m_mapFragment: MapFragment
    /**
     * Used only to obtain a Context for the color lookups.
     */
    private val m_view: View

    constructor(mapFragment: MapFragment, view: View) {
        this.m_mapFragment = mapFragment
        this.m_view = view
    }

    /**
     * Each block of five categories shares a color. For example, category 7 falls in 5..9 and gets
     * the night color. Category 25 or higher, or any negative value, falls through to the explorer
     * color.
     */
    override fun a(position: Int): Int {
        val category = m_mapFragment.categoryForPage(position)
        val context = m_view.getContext()

        return when (category) {
            in 0..4 -> ResourceHelper.getColor(
                context,
                ColorRes.indicator_sun_moon
            )  // Sun/Moon

            in 5..9 -> ResourceHelper.getColor(
                context,
                ColorRes.indicator_night
            )  // Night

            in 10..14 -> ResourceHelper.getColor(
                context,
                ColorRes.indicator_special
            )  // Special

            in 15..19 -> ResourceHelper.getColor(
                context,
                ColorRes.indicator_coastscape
            )  // Coastscape

            in 20..24 -> ResourceHelper.getColor(
                context,
                ColorRes.indicator_satellite
            )  // Satellite

            else -> ResourceHelper.getColor(
                context,
                ColorRes.indicator_explorer
            )  // Explorer (default)
        }
    }
}
