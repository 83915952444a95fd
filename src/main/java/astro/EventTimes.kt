/*
 * Carries the results of one rise, set and transit computation, and its companion names the bit
 * flags that callers combine to ask for extra outputs. Each constructor fills a different subset
 * of fields, and anything not passed or assigned afterwards stays 0.0. SunTimes builds these from
 * a result array and then sets further fields directly, so a 0.0 can mean either not computed or a
 * real zero.
 */
package astro

class EventTimes
{
    companion object Flags
    {
        // events flags
        private val FLAG_MINOR = 0x04
        private val FLAG_ATOMISH = 0x08
        // Covers the low five bits, 0x01 to 0x10, so it includes FLAG_MINOR and FLAG_ATOMISH but
        // none of the higher flags.
        private val FLAG_MASK = 0x1F
        private val FLAG_EXTRA = 0x20
        // Each flag from 0x20 upward is a distinct bit, so several can be combined with or and
        // tested with and.
        private val FLAG_RTS = 0x40
        private val FLAG_STANDARD = 0x80
        private val FLAG_DETAIL_ALTITUDE = 0x100
        private val FLAG_REFRACTION = 0x200
        private val FLAG_NO_REFRACTION = 0x400

        // Exposes FLAG_ATOMISH, 0x08, under this name.
        val flagCivil: Int get() = FLAG_ATOMISH
        val flagMask: Int get() = FLAG_MASK
        val flagDetailAltitude: Int get() = FLAG_DETAIL_ALTITUDE
        val flagNoRefraction: Int get() = FLAG_NO_REFRACTION
        val flagExtra: Int get() = FLAG_EXTRA
        val flagRts: Int get() = FLAG_RTS
        val flagRefraction: Int get() = FLAG_REFRACTION
        val flagStandard: Int get() = FLAG_STANDARD
    }

    var rightAscension = .0
    var distance = .0
    var radius = .0

    var riseTime = .0
    var setTime = .0
    var transitTime = .0

    var riseAzimuth: Double = .0
    var setAzimuth: Double = .0

    var civilDawn: Double = .0
    var civilDusk: Double = .0

    var twilightBegin: Double = .0

    var elevationStart: Double = .0
    var elevationEnd: Double = .0

    var altitudeRise: Double = .0

    var declination: Double = .0

    var hourAngle: Double = .0

    var solarNoon: Double = .0

    var lunarNoon: Double = .0

    var azimuthAtSet: Double = .0

    constructor(
        rightAscension: Double,
        distance: Double,
        radius: Double,
        riseTime: Double,
        setTime: Double,
        transitTime: Double
    )
    {
        this.rightAscension = rightAscension
        this.distance = distance
        this.radius = radius
        this.riseTime = riseTime
        this.setTime = setTime
        this.transitTime = transitTime
    }

    constructor(
        riseAzimuth: Double,
        setAzimuth: Double,
        riseTime: Double,
        setTime: Double,
        transitTime: Double
    )
    {
        this.riseAzimuth = riseAzimuth
        this.setAzimuth = setAzimuth
        this.riseTime = riseTime
        this.setTime = setTime
        this.transitTime = transitTime
    }

    // Dawn and dusk go into civilDawn and civilDusk, and rise, set and transit follow after the
    // two azimuths.
    constructor(
        riseAzimuth: Double,
        setAzimuth: Double,
        dawn: Double,
        dusk: Double,
        riseTime: Double,
        setTime: Double,
        transitTime: Double
    )
    {
        this.riseAzimuth = riseAzimuth
        this.setAzimuth = setAzimuth
        this.civilDawn = dawn
        this.civilDusk = dusk
        this.riseTime = riseTime
        this.setTime = setTime
        this.transitTime = transitTime
    }

    constructor(
        riseAzimuth: Double,
        setAzimuth: Double,
        dawn: Double,
        dusk: Double
    )
    {
        this.riseAzimuth = riseAzimuth
        this.setAzimuth = setAzimuth
        this.civilDawn = dawn
        this.civilDusk = dusk
    }

    constructor(riseAzimuth: Double, setAzimuth: Double)
    {
        this.riseAzimuth = riseAzimuth
        this.setAzimuth = setAzimuth
    }
}
