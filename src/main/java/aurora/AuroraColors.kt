package aurora

/** The OVATION aurora probability's colours, from none (0 %) to certain (100 %). */
object AuroraColors {
    /**
     * A five-step ARGB ramp whose first colour has zero alpha, so it is fully transparent.
     */
    private val ramp = intArrayOf(0x0000FF00, 0xFF00FF00.toInt(), 0xFFFFFF00.toInt(), 0xFFFF8000.toInt(), 0xFFFF0000.toInt())

    fun colorRamp(): IntArray = ramp
}
