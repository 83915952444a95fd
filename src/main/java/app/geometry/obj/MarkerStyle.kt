/*
 * Holds a named marker's colors, scale, heading and opacity, all defaulted except the name.
 */
package app.geometry.obj

class MarkerStyle {
    var name: String? = null
    var fillColor = 3355443
    var strokeColor = 13421772
    var textColor = 16777215
    var scale = 1f
    var heading = 0f
    var opacity = 1f

    constructor(styleName: String) {
        name = styleName
    }
}
