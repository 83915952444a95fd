package com.dorvodor.photographertools.common.map

import app.minezo.MapType

/**
 * A map whose tiles come from a URL template ({x}, {y}, {z} and the placeholders named in
 * [urlOptions]), optionally with a second template for a layer above it; drawn as an overlay it
 * keeps its own coordinates.
 */
class TileMapProvider(
    name: String,
    type: MapType,
    val id: String,
    val urlTemplate: String,
    val urlOptions: Map<String, String>,
    val minZoom: Int,
    val maxZoom: Int,
    val overlayUrlTemplate: String?,
    val copyright: String?,
    val isOverlay: Boolean
) : MapProvider(name, type) {
    companion object {
        /** The template with each {key} of the options put in, e.g. {server} -> 1. */
        fun resolveUrl(template: String, options: Map<String, String>): String {
            var url = template
            for ((key, value) in options) {
                url = url.replace("{$key}", value)
            }
            return url
        }
    }
}
