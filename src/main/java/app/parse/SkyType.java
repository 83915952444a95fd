/*
 * Enumerates seven sky subjects. The entries field is built once from values() when the class
 * loads, as a Kotlin EnumEntries view.
 */
package app.parse;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SkyType {
    Sun,
    Moon,
    StarryNight,
    MilkyWay,
    CrescentMoon,
    QuarterMoon,
    GibbousMoon;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
