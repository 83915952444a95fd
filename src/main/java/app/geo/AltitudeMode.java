/*
 * Six altitude modes whose declaration order fixes both their ordinals and the order of the
 * EnumEntries list built from values().
 */
package app.geo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AltitudeMode {
    clampToGround,
    relativeToGround,
    absolute,
    relativeToReference,
    relativeToSeaFloor,
    clampToSeaFloor;

    private static final EnumEntries modeIndex = EnumEntriesKt.enumEntries(values());
}
