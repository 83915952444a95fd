/*
 * Solar eclipse kinds as an EclipseType enum. getEntries returns the Kotlin EnumEntries list built
 * once from values().
 */
package com.solriza.ephemeris.shared.eclipse;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SolarEclipseType implements EclipseType {
    PARTIAL,
    TOTAL,
    ANGULAR,
    HYBRID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
