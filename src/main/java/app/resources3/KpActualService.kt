package app.resources3

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***
 * https://services.swpc.noaa.gov/products/noaa-planetary-k-index.json (its base is the setting swpcUrl)
 * A JSON array of string rows; the first row is a header and is skipped.
 */
class KpActualService {
    suspend fun fetchJson() = withContext(Dispatchers.IO) {
        URL(KpRepository.url("products/noaa-planetary-k-index.json")).readBytes().toString(
            Charsets.UTF_8)
    }

    /**
     * A named subclass keeps the generic list type available to Gson at runtime.
     */
    class KpActualListType : TypeToken<List<List<String>>>() {}
    fun parseActuals(jsonString: String): List<KpActual> {
        val listType = KpActualListType().type
        val list: List<List<String>> = Gson().fromJson(jsonString, listType)
        // The times are UTC.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Each row needs at least four entries; a short or non-numeric row throws and fails the
        // whole parse.
        return list.drop(1).map { KpActual(format.parse(it[0]).time, it[1].toDouble(), it[2].toInt(), it[3].toInt()) }
    }

}
