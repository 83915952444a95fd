/*
 * Looks up string resource ids at run time by joining a fixed prefix with a key and asking
 * getIdentifier in the app's own package. Layer names go in as given; category and altitude keys
 * pass through StringUtils.toResourceKey first. An unknown key yields 0, so callers must check for
 * 0 before using the id.
 */
package weather

import android.content.Context
import com.solriza.photo.StringUtils

/**
 * The names the weather overlay list shows, found by key among the string resources:
 * text_weather_layer_KEY, text_weather_category_KEY, text_weather_altitude_KEY (0 where none is).
 */
object WeatherFields {
    fun getStringId(context: Context, name: String): Int = find(context, "text_weather_layer_$name")

    fun getCategoryStringId(context: Context, category: String): Int = find(context, "text_weather_category_" + StringUtils.toResourceKey(category))

    fun getAltitudeStringId(context: Context, altitude: String): Int = find(context, "text_weather_altitude_" + StringUtils.toResourceKey(altitude))

    private fun find(context: Context, name: String): Int = context.resources.getIdentifier(name, "string", context.packageName)
}
