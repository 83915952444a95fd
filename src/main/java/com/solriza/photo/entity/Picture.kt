/*
 * ObjectBox entity describing a photo by path, coordinates and camera angles, where NaN marks a
 * value not yet known.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Picture (
    @Id var id: Long = 0)
{
    var picturePath : String? = null
    val picture : String? = null
    val timestamp: Long = 0
    var lat : Double = Double.NaN
    var lng : Double = Double.NaN
    var horizontalAngleOfView : Double = Double.NaN
    var verticalAngleOfView: Double = Double.NaN
    var centerBearing : Double = Double.NaN
    var centerElevation : Double = Double.NaN

    /**
     * The vertical angle is not checked here, and any NaN among the three checked values makes
     * this true.
     */
    val hasMissingAngles get() = centerBearing.isNaN() || centerElevation.isNaN() || horizontalAngleOfView.isNaN()
    val hasMissingCoordinates get() = lat.isNaN() || lng.isNaN()
}
