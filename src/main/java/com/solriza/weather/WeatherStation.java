package com.solriza.weather;

import com.solriza.weather.api.DarkSkyResponse;

/**
 * A forecast location with its last fetched response; name may be null, in which case the list
 * shows the coordinates instead.
 */
public class WeatherStation {
    public String name;
    public double latitude;
    public double longitude;

    public DarkSkyResponse response;
}
