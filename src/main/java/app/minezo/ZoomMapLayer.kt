/*
 * A map source tied to one zoom level, fixed at construction.
 */
package app.minezo

class ZoomMapLayer(name: String, mapType: MapType, val zoom: Int) : MapSource(name, mapType)
