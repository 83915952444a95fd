package astro

class MeteorShower(
    index: Int,
    star: String,
    name: String,
    start: String,
    peak: String,
    end: String,
    RA: String,
    dec: String,
    rate: Double,
    parentDiameter: Double,
    velocity: Double
) : CelestialBody(
    index,
    star,
    name,
    Catalog.parseCoordinate(RA),
    Catalog.parseCoordinate(dec)
) {
    var startMonth: Int
        private set
    var startDay: Int
        private set
    var endMonth: Int
        private set
    var endDay: Int
        private set

    private val zenithHourlyRate: Double
    val populationIndex: Double
    val velocity: Double


    val peakMonth: Int
    val peakDay: Int
    private val startDate: String?
    private val peakDate: String?
    private val endDate: String?

    init {
        imageName = star
        this.name = name
        elongation = 1.0

        this.zenithHourlyRate = rate
        this.populationIndex = parentDiameter
        this.velocity = velocity
        this.startDate = start
        this.peakDate = peak
        this.endDate = end


        // Each date must parse, or construction fails with IllegalArgumentException.
        val startDateParsed = parseDate(start)
        val endDateParsed = parseDate(end)
        val peakDateParsed = parseDate(peak)

        this.startMonth = startDateParsed.first
        this.startDay = startDateParsed.second
        this.endMonth = endDateParsed.first
        this.endDay = endDateParsed.second
        this.peakMonth = peakDateParsed.first
        this.peakDay = peakDateParsed.second
    }

    /**
     * Parses a date string in the format "MMM d" or "MMM dd"
     * (e.g., "Jan 15", "Apr 9")
     *
     * @param dateString The date string to parse
     * @return Pair of month (1-12) and day (1-31)
     * @throws IllegalArgumentException if the date format is invalid
     */
    fun parseDate(dateString: String): Pair<Int, Int> {
        // Split the date string into month and day components
        val parts: List<String> = dateString.split(" ")

        // The split is on a single space, so "Jan  5" with two spaces gives three parts and is
        // rejected.
        if (parts.size != 2) {
            throw IllegalArgumentException("Invalid date format: $dateString. Expected format: 'MMM d' or 'MMM dd'")
        }

        val monthStr: String = parts[0]
        val dayStr: String = parts[1]

        // Convert month string to month number (1-12)
        val month: Int = when (monthStr.lowercase()) {
            "jan" -> 1
            "feb" -> 2
            "mar" -> 3
            "apr" -> 4
            "may" -> 5
            "jun" -> 6
            "jul" -> 7
            "aug" -> 8
            "sep" -> 9
            "oct" -> 10
            "nov" -> 11
            "dec" -> 12
            else -> throw IllegalArgumentException("Invalid month abbreviation: $monthStr")
        }

        // Parse day number
        val day: Int
        try {
            // A sign is accepted here, so "-3" parses and is then rejected by the range check.
            day = dayStr.toInt()
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException("Invalid day: $dayStr. Expected a number.")
        }

        // Validate day range (simple check - doesn't account for month-specific lengths)
        if (day < 1 || day > 31) {
            throw IllegalArgumentException("Day out of valid range: $day. Expected 1-31.")
        }

        return Pair(month, day)
    }

    /**
     * Determines if this meteor shower is active on the given date
     *
     * @param month month to check (1-12)
     * @param day day to check
     * @return true if the meteor shower is active on the given date
     */
    fun isActiveOn(month: Int, day: Int): Boolean {
        // Convert dates to comparable values (e.g., Jan 15 = 1.15, Apr 9 = 4.09)
        val start: Float = this.startMonth + this.startDay / 100f
        // This encoding preserves order because day/100 is at most 0.31, below the next month's
        // step of 1. For example, Jan 31 = 1.31 and Feb 1 = 2.01.
        val end: Float = this.endMonth + this.endDay / 100f
        val check: Float = month + day / 100f

        // Handle case where shower spans across year boundary
        return if (this.endMonth >= this.startMonth) {
            // Normal case (e.g., Jan 5 to Feb 20)
            check in start..end
        } else {
            // Spans across year boundary (e.g., Dec 15 to Jan 20)
            check >= start || check <= end
        }
    }
}
