/*
 * Pairs a name with a file, passes MapType.None as its type, and starts hidden.
 */
package com.dorvodor.photographertools.common.map

import app.minezo.MapType
import java.io.File

/**
 * A map kept in an MBTiles file on the device; while [isVisible] the provider shows its tiles.
 */
class OfflineMapProvider(name: String, val file: File) : MapProvider(name, MapType.None) {
    var isVisible = false
}
