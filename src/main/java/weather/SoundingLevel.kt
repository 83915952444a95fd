package weather

/** One level of a sounding: pressure (hPa), altitude (m), temperature and dew point (°C), cloud cover (%). */
data class SoundingLevel(
    val pressure: Double?,
    val altitude: Double?,
    val temperature: Double?,
    val dewPoint: Double?,
    val cloudCover: Int?
)
