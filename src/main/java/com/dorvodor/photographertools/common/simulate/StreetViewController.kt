package com.dorvodor.photographertools.common.simulate

/**
 * The Street View panorama behind the street view finder. No Street View service is in this
 * edition, so the finder has none (its mStreetViewController is always null).
 */
interface StreetViewController
