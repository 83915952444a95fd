/*
 * One day's Kp values, any of which may be null, tagged with the product header.
 */
package app.resources3

data class KpIndex(
    val product: String,
    val issued: Long?,
    val date: Long,
    val kpValues: List<Double?>
)
