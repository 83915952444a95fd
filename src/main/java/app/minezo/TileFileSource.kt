package app.minezo

import app.geo.TileMath
import java.io.File

/**
 * A picture of the map (PNG or JPEG) that spans bounds evenly in longitude and latitude, which a tile layer
 * cuts its tiles from.
 */
class TileFileSource(val file: File, val bounds: TileMath.BoundingBox)
