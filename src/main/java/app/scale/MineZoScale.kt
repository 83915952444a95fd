/*
 * Derives the dark-sky page's band limits, colours and label texts from BandScale's thresholds,
 * which run from the darkest sky (largest mag/arcsec²) down, band b lying between thresholds[b +
 * 1] and thresholds[b]. lpaLimits turns each threshold into luminance in mcd/m² by 1.08e8 ×
 * 10^(-0.4 m), subtracts the natural sky and divides by it. The format functions all use Locale.US
 * so decimals print with a dot, and the last band, having no lower threshold, prints as
 * open-ended.
 */
package app.scale

import java.util.Locale

/**
 * The light-pollution scale of the dark-sky page: the 15 bands of BandScale's sky-quality
 * thresholds (mag/arcsec²), and the same limits as ratios of artificial to natural sky brightness,
 * which the light-pollution atlas (LPA) layers give their classes in.
 */
object MineZoScale {
    /** Natural sky brightness (mcd/m²), the unit of the ratios. */
    private const val NATURAL = 0.171168465

    /** The band limits as artificial/natural brightness ratios, from 0 (no artificial light) up. */
    val lpaLimits: DoubleArray =
        BandScale.INSTANCE.thresholds.map { (108000000 * Math.pow(10.0, -0.4 * it) - NATURAL) / NATURAL }.toDoubleArray()

    /** The band (0 darkest to 14) of a sky brightness (mcd/m², artificial part). */
    fun radianceBand(brightness: Double): Int {
        val index = BandScale.toIndex(brightness)
        val thresholds = BandScale.INSTANCE.thresholds
        // Counts the thresholds after the first that lie above index; a value between
        // thresholds[4] and thresholds[3] counts indices 1 to 3, band 3. The result runs from 0 to
        // thresholds.size - 1.
        return (1 until thresholds.size).count { index < thresholds[it] }
    }

    /** The bands' colours, darkest sky first (the page's swatches and the layers' legend). */
    val colorPalette = intArrayOf(0xFF000000.toInt(), 0xFF222222.toInt(), 0xFF424242.toInt(), 0xFF0D47A1.toInt(),
        0xFF1976D2.toInt(), 0xFF1B5E20.toInt(), 0xFF43A047.toInt(), 0xFF827717.toInt(), 0xFFFDD835.toInt(),
        0xFFEF6C00.toInt(), 0xFFFF9800.toInt(), 0xFFB71C1C.toInt(), 0xFFF44336.toInt(), 0xFFBDBDBD.toInt(), 0xFFFFFFFF.toInt())

    /** The LPA layers' classes are the same bands, in the same colours. */
    val colorPaletteAlt get() = colorPalette

    private fun upper(band: Int) = BandScale.INSTANCE.thresholds[band]
    /**
     * The last band has no next threshold, so its lower limit is negative infinity.
     */
    private fun lower(band: Int) = BandScale.INSTANCE.thresholds.getOrElse(band + 1) { Double.NEGATIVE_INFINITY }

    private fun range(from: Double, to: Double, digits: Int): String =
        if (to.isInfinite()) String.format(Locale.US, "> %.${digits}f", from)
        else String.format(Locale.US, "%.${digits}f - %.${digits}f", from, to)

    /** The Bortle classes (0 = class 1) that a band's sky qualities fall in. */
    fun colorIndicesFor(band: Int): IntArray? {
        if (band !in colorPalette.indices) return null
        // The open lower limit is clamped to 17.0 and both limits are moved 1e-6 inward, so a
        // limit lying exactly on a zone boundary picks the zone inside the band.
        val brightest = BandScale.getZone(maxOf(lower(band), 17.0) + 1e-6)
        return (BandScale.getZone(upper(band) - 1e-6)..brightest).toList().toIntArray()
    }

    /** The band's sky quality (mag/arcsec²), brightest first. */
    fun formatRadianceRange(band: Int): String =
        if (lower(band).isInfinite()) String.format(Locale.US, "< %.2f", upper(band)) else range(lower(band), upper(band), 2)

    /** The band's artificial brightness as a ratio to the natural sky's (the LPA layers' unit). */
    fun formatStandardRange(band: Int): String = range(lpaLimits[band], lpaLimits.getOrElse(band + 1) { Double.POSITIVE_INFINITY }, 2)

    /** The band's factor to the natural sky (the same ratio). */
    fun formatLimitRange(band: Int): String = formatStandardRange(band)

    /** The band's naked-eye limiting magnitude. */
    fun formatSkyRange(band: Int): String =
        range(BandScale.toLevel(maxOf(lower(band), 17.0)), BandScale.toLevel(upper(band)), 1)

    /** The band's artificial brightness (µcd/m²). */
    fun formatRadiance(band: Int): String =
        range(lpaLimits[band] * NATURAL * 1000, lpaLimits.getOrElse(band + 1) { Double.POSITIVE_INFINITY } * NATURAL * 1000, 0)
}
