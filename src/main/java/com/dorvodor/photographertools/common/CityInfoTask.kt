/*
 * Looks up a city identifier in the background and hands it to a callback on the UI thread. The
 * last parameter names the country. loadCities resolves that country's code into cityCountry and
 * then asks CityScraper for a city id using all parameters. onPostExecute shows an error for a
 * returned exception, passes a string result to the callback, or otherwise offers the country's
 * city list in a dialog whose choice goes through selectCity. cityCountry is written in the
 * background step and read afterwards, so selectCity only works after loadCities has run.
 */
package com.dorvodor.photographertools.common

import android.os.AsyncTask
import app.common.DialogUtils
import app.common.Toaster
import app.util.CityScraper
import java.io.IOException

class CityInfoTask(private val callback: (String) -> Unit) : AsyncTask<String, Void, Any?>() {
    private var cityCountry: String? = null

    protected fun loadCities(vararg params: String): Any? {
        return try {
            cityCountry = CityScraper.getCountryCode(params[params.size - 1])
            // An unknown country is returned rather than thrown, so onPostExecute reports it
            // through its exception branch.
            if (cityCountry == null) {
                return IllegalArgumentException("Country name ${params[params.size-1]} not found")
            }
            val result = CityScraper.findCityId(cityCountry!!, arrayOf(*params))
            return result
        } catch(ex: IOException) {
            ex
        }
    }

    public override fun doInBackground(vararg params: String?): Any? {
        return loadCities(*params as Array<out String>)
    }

    override fun onPostExecute(result: Any?) {
        val activity = MainActivity.instance
        when {
            result is Exception -> {
                Toaster.showError(activity, result.localizedMessage)
            }
            result is String -> callback.invoke(result)
            else -> {
                val cities = CityScraper.listCities(cityCountry!!)
                if (cities != null) {
                    DialogUtils.showItemsWithNegative(activity, cities,
                        StringResourceIds.title_choose_city_in_country,
                        { selectCity(this, cities, activity, it as Int)}, StringResourceIds.action_cancel)
                } else {
                    Toaster.showError(activity, "Failed to get the city list")
                }
            }
        }
        super.onPostExecute(result)
    }

    companion object {
        private fun selectCity(task: CityInfoTask, places: Array<String>, activity: MainActivity, pos: Int) {
            val s = CityScraper.getCachedCityId(task.cityCountry!!, places[pos])
            if (s != null) {
                task.callback.invoke(s)
            } else {
                Toaster.showError(activity, "Failed to get the city info")
            }
        }
    }
}
