package app.ephemeris

/** The other name callers use for the plan's sky settings. */
typealias AppSettings = PlanSettings
