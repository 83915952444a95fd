/*
 * Base settings a shape may carry: an optional label, visibility flags and an altitude mode.
 */
package app.geometry.obj

import app.geo.AltitudeMode

abstract class ShapeOptions {
    open var label: String? = null
    var visible:Boolean=true
    var labelVisible:Boolean=true
    var altitudeMode: AltitudeMode= AltitudeMode.relativeToReference
}
