/*
 * Gives the OpenStreetMap search provider a fixed language, taken from the US locale ("en"),
 * whatever the device locale is.
 */
package com.dorvodor.photographertools.common

import com.dorvodor.photographertools.common.map.osm.OpenStreetMapSearchProvider
import java.util.Locale

class EnglishOsmSearchProvider : OpenStreetMapSearchProvider() {
    override val language: String
        get() = Locale.US.language
}
