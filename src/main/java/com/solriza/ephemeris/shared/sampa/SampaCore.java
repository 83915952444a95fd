/*
 * Gathers what a combined sun and moon position run needs: a nested SPA input for date, place and
 * atmosphere, plus site fields and the irradiance choice, which defaults to none. validate checks
 * only the nested SPA input, so the pressure, temperature and site fields here are not
 * range-checked by it.
 */
package com.solriza.ephemeris.shared.sampa;

/** Inputs of the solar and moon position algorithm (NREL SAMPA): the SPA inputs and the site's details. */
public final class SampaCore {

    /** Irradiance to compute with the positions; the app asks for none. */
    public enum SampaFunction { SAMPA_NO_IRR, SAMPA_ALL }

    private SampaCore() {
    }

    /** 0 when the input is in range, else the SPA error code (see SpaCore.validate). */
    public static int validate(SampaInput in) {
        // A missing SPA input reports code 1, the code SpaCore.validate also uses for a year out
        // of range.
        if (in.spa == null) return 1;
        return SpaCore.validate(in.spa);
    }

    public static final class SampaInput {
        public SpaCore.SpaInput spa;
        public SampaDetails details;
        public SampaFunction irradiance = SampaFunction.SAMPA_NO_IRR;
        public double pressure = 1013.25, temperature = 15, elevation, latitude, longitude;
    }

    /** Site details for the irradiance part: surface slope and aspect, horizon, albedo, duration. */
    public static final class SampaDetails {
        public double slope, aspect, horizon, albedo = 0.2, duration;
    }
}
