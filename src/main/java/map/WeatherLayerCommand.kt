/*
 * A value naming one weather layer to draw; layerType returns the overlay key, and equal fields
 * make equal commands.
 */
package map

/**
 * A weather layer for the map to show: the overlay (its key, "wind", "temp" ...), the forecast
 * model it comes from and, for the layers at a height, the altitude ("surface", "850h" ...).
 */
data class WeatherLayerCommand(val overlay: String, val model: String? = null, val altitude: String? = null) {
    fun layerType(): String = overlay
}
