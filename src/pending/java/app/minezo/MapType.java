package app.minezo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes ordinals and entries order; None comes first.
 */
public enum MapType
{
    None,
    Normal,
    Satellite,
    Terrain,
    Hybrid,
    Cycle,
    Navigation,
    Night
    ;

    public static EnumEntries<MapType> getEntries() {
        return entries;
    }

    private static final EnumEntries<MapType> entries = EnumEntriesKt.enumEntries(MapType.values());
}
