package app.geo

/**
 * Represents a place/location with name and coordinates
 */
data class Place(
    var placeID: String,
    var name: String,
    var latLng: LatLng2
)
