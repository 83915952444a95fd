/*
 * Holds mutable map-view settings as public vars with defaults: zoom and scroll position, tile
 * size, scale, rotation, three optional LatLng2 values and many display flags. showRuler and
 * showMiniMap can be changed only from inside the class. The companion keeps a listener list, a
 * level and a flag.
 */
package app.minezo

import app.geo.LatLng2

class MapState
{
  var zoom = 1

  var scrollX = 0

  var scrollY = 0

  var tileSize = 0

  var maxZoom = 0

  var overlay: LatLng2? = null

  var baseLayer: LatLng2? = null

  var overlayLayer2: LatLng2? = null

  var scaleX = 0f

  var scaleY = 0f

  var rotation = 0f

  var label = ""

  var cacheSize = 0

  var showGrid = true

  var dirty = false

  var showLabels = true

  var showTiles = true

  var showScale = true

  var showCompass = true

  var showRuler = true
    private set

  var showZoomControls = true

  var showAttribution = true

  var showCopyright = true

  var showMiniMap = true
    private set

  var showCoordinates = true

  var showNorthArrow = true

  var overlayLayer = false

  var locked = false

  var clipped = false

  var drawing = false

  var ready = false

  var loading = false

  companion object
  {
    private val listeners: MutableList<Any> = ArrayList()

    // Lives in the companion, so every MapState shares one value.
    var sharedLevel = 1

    var sharedFlag = false
  }

}
