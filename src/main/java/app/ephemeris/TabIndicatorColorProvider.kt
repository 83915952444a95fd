package app.ephemeris

import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * TabIndicatorColorProvider for SmartTabLayout.
 * Adapts PageIndicatorColorProvider to provide tab indicator colors based on page category ranges.
 * Used to change the tab indicator color based on content type (sun/moon, night, special, etc).
 */
class TabIndicatorColorProvider : SmartTabLayout.TabColorizer {
    private val m_provider: PageIndicatorColorProvider

    constructor(provider: PageIndicatorColorProvider) {
        this.m_provider = provider
    }

    /**
     * Zero is fully transparent ARGB, so no divider is visible.
     */
    override fun getDividerColor(position: Int): Int {
        return 0 // No divider color
    }

    /**
     * Delegates to the page provider so that tab and page indicators share one colour per
     * category.
     */
    override fun getIndicatorColor(position: Int): Int {
        return m_provider.a(position)
    }
}
