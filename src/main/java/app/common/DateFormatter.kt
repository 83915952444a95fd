package app.common

/** The same date and time texts as [DateTimeFormats], under the name some callers use. */
typealias DateFormatter = DateTimeFormats
