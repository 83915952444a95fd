/*
 * Holds two static fields that the weather screens read and write directly; both are null until
 * assigned.
 */
package com.dorvodor.photographertools.common.data;

import com.solriza.weather.WeatherStation;
import com.solriza.weather.WeatherStations;

/** The weather stations the user keeps, and the one last updated, shared by the weather screens. */
public final class SharedWeatherData {
    public static WeatherStations weatherStations;
    public static WeatherStation selectedStation;

    private SharedWeatherData() {
    }
}
