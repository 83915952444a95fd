/*
 * Classifies a TLE epoch by its age in days relative to a given now.
 */
package app.satellite

/** How far a TLE set's epoch lies from now, which says how far its predictions can be trusted. */
object TleAge {
    enum class TleStatus { FRESH, MILDLY_AGED, SIGNIFICANTLY_AGED, FUTURE_DATED }

    /**
     * The status of a set whose epoch is epochMillis, seen at nowMillis, and its age in days
     * (negative for an epoch still ahead): fresh within 3 days, mildly aged within 14, then
     * significantly aged; an epoch more than a day ahead is future-dated.
     */
    fun classifyTle(epochMillis: Long, nowMillis: Long): Pair<TleStatus?, Double?> {
        // 86,400,000 ms per day: an epoch 36 hours ago gives 1.5, FRESH.
        val ageDays = (nowMillis - epochMillis) / 86_400_000.0
        val status = when {
            // The future check comes first, so an epoch up to one day ahead (age -1 to 0) still
            // counts as fresh.
            ageDays < -1 -> TleStatus.FUTURE_DATED
            ageDays <= 3 -> TleStatus.FRESH
            ageDays <= 14 -> TleStatus.MILDLY_AGED
            else -> TleStatus.SIGNIFICANTLY_AGED
        }
        return status to ageDays
    }
}
