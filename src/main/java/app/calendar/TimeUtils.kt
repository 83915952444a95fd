package app.calendar

/** Callers name the global time state TimeUtils; it is [CalendarController]. */
typealias TimeUtils = CalendarController
