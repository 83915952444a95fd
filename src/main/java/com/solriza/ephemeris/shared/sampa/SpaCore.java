/*
 * Holds one solar position request and its results in SpaInput, checks the fields against fixed
 * ranges, and passes valid input to the native SampaJNI call. It then copies chosen entries of the
 * returned array back into the same object. Time and getDateFields convert between epoch
 * milliseconds, Julian days and calendar fields, while dateFromMillis, setDate and setJd feed a
 * date in. A caller fills a SpaInput, calls calculate and reads the getters; the result getters
 * hold zero until a calculate returns 0.
 */
package com.solriza.ephemeris.shared.sampa;

import java.util.Calendar;
import java.util.TimeZone;

/** Inputs and checks of the solar position algorithm (NREL SPA) that the native library computes. */
public final class SpaCore {

    /** What to compute: zenith and azimuth, with rise/transit/set, or without refraction. */
    public enum SpaFunction { SPA_ZA, SPA_ZA_RTS, SPA_ZA_NO_REFRACTION }

    /** The same choice as SpaFunction (same order), under the name the rise/set calculator uses. */
    public enum ZenithType { SPA_ZA, SPA_ZA_RTS }

    private SpaCore() {
    }

    public static final class Time {
        private Time() {
        }

        /** Julian day of an epoch time in milliseconds (UT). */
        public static double toJulianDay(long millis) {
            // Julian days start at noon, so epoch millisecond 0 (midnight UTC) is day 2440587.5,
            // and 43200000 ms (noon) gives 2440588.0.
            return millis / 86400000.0 + 2440587.5;
        }
    }

    /**
     * Calendar fields of a Julian day (UT): year, month, day, hour, minute, second and millisecond
     * (Meeus, Astronomical Algorithms, ch. 7; the Julian calendar before 1582 October 15).
     */
    public static int[] getDateFields(double julianDay) {
        // Adding 0.5 moves the day boundary from noon to midnight, so z is the civil day number
        // and the fraction is the time of day.
        double jd = julianDay + 0.5;
        long z = (long) Math.floor(jd);
        // The cap stops a fraction that rounds up to a whole day from giving hour 24 on the same
        // date; it stays at 23:59:59.999.
        long ms = Math.min(Math.round((jd - z) * 86400000.0), 86399999L);
        long a = z;
        // The Gregorian correction alpha applies from this day number on; earlier days stay in the
        // Julian calendar.
        if (z >= 2299161) {
            long alpha = (long) Math.floor((z - 1867216.25) / 36524.25);
            a = z + 1 + alpha - (long) Math.floor(alpha / 4.0);
        }
        // Example for julianDay 2440587.5: z is 2440588, alpha 15, a 2440601, b 2442125, c 6685, d
        // 2441696 and e 14, giving day 1, month 1, year 1970 at 00:00.
        long b = a + 1524;
        long c = (long) Math.floor((b - 122.1) / 365.25);
        long d = (long) Math.floor(365.25 * c);
        long e = (long) Math.floor((b - d) / 30.6001);
        int day = (int) (b - d - (long) Math.floor(30.6001 * e));
        // e runs from 4 to 15, for March through the next February, so January and February fall
        // in year c - 4715.
        int month = (int) (e < 14 ? e - 1 : e - 13);
        int year = (int) (month > 2 ? c - 4716 : c - 4715);
        return new int[]{year, month, day, (int) (ms / 3600000), (int) (ms / 60000 % 60), (int) (ms / 1000 % 60), (int) (ms % 1000)};
    }

