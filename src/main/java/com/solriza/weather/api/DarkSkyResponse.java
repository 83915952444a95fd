/*
 * Forecast response holding current, hourly and daily data plus alerts and flags. The two range
 * getters compute temperature extremes once and cache them, so later data changes are not
 * reflected. The two lookups move the caller's Calendar into the response's UTC offset, clear part
 * of its time, and return the first entry within a tolerance; they change the Calendar passed in.
 */
package com.solriza.weather.api;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;

public class DarkSkyResponse {

    /**
     * Millisecond spans; 24*60*60*1000 = 86,400,000 still fits in an int.
     */
    public static final int MILLISECOND_IN_5_MINUTES = 5*60*1000;
    public static final int MILLISECOND_IN_HOUR = 60*60*1000;
    public static final int MILLISECOND_IN_DAY = 24*60*60*1000;

    public String error;
    public Integer code;
    public Double latitude;
    public Double longitude;
    public String timezone;
    /**
     * Hours from UTC and possibly fractional; 5.5 becomes 19,800,000 ms in the lookups.
     */
    public double offset;
    public Data currently;
    public ListData hourly;
    public ListDailyData daily;
    public List<Alerts> alerts;
    public Flags flags;

    /**
     * Returns lowest low and highest high, seeded with 100 and -100 so real readings replace them;
     * an empty list returns the seeds. The result is cached after the first call.
     */
    public double[] getDailyTemperatureRange() {
        if (mDailyRange == null) {
            mDailyRange = new double[2];

            mDailyRange[0] = 100;
            mDailyRange[1] = -100;

            for(DailyData d : daily.data) {
                if (d.temperatureLow < mDailyRange[0]) {
                    mDailyRange[0] = d.temperatureLow;
                }
                if (d.temperatureHigh > mDailyRange[1]) {
                    mDailyRange[1] = d.temperatureHigh;
                }
            }
        }

        return mDailyRange;
    }

    /**
     * Same scheme over hourly temperatures: element 0 is the minimum, element 1 the maximum.
     */
    public double[] getHourlyTemperatureRange() {
        if (mHourlyRange == null) {
            mHourlyRange = new double[2];

            mHourlyRange[0] = 100;
            mHourlyRange[1] = -100;

            for(Data d : hourly.data) {
                if (d.temperature < mHourlyRange[0]) {
                    mHourlyRange[0] = d.temperature;
                }
                if (d.temperature > mHourlyRange[1]) {
                    mHourlyRange[1] = d.temperature;
                }
            }
        }

        return mHourlyRange;
    }

    public Data getDailyData(Calendar calendar) {
        // The cast truncates; an offset of -7 gives -25,200,000 ms.
        SimpleTimeZone stz = new SimpleTimeZone((int)(3600*1000*this.offset), "GMT");
        calendar.setTimeZone(stz);
        // Reading a field makes Calendar recompute its fields in the new zone, so the following
        // set acts on the local hour.
        calendar.get(Calendar.HOUR_OF_DAY);

        // Only the hour is cleared, so 14:37 becomes 00:37, which the one-hour tolerance still
        // matches to a daily entry at 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        for (DailyData d : daily.data) {
            if (Math.abs(1000 * d.time - calendar.getTimeInMillis()) < MILLISECOND_IN_HOUR) {
                return d;
            }
        }

        return null;
    }

    public Data getHourlyData(Calendar calendar) {
        SimpleTimeZone stz = new SimpleTimeZone((int)(3600*1000*this.offset), "GMT");
        calendar.setTimeZone(stz);
        calendar.get(Calendar.HOUR_OF_DAY);

        // Milliseconds are kept, so 09:42:10.250 becomes 09:00:00.250, within five minutes of an
        // hourly entry at 09:00.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        for (Data d : hourly.data) {
            if (Math.abs(1000 * d.time - calendar.getTimeInMillis()) < MILLISECOND_IN_5_MINUTES) {
                return d;
            }
        }

        return null;
    }

    /**
     * Non-static inner classes, so each instance belongs to an enclosing response.
     */
    public class Data {
        /**
         * Seconds since the epoch, since the lookups multiply it by 1000.
         */
        public Long time;
        public String summary;
        public String icon;
        public Double nearestStormDistance;
        public Double precipIntensity;
        public Double precipIntensityError;
        public Double precipProbability;
        public String precipType;
        public Double temperature;
        public Double apparentTemperature;
        public Double dewPoint;
        public Double humidity;
        public Double pressure;
        public Double windSpeed;
        public Double windGust;
        public Double windBearing;
        public Double cloudCover;
        public Double uvIndex;
        public Double visibility;
        public Double ozone;
    }

    public class ListData {
        public String summary;
        public String icon;
        public List<Data> data;
    }

    public class ListDailyData {
        public String summary;
        public String icon;
        public List<DailyData> data;
    }

    /**
     * Daily entries reuse every Data field and add extremes with their times.
     */
    public class DailyData extends Data {
        public Long sunriseTime;
        public Long sunsetTime;
        Double moonPhase;
        public Double precipIntensityMax;
        public Long precipIntensityMaxTime;
        public Double temperatureHigh;
        public Long temperatureHighTime;
        public Double temperatureLow;
        public Long temperatureLowTime;
        public Double apparentTemperatureHigh;
        public Long apparentTemperatureHighTime;
        public Double apparentTemperatureLow;
        public Long apparentTemperatureLowTime;
        public Long uvIndexTime;
        public Long windGustTime;
    }

    public class Alerts {
        public String title;
        public List<String> regions;
        public String severity;
        public Long time;
        public Long expires;
        public String description;
    }

    public class Flags {
        public String[] sources;
        public Double nearest_station;
        public String units;
    }

    /**
     * Caches for the range getters, null until first requested.
     */
    private double[] mDailyRange;
    private double[] mHourlyRange;
}
