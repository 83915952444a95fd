/*
 * One day's record for a product: year and day of year, optional rotation fields, Kp and Ap lists
 * whose entries may be null, and daily indices.
 */
package app.resources3

data class KpData(
    var product: String,
    var issued: Long?,
    val year: Int,
    val dayOfYear: Int,
    val bartelsSolarRotation: Int?,
    val dayInBartelsSolarRotation: Int?,
    val kpValues: List<Any?>,
    val apValues: List<Any?>,
    val ap: Int?,
    val sunspotNumber: Int?,
    val f107Observed: Double?,
    val f107Adjusted: Double?,
    val dataStatus: Int?
)
