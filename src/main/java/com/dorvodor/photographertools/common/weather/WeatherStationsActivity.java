/*
 * Shows each station in SharedWeatherData.weatherStations as an inflated row with its name,
 * alerts, up to seven daily forecasts and last-update time. Rows work directly on that static
 * list: Remove deletes the station from it, and Update runs a WeatherUpdateTask whose callback
 * moves the refreshed station to the front, makes it the selected station and rebinds the same
 * row. View hands the station's coordinates back to the calling screen with RESULT_OK and closes.
 * Rows are built once in onCreate from the list as it is at that moment.
 */
package com.dorvodor.photographertools.common.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velnotra.callback.ResultCallback;
import com.solriza.weather.WeatherStation;
import com.solriza.weather.WeatherStations;
import com.solriza.weather.api.DarkSkyResponse;
import com.solriza.weather.api.WeatherIcons;
import app.geo.LatLng2;
import com.solriza.photo.StringUtils;
import app.common.DateTimeFormats;
import com.dorvodor.common.ViewUtils;
import com.dorvodor.photographertools.common.VelnoTraApp;
import com.dorvodor.photographertools.common.R;
import com.dorvodor.photographertools.common.data.SharedWeatherData;
import com.dorvodor.photographertools.common.data.WeatherUpdateTask;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class WeatherStationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_station_list);
        // Must follow setContentView, because the toolbar is looked up in the layout just set.
        setupToolbar();

        addStationViews();
    }

    private void addStationViews() {
        // The cast below needs R.id.content in this layout to be a LinearLayout; rows are appended
        // in list order.
        View contentView = findViewById(R.id.content);

        // A null shared list leaves the container empty instead of failing.
        if (SharedWeatherData.weatherStations != null) {
            if (SharedWeatherData.weatherStations != null) {
                for (final WeatherStation station : SharedWeatherData.weatherStations.stations) {
                    // Each station gets its own row, and the listeners bound to it capture this
                    // station and this row.
                    final View itemView = getLayoutInflater().inflate(R.layout.weather_station, null);

                    if (itemView != null) {
                        bindStation(station, itemView);

                        ((LinearLayout) contentView).addView(itemView);
                    }
                }
            }
        }
    }

    /**
     * Fills one row from a station and sets its four button listeners. After an update it runs
     * again on the same row, replacing texts and listeners; it returns the row it was given.
     */
    private View bindStation(final WeatherStation station, final View itemView) {
        // station name
        TextView stationNameView = itemView.findViewById(R.id.station_name);
        // An unnamed station is labelled with its coordinates as LatLng2 renders them.
        if (station.name != null) {
            stationNameView.setText(station.name);
        } else {
            stationNameView.setText(new LatLng2(station.latitude, station.longitude).toString());
        }

        // alerts
        final TextView alertText = itemView.findViewById(R.id.station_alert);
        View alertPanel = itemView.findViewById(R.id.station_alert_panel);
        // Alerts are joined into one block of title, issue time, description and expiry, with a
        // separator after each; any non-null list shows the panel, so an empty list shows an empty
        // panel.
        if (station.response.alerts != null) {
            StringBuilder builder = new StringBuilder();
            for (DarkSkyResponse.Alerts alert : station.response.alerts) {
                builder.append(alert.title).append("\n");
                builder.append(formatDateTime(alert.time)).append("\n");
                builder.append(alert.description).append("\n");
                // formatDateTime returns an empty string for a missing expiry, so the label then
                // stands alone.
                builder.append(getString(R.string.weather_text_expires)).append(formatDateTime(alert.expires));
                builder.append("\n\n--\n\n");
            }
            alertText.setText(builder.toString());

            alertPanel.setVisibility(View.VISIBLE);
        } else {
            alertPanel.setVisibility(View.GONE);
        }

        // daily forecast
        int[] dayIds = new int[]{R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3, R.id.tv_day_4, R.id.tv_day_5, R.id.tv_day_6, R.id.tv_day_7};
        int[] tempIds = new int[]{R.id.tv_temp_1, R.id.tv_temp_2, R.id.tv_temp_3, R.id.tv_temp_4, R.id.tv_temp_5, R.id.tv_temp_6, R.id.tv_temp_7};
        int[] tempLowIds = new int[]{R.id.tv_temp_low_1, R.id.tv_temp_low_2, R.id.tv_temp_low_3, R.id.tv_temp_low_4, R.id.tv_temp_low_5, R.id.tv_temp_low_6, R.id.tv_temp_low_7};
        int[] iconIds = new int[]{R.id.img_small_1, R.id.img_small_2, R.id.img_small_3, R.id.img_small_4, R.id.img_small_5, R.id.img_small_6, R.id.img_small_7};

        // Only the first seven days fit; with three days of data, slots 4 to 7 keep whatever the
        // layout or an earlier binding put there.
        for (int i = 0; i < Math.min(station.response.daily.data.size(), dayIds.length); ++i) {
            DarkSkyResponse.DailyData data = station.response.daily.data.get(i);
            // A null day leaves its slot untouched, while later days still fill their own slots.
            if (data != null) {
                TextView dayView = itemView.findViewById(dayIds[i]);
                dayView.setText(formatDate(data.time));

                TextView tempView = itemView.findViewById(tempIds[i]);
                tempView.setText(StringUtils.INSTANCE.formatDegrees(data.temperatureHigh));

                TextView tempLowView = itemView.findViewById(tempLowIds[i]);
                tempLowView.setText(StringUtils.INSTANCE.formatDegrees(data.temperatureLow));

                View iconView = itemView.findViewById(iconIds[i]);
                iconView.setBackgroundResource(WeatherIcons.getIconResource(data.icon));
            }
        }

        // last update
        TextView textView = itemView.findViewById(R.id.station_last_update);
        // The current-conditions time is the sole MessageFormat argument to the last-updated
        // string.
        textView.setText(MessageFormat.format(getString(R.string.weather_text_last_updated), formatDateTime(station.response.currently.time)));

        final View removeView = itemView.findViewById(R.id.button_remove);
        removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeatherStation has no equals override, so this removes exactly this instance
                // from the shared list before detaching the row.
                SharedWeatherData.weatherStations.stations.remove(station);

                ((LinearLayout)itemView.getParent()).removeView(itemView);
            }
        });

        final View expandPanel = itemView.findViewById(R.id.button_expand);
        expandPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the alert text toggles, not its panel; animateView gets true when opening
                // and false when closing.
                if (alertText.getVisibility() == View.GONE) {

                    ViewUtils.animateView(true, view, false);
                    alertText.setVisibility(View.VISIBLE);
                } else {

                    ViewUtils.animateView(false, view, false);
                    alertText.setVisibility(View.GONE);
                }
            }
        });

        final View viewView = itemView.findViewById(R.id.button_view);
        viewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coordinates go back as double extras that the caller reads from its activity
                // result after finish.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("EXTRA_LAT", station.latitude);
                returnIntent.putExtra("EXTRA_LNG", station.longitude);

                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        final View updateView = itemView.findViewById(R.id.button_update);
        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The process view is cast to TextView to show the updating hint while the row
                // content is hidden; the callback undoes both.
                View processView = itemView.findViewById(R.id.process);
                processView.setVisibility(View.VISIBLE);
                ((TextView)processView).setText(R.string.weather_hint_updating);

                // This is the row's own content view, not the activity container found in
                // addStationViews.
                itemView.findViewById(R.id.content).setVisibility(View.INVISIBLE);

                ResultCallback<WeatherStation> callback = new ResultCallback<WeatherStation>() {
                    @Override
                    public void onResult(WeatherStation result) {
                        // The row is restored before the result is checked, so a null result
                        // leaves the old data showing.
                        itemView.findViewById(R.id.process).setVisibility(View.GONE);
                        itemView.findViewById(R.id.content).setVisibility(View.VISIBLE);

                        if (result != null) {
                            // A null shared list is replaced by an empty one so the result can
                            // still be stored.
                            if (SharedWeatherData.weatherStations == null) {
                                SharedWeatherData.weatherStations = new WeatherStations();
                                SharedWeatherData.weatherStations.stations = new ArrayList<WeatherStation>();
                            }

                            // A selected station at the same coordinates is dropped so one place
                            // is not listed twice; with both at 52.5, 13.4, the old selected
                            // object goes.
                            if (SharedWeatherData.selectedStation != null &&
                                    Objects.equals(SharedWeatherData.selectedStation.latitude, result.latitude) &&
                                    Objects.equals(SharedWeatherData.selectedStation.longitude, result.longitude)) {
                                SharedWeatherData.weatherStations.stations.remove(SharedWeatherData.selectedStation);
                            }

                            // The row's old station leaves the list, and the result becomes the
                            // selected station at index 0.
                            SharedWeatherData.weatherStations.stations.remove(station);
                            SharedWeatherData.selectedStation = result;

                            SharedWeatherData.weatherStations.stations.add(0, SharedWeatherData.selectedStation);

                            // Rebinding replaces the row's contents; the row's old station has left
                            // the list, so Remove takes the updated one.
                            bindStation(result, itemView);

                            Toast.makeText(VelnoTraApp.getAppContext(), R.string.weather_hint_updated, Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // The task receives latitude then longitude, in that order.
                WeatherUpdateTask updateTask = new WeatherUpdateTask(WeatherStationsActivity.this, callback);
                updateTask.execute(station.latitude, station.longitude);
            }
        });

        return itemView;
    }

    /**
     * Times are seconds since the epoch, so 1600000000 becomes 1600000000000 ms before formatting
     * in the default time zone; null gives an empty string.
     */
    private CharSequence formatDateTime(Long time) {
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time.longValue() * 1000);
            return DateTimeFormats.INSTANCE.formatDateTime(this, calendar);
        } else {
            return "";
        }
    }

    /**
     * Same conversion as formatDateTime, but only the date is formatted.
     */
    private CharSequence formatDate(Long time) {
    if (time != null) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time.longValue() * 1000);
        return DateTimeFormats.INSTANCE.formatDate(calendar);
    } else {
        return "";
    }
    }

    /**
     * The toolbar becomes the action bar; its up arrow arrives in onOptionsItemSelected as
     * android.R.id.home.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.weather_title_weather_stations);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewUtils.applyTheme(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weather_station_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes without setting a result; any other item only toasts its title, and both
        // still reach the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
