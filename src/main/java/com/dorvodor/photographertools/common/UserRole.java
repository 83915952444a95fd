/*
 * Ranks user roles by a numeric level spaced ten apart, from GENERAL at 0 to ADMIN at 30.
 */
package com.dorvodor.photographertools.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserRole {
    GENERAL(0),
    SUBMITTER(10),
    MASTER(20),
    ADMIN(30);

    private static final EnumEntries valueLookup = EnumEntriesKt.enumEntries(values());
    private int level;

    private UserRole(int level) {
        this.level = level;
    }

    /**
     * Gives the constructor value, e.g. 20 for MASTER, which differs from its ordinal() of 2.
     */
    public final int getLevel() {
        return this.level;
    }
}
