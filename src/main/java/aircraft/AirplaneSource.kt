/*
 * The two providers that live aircraft positions can be fetched from.
 */
package aircraft

/** Where the live aircraft come from: the airplanes.live ADS-B API or the FlightRadar24 feed. */
enum class AirplaneSource {
    AirplanesLive, FlightRadar24
}
