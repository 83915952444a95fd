/*
 * Abstract base class that gives each map source a name and a MapType.
 */
package app.minezo

abstract class MapSource(open val name: String, open val mapType: MapType)
