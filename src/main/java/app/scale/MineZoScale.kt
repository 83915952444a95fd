package app.scale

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
        return (1 until thresholds.size).count { index < thresholds[it] }
    }
}
