package app.satellite

/**
 * A pass of the picked satellite over the observer, as SatelliteManager finds it: rise, set and
 * culmination (UTC ms), the highest elevation and the azimuths at rise and set (degrees), and
 * whether it can be seen (sunlit while the observer's sky is dark); the azimuth at culmination
 * tells which way round the sky the pass goes.
 */
class SatellitePass(
    val startMillis: Long,
    val endMillis: Long,
    val timeMillis: Long,
    val maxElevation: Double,
    val startAzimuth: Double,
    val endAzimuth: Double,
    val visible: Boolean,
    val peakAzimuth: Double
)
