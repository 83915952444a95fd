/*
 * Runs one forecast request per execute call. doInBackground takes latitude and longitude as its
 * two Double arguments, fills the service URL template with them, parses the JSON reply with Gson
 * and builds a WeatherStation. onPostExecute then passes that station, or null, to the callback on
 * the main thread. The station's name is copied from SharedWeatherData.weatherStations when a kept
 * station has the same coordinates.
 */
package com.dorvodor.photographertools.common.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dorvodor.photographertools.common.R;
import com.google.gson.Gson;
import com.solriza.weather.WeatherStation;
import com.solriza.weather.api.DarkSkyResponse;
import com.velnotra.callback.ResultCallback;

import app.common.NetworkUtils;
import app.minezo.ServiceUrls;
import app.util.StringFormatter;

/**
 * Fetches the forecast of a place (latitude, longitude) from the Dark Sky forecast service, whose
 * URL template is the setting url_darksky, and hands the station with its response to the
 * callback (named as the kept station at that place); null when the service can't be reached or
 * answers with an error.
 */
@SuppressWarnings("deprecation")
public class WeatherUpdateTask extends AsyncTask<Double, Void, WeatherStation> {
    private final Context context;
    private final ResultCallback<WeatherStation> callback;

    public WeatherUpdateTask(Context context, ResultCallback<WeatherStation> callback) {
        // Keeping the application context means a running task does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected WeatherStation doInBackground(Double... location) {
        // location[0] and location[1] fill the template in that order, so execute must be called
        // with latitude first.
        String url = StringFormatter.INSTANCE.format(ServiceUrls.INSTANCE.get(context, R.string.url_darksky), location[0], location[1]);
        try {
            DarkSkyResponse response = new Gson().fromJson(NetworkUtils.fetchTextWithTimeout(url, 8), DarkSkyResponse.class);
            // A reply that lacks daily or currently data, or carries an error, counts as a
            // failure, just like no reply.
            if (response == null || response.error != null || response.daily == null || response.currently == null) {
                return null;
            }
            WeatherStation station = new WeatherStation();
            station.latitude = location[0];
            station.longitude = location[1];
            station.response = response;
            // the station keeps the name the user gave it (the kept station at the same place)
            if (SharedWeatherData.weatherStations != null && SharedWeatherData.weatherStations.stations != null) {
                for (WeatherStation known : SharedWeatherData.weatherStations.stations) {
                    // Coordinates are compared exactly, so a kept station matches only when the
                    // task was started with the very same values.
                    if (known.latitude == station.latitude && known.longitude == station.longitude && known.name != null) {
                        station.name = known.name;
                        break;
                    }
                }
            }
            return station;
        } catch (Exception e) {
            // Any exception, whether from the network or from parsing, is logged and turned into
            // null for the callback.
            Log.w(WeatherUpdateTask.class.getName(), "forecast not fetched: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(WeatherStation station) {
        callback.onResult(station);
    }
}
