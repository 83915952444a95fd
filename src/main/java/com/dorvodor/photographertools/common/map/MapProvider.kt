package com.dorvodor.photographertools.common.map

import app.minezo.MapType

/**
 * One of the maps that a map provider can show (its own map types, a tile source, an offline
 * map); the provider lists them as its stations and shows the one selected.
 */
abstract class MapProvider(val name: String, val type: MapType)
