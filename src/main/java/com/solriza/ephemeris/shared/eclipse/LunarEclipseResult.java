/*
 * Extends EclipseResult with lunar-only values: Long fields mP1 and mP4, their paired mAlt
 * doubles, and a penumbral magnitude kept apart from the inherited mMag.
 */
package com.solriza.ephemeris.shared.eclipse;

public class LunarEclipseResult extends EclipseResult {
    /**
     * Boxed like the base class's Long fields, so it is null until set, while the paired altitudes
     * start at 0.0.
     */
    private Long mP1;
    private Long mP4;
    private double mAltP1;
    private double mAltP4;
    private double mMagPenumbral;

    public LunarEclipseResult() {
        super();
    }

    public final double getMAltP1() {
        return mAltP1;
    }

    public final double getMAltP4() {
        return mAltP4;
    }

    public final double getMMagPenumbral() {
        return mMagPenumbral;
    }

    public final Long getMP1() {
        return mP1;
    }

    public final Long getMP4() {
        return mP4;
    }

    public final void setMAltP1(double value) {
        mAltP1 = value;
    }

    public final void setMAltP4(double value) {
        mAltP4 = value;
    }

    public final void setMMagPenumbral(double value) {
        mMagPenumbral = value;
    }

    public final void setMP1(Long value) {
        mP1 = value;
    }

    public final void setMP4(Long value) {
        mP4 = value;
    }

}
