package com.dorvodor.photographertools.common

import com.dorvodor.photographertools.common.map.osm.OpenStreetMapSearchProvider
import java.util.Locale

class EnglishOsmSearchProvider : OpenStreetMapSearchProvider() {
    override fun getLanguage(): String {
        return Locale.US.language
    }
}
