/*
 * Holds the station list and removes stations by exact coordinate match.
 */
package com.solriza.weather;

import app.geo.LatLng2;

import java.util.List;

public class WeatherStations {

    public List<WeatherStation> stations;

    /**
     * Doubles are compared with ==, so only identical coordinates match; returns the first removed
     * station, or null.
     */
    public WeatherStation remove(LatLng2 latLng) {
        if (stations != null) {
            for (int i = 0; i < stations.size(); i++) {
                WeatherStation station = stations.get(i);

                if (station.latitude == latLng.getLatitude() && station.longitude == latLng.getLongitude()) {
                    stations.remove(i);

                    return station;
                }
            }
        }

        return null;
    }
}
