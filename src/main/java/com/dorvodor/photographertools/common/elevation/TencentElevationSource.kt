package com.dorvodor.photographertools.common.elevation

import app.elevation.ElevationProvider
import app.elevation.ElevationProviderBase

abstract class TencentElevationSource : ElevationProviderBase(), ElevationProvider {

    companion object {
        var requestCount = 0L
        /**
         * Serves as the cache slot index in CachingElevationService, so it must stay within 0..5.
         */
        var priority = 5
        var serviceName = "Tencent"

    }
}
