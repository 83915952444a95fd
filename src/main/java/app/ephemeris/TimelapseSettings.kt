/*
 * Shows a time picker preset to the sequence's current start or end time (or now, in the
 * calendar's time zone). When a time is picked, it writes the time into SkyDataCache on the same
 * day, asks the cache to update from that side, and refreshes the active mode. Both public entries
 * share pickTime, and its start flag chooses the field and the update code.
 */
package app.ephemeris

import app.calendar.CalendarController
import app.camera.DateUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.TimePickerHelper

/**
 * The sequence's start and end times set by hand (a tap on the sequence page's start or end time):
 * a time picker for the time of day, kept on the day the time already has (today when none is
 * set); the duration then follows the new start (SkyDataCache.update(1)) or end (update(2)).
 */
internal object TimelapseSettings {
    fun resetStart() = pickTime(StringResourceIds.title_choose_start_sequence_time, SkyDataCache.startMillis, true)

    fun resetEnd() = pickTime(StringResourceIds.title_choose_end_sequence_time, SkyDataCache.endMillis, false)

    private fun pickTime(titleId: Int, current: Long?, start: Boolean) {
        val activity = MainActivity.instance
        val zoneId = CalendarController.timeZoneId
        // Falls back to now so the picker always has a day and a time to start from.
        val time = current ?: CalendarController.currentTimeMillis()
        val hms = DateUtils.getTimeFields(time, zoneId)
        // The lambda runs only when a time is picked. It keeps the date of time and replaces only
        // the hour, minute and second, so picking 05:10 for a start at 21:30 gives 05:10 that same
        // day, not the next. A picker that returns two fields gives seconds 0.
        TimePickerHelper.showTimePicker(activity, activity.getString(titleId), hms.first, hms.second, hms.third, { picked ->
            val millis = DateUtils.withTime(time, picked[0], picked[1], if (picked.size == 3) picked[2] else 0, zoneId)
            if (start) {
                SkyDataCache.startMillis = millis
                SkyDataCache.update(1)
            } else {
                SkyDataCache.endMillis = millis
                SkyDataCache.update(2)
            }
            // modeController may be null; then only the cache changes.
            activity.modeController?.refresh()
        }, null, null)
    }
}
