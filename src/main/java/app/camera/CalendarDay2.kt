package app.camera

/** A calendar day with its zone and daylight-saving offsets; the callers' name for [Day]. */
typealias CalendarDay2 = Day