    /** A UTC calendar at the given time, for SpaInput.setDate. */
    public static Calendar dateFromMillis(long millis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** 0 when the input is in range, else the SPA error code of the first field out of range. */
    public static int validate(SpaInput in) {
        // Checks run in field order and return at the first failure, so month 13 together with day
        // 40 reports 2, not 3.
        if (in.year < -2000 || in.year > 6000) return 1;
        if (in.month < 1 || in.month > 12) return 2;
        if (in.day < 1 || in.day > 31) return 3;
        // Hour 24 passes, while minute and second stop at 59.
        if (in.hour < 0 || in.hour > 24) return 4;
        if (in.minute < 0 || in.minute > 59) return 5;
        if (in.second < 0 || in.second > 59) return 6;
        if (Math.abs(in.deltaT) > 8000) return 7;
        if (Math.abs(in.timezone) > 18) return 8;
        if (Math.abs(in.longitude) > 180) return 9;
        if (Math.abs(in.latitude) > 90) return 10;
        if (in.elevation < -6500000) return 11;
        if (in.pressure < 0 || in.pressure > 5000) return 12;
        if (in.temperature <= -273 || in.temperature > 6000) return 13;
        if (Math.abs(in.slope) > 360) return 14;
        if (Math.abs(in.azmRotation) > 360) return 15;
        if (Math.abs(in.atmosRefraction) > 5) return 16;
        // deltaUt1 must lie strictly between -1 and 1; exactly 1 or -1 gives 17.
        if (Math.abs(in.deltaUt1) >= 1) return 17;
        return 0;
    }

    /** Computes the position (and rise/set in SPA_ZA_RTS) into the input's result fields. */
    public static int calculate(SpaInput in) {
        // The native call runs only for input that passes; otherwise the code is returned and the
        // result fields keep their earlier values.
        int err = validate(in);
        if (err != 0) return err;
        // Entries are read by fixed index up to 17, so the returned array must hold at least 18
        // values.
        double[] all = new SampaJNI().sampa(in.latitude, in.longitude, in.year, in.month, in.day, in.hour, in.minute,
                in.second, in.timezone, in.elevation, in.deltaT, in.mode);
        // Zenith is 90 minus entry 2, so that entry is read as an elevation angle above the
        // horizon.
        in.zenith = 90.0 - all[2];
        in.azimuth = all[3];
        in.sunrise = all[8];
        in.sunset = all[9];
        in.rightAscension = all[10];
        in.distance = all[11];
        in.transitTime = all[15];
        in.setAzimuth = all[17];
        return 0;
    }

    /** SPA inputs (date, place, atmosphere) and results, read and set as properties or with setX/getX. */
    public static final class SpaInput {
        /**
         * mode holds a SpaFunction ordinal and is only set from enum ordinals, so getZenithType
         * can always index values().
         */
        private int year, month, day, hour, minute, second, mode;
        /**
         * Only pressure, temperature, atmosRefraction and deltaT have defaults; an unset date has
         * month 0 and fails validate with code 2.
         */
        private double timezone, latitude, longitude, elevation, pressure = 1013.25, temperature = 15, slope, aspect,
                azmRotation, atmosRefraction = 0.5667, deltaT = 69, deltaUt1;
        private double zenith, azimuth, sunrise, sunset, transitTime, setAzimuth, rightAscension, distance;

        /** Sets the date and time from a Julian day (UT), with time zone 0. */
        public void setJd(double jd) {
            // Example: jd 2440588.0 gives 43200000 ms, so the fields become 1970-01-01 12:00:00;
            // setDate drops any milliseconds.
            setDate(dateFromMillis(Math.round((jd - 2440587.5) * 86400000.0)));
        }

        public double getJd() {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            c.clear();
            // clear() zeroes the milliseconds so the result depends only on the stored fields;
            // Calendar months are zero-based.
            c.set(year, month - 1, day, hour, minute, second);
            // The fields are local time, so the zone in hours over 24 is subtracted: 12:00 at zone
            // 2 gives the Julian day of 10:00 UT.
            return Time.toJulianDay(c.getTimeInMillis()) - timezone / 24.0;
        }

        /** Takes the calendar's fields and its zone offset at that time. */
        public void setDate(Calendar c) {
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            second = c.get(Calendar.SECOND);
            // The offset is taken at the calendar's own instant, so daylight saving in force then
            // is included; a UTC calendar gives 0.
            timezone = c.getTimeZone().getOffset(c.getTimeInMillis()) / 3600000.0;
        }

        public int getYear() { return year; }
        public void setYear(int v) { year = v; }
        public int getMonth() { return month; }
        public void setMonth(int v) { month = v; }
        public int getDay() { return day; }
        public void setDay(int v) { day = v; }
        public int getHour() { return hour; }
        public void setHour(int v) { hour = v; }
        public int getMinute() { return minute; }
        public void setMinute(int v) { minute = v; }
        public int getSecond() { return second; }
        public void setSecond(int v) { second = v; }
        public double getTimezone() { return timezone; }
        public void setTimezone(double v) { timezone = v; }
        public double getTimeZone() { return timezone; }
        public double getLatitude() { return latitude; }
        public void setLatitude(double v) { latitude = v; }
        public double getLongitude() { return longitude; }
        public void setLongitude(double v) { longitude = v; }
        public double getElevation() { return elevation; }
        public void setElevation(double v) { elevation = v; }
        public double getPressure() { return pressure; }
        public void setPressure(double v) { pressure = v; }
        public double getTemperature() { return temperature; }
        public void setTemperature(double v) { temperature = v; }
        public double getSlope() { return slope; }
        public void setSlope(double v) { slope = v; }
        public double getAspect() { return aspect; }
        public void setAspect(double v) { aspect = v; }
        public double getAzmRotation() { return azmRotation; }
        public void setAzmRotation(double v) { azmRotation = v; }
        public double getAtmosRefraction() { return atmosRefraction; }
        public void setAtmosRefraction(double v) { atmosRefraction = v; }
        public void setAtmosRefract(double v) { atmosRefraction = v; }
        public double getDeltaT() { return deltaT; }
        public void setDeltaT(double v) { deltaT = v; }
        public double getDeltaUt1() { return deltaUt1; }
        public void setDeltaUt1(double v) { deltaUt1 = v; }
        /**
         * mode indexes SpaFunction, so a ZenithType set through setFunction reads back as the
         * SpaFunction of the same name.
         */
        public SpaFunction getZenithType() { return SpaFunction.values()[mode]; }
        public void setZenithType(SpaFunction v) { mode = v.ordinal(); }
        /**
         * Relies on ZenithType listing its constants in the same order as the first two
         * SpaFunction constants.
         */
        public void setFunction(ZenithType v) { mode = v.ordinal(); }
        public int getMode() { return mode; }
        /** Sun's topocentric zenith angle (degrees). */
        public double getZenith() { return zenith; }
        /** Sun's topocentric azimuth, from north through east (degrees); 0 for the ground's. */
        public double getAzimuth() { return azimuth; }
        public double getSunrise() { return sunrise; }
        public double getSunset() { return sunset; }
        public double getTransitTime() { return transitTime; }
        public double getSetAzimuth() { return setAzimuth; }
        public double getRightAscension() { return rightAscension; }
        public double getDistance() { return distance; }
    }
}
