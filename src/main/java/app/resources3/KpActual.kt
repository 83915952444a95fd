package app.resources3

// https://services.swpc.noaa.gov/products/noaa-planetary-k-index.json
data class KpActual(val time: Long?, val kp: Double, val aRunning: Int, val stationCount: Int)
