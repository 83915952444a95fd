/*
 * Mutable holder for one eclipse's computed values: a type tag, a julian day, a magnitude, the
 * Long fields mMax and mU1 to mU4, and like-named mAlt doubles. It has no logic, since callers
 * fill it through setters and read it through getters. Subclasses add solar- or lunar-only fields.
 */
package com.solriza.ephemeris.shared.eclipse;

public class EclipseResult {
    /**
     * Typed as the EclipseType interface, so it can hold a SolarEclipseType or LunarEclipseType
     * constant; it is null until set.
     */
    private EclipseType mLocalType;
    /**
     * Boxed Long, so it stays null until set, unlike the double fields, which start at 0.0.
     */
    private Long mMax;
    private double mJulianDay;
    private double mMag;
    private double mAltMax;
    /**
     * Same boxed type as mMax, so unboxing a getter's result into long without a null check throws
     * NullPointerException.
     */
    private Long mU1;
    private Long mU2;
    private Long mU3;
    private Long mU4;
    /**
     * The altitude doubles default to 0.0, so an unset one reads the same as a real zero.
     */
    private double mAltU1;
    private double mAltU2;
    private double mAltU3;
    private double mAltU4;

    /**
     * Leaves every field at its default.
     */
    public EclipseResult() {}

    public final double getMAltMax() {
        return mAltMax;
    }

    public final double getMAltU1() {
        return mAltU1;
    }

    public final double getMAltU2() {
        return mAltU2;
    }

    public final double getMAltU3() {
        return mAltU3;
    }

    public final double getMAltU4() {
        return mAltU4;
    }

    public final double getMJulianDay() {
        return mJulianDay;
    }

    public final EclipseType getMLocalType() {
        return mLocalType;
    }

    public final double getMMag() {
        return mMag;
    }

    /**
     * Returns null when setMMax was never called.
     */
    public final Long getMMax() {
        return mMax;
    }

    public final Long getMU1() {
        return mU1;
    }

    public final Long getMU2() {
        return mU2;
    }

    public final Long getMU3() {
        return mU3;
    }

    public final Long getMU4() {
        return mU4;
    }

    public final void setMAltMax(double value) {
        mAltMax = value;
    }

    public final void setMAltU1(double value) {
        mAltU1 = value;
    }

    public final void setMAltU2(double value) {
        mAltU2 = value;
    }

    public final void setMAltU3(double value) {
        mAltU3 = value;
    }

    public final void setMAltU4(double value) {
        mAltU4 = value;
    }

    public final void setMJulianDay(double value) {
        mJulianDay = value;
    }

    public final void setMLocalType(EclipseType value) {
        mLocalType = value;
    }

    public final void setMMag(double value) {
        mMag = value;
    }

    public final void setMMax(Long value) {
        mMax = value;
    }

    public final void setMU1(Long value) {
        mU1 = value;
    }

    public final void setMU2(Long value) {
        mU2 = value;
    }

    public final void setMU3(Long value) {
        mU3 = value;
    }

    public final void setMU4(Long value) {
        mU4 = value;
    }
}
