/*
 * Turns a weather icon name into a drawable resource id by exact, case-sensitive match; a name not
 * listed, including a differently cased one, gets the cloudy picture.
 */
package com.solriza.weather.api;

import com.dorvodor.photographertools.common.R;

/** The picture of a Dark Sky icon name (clear-day, rain ...); unknown names show as cloudy. */
public final class WeatherIcons {
    private WeatherIcons() {
    }

    public static int getIconResource(String icon) {
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (icon == null) {
            return R.drawable.weather_cloudy;
        }
        switch (icon) {
            case "clear-day": return R.drawable.weather_clear_day;
            case "clear-night": return R.drawable.weather_clear_night;
            case "partly-cloudy-day": return R.drawable.weather_partly_cloudy_day;
            case "partly-cloudy-night": return R.drawable.weather_partly_cloudy_night;
            case "rain": return R.drawable.weather_rain;
            case "sleet": return R.drawable.weather_sleet;
            case "snow": return R.drawable.weather_snow;
            case "wind": return R.drawable.weather_wind;
            case "fog": return R.drawable.weather_fog;
            default: return R.drawable.weather_cloudy;
        }
    }
}
