/*
 * One dated forecast row of flux, Ap and Kp, with product header fields.
 */
package app.resources3

data class KpForecastData(
    val product: String,
    val issued: Long?,
    val date: Long,
    val flux: Int,
    val ap: Int,
    val kp: Double
)
