/*
 * Extends EclipseResult with three solar-only doubles, for duration, depth and coverage, each 0.0
 * until its setter runs.
 */
package com.solriza.ephemeris.shared.eclipse;

public class SolarEclipseResult extends EclipseResult {
    /**
     * No constructor is declared, so the implicit one calls EclipseResult's no-arg constructor.
     */
    private double mDuration;
    private double mDepth;
    private double mCoverage;

    public final double getMCoverage() {
        return mCoverage;
    }

    public final double getMDepth() {
        return mDepth;
    }

    public final double getMDuration() {
        return mDuration;
    }

    public final void setMCoverage(double value) {
        mCoverage = value;
    }

    public final void setMDepth(double value) {
        mDepth = value;
    }

    public final void setMDuration(double value) {
        mDuration = value;
    }

}
