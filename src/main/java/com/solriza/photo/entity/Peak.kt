/*
 * ObjectBox entity for a peak's position with its elevation, isolation and prominence, offering a
 * lat/lng constructor and a LatLng2 view.
 */
package com.solriza.photo.entity

import app.geo.LatLng2
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

@Entity
data class Peak(
    @Id var id: Long = 0)
{
    var lat : Double = 0.0
    var lng : Double = 0.0
    var elevation : Double = 0.0
    var isolation : Double = 0.0
    var prominence : Double = 0.0

    constructor(lat: Double, lng: Double) : this() {
        this.lat=lat
        this.lng=lng
    }

    val latLng: LatLng2
        get() = LatLng2.of(lat, lng)

    @Transient var `object`: Any? = null
}
