package com.dorvodor.photographertools.common.map

import app.minezo.MapType

/**
 * A map type of the provider's own SDK; [mapType] is the SDK's constant for it.
 */
class DefaultMapProvider(name: String, type: MapType, val mapType: Int) : MapProvider(name, type)
