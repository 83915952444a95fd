package com.dorvodor.photographertools.common.map

import android.preference.PreferenceManager
import app.minezo.MapType
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.TileSource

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
        /**
         * The station of one of the edition's tile sources (MapProviders.getMapTypes): {server} is
         * the first of its servers, {locale} the app's language and {key} the user's key of the
         * source's service (setting tiandituMapsKey, geovisearthMapsKey or thunderforestMapsKey).
         * Its tiles are in their own (WGS-84) coordinates.
         */
        fun of(source: TileSource): TileMapProvider {
            val service = listOf("tianditu", "geovisearth", "thunderforest").firstOrNull { source.url.contains(it) }
            val key = service?.let { PreferenceManager.getDefaultSharedPreferences(MainActivity.instance).getString(it + "MapsKey", null) }
            val options = mapOf("server" to source.serverPart.take(1), "locale" to MainActivity.instance.languageCode, "key" to (key ?: ""))
            return TileMapProvider(source.title, MapType.entries[source.type], source.title, source.url, options,
                source.minZoom, source.maxZoom, source.subdomain, source.approval, true)
        }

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
