/*
 * Empty marker interface shared by SolarEclipseType and LunarEclipseType so EclipseResult can hold
 * either.
 */
package com.solriza.ephemeris.shared.eclipse;

public interface EclipseType {
}
