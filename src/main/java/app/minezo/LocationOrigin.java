/*
 * The static entries field holds the same constants through Kotlin's enumEntries, in the order
 * that values() returns them.
 */
package app.minezo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes ordinals: Unknown is 0 and Last is the highest.
 */
public enum LocationOrigin
{
    Unknown,
    Search,
    GPS,
    Camera,
    Scene,
    Marker,
    POI,
    Map,
    EphemerisMode,
    WeatherStation,
    ElevationProfile,
    Last;


    private static final EnumEntries<LocationOrigin> entries = EnumEntriesKt.enumEntries(LocationOrigin.values());
}
