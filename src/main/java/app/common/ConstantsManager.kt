package app.common

import app.camera.DateUtils
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton manager for application-wide constants
 * Maintains a mapping of keys to values loaded from the remote database
 *
 * On initialization, loads constants from the database and only overrides local values
 * if they were updated more recently in the database
 */
@Suppress("TooManyFunctions")
class ConstantsManager {
    /**
     * Lazy, double-checked singleton. The first access starts the remote fetch.
     */
    companion object {
        @Volatile
        private var currentInstance: ConstantsManager? = null

        /**
         * Get the singleton instance of ConstantsManager
         * @return ConstantsManager instance
         */
        val instance: ConstantsManager
            get() = currentInstance ?: synchronized(this) {
                currentInstance ?: ConstantsManager().also { currentInstance = it }
            }

        // Key constants
        val noneKey: String get() = keyNone
        val googleChinaServerKey: String get() = keyGoogleChinaServer
        val darkskyChinaLayersKey: String get() = keyDarkskyChinaLayers
        val darkskyLayersKey: String get() = keyDarkskyLayers
        val darkskyLatestLayersKey: String get() = keyDarkskyLatestLayers
        val urlVelnotraAllKey: String get() = keyUrlVelnotraAll

        // Key constants with values
        private val keyNone = "NONE" // set a non-existing key to get default
        private val keyGoogleChinaServer = "googleChinaServer"
        private val keyDarkskyChinaLayers = "darkskyChinaLayers"
        private val keyDarkskyLayers = "darkskyLayers"
        private val keyDarkskyLatestLayers = "darkskyLatestLayers"
        private val keyUrlVelnotraAll = "urlVelnotraAll"
        private val keyUrlVelnotraLive = "urlVelnotraLive"
    }

    // Concurrent map to store local constant alternatives
    private val localConstants = ConcurrentHashMap<String, String>()

    // Default values for different constant types
    private val defaultValues = mapOf(
        keyGoogleChinaServer to "ditu.gdgdocs.org",
        keyDarkskyChinaLayers to "WA_2015,VIIRS_2021,VIIRS_2020,VIIRS_2019",
        keyDarkskyLayers to "WA_2015,LPA_2024,LPA_2022,LPA_2020,LPA_2016,LPA_2006,VIIRS_2023,VIIRS_2022,VIIRS_2021,VIIRS_2020,VIIRS_2019,VIIRS_2018,VIIRS_2018,VIIRS_2017,VIIRS_2016,VIIRS_2015,VIIRS_2014,VIIRS_2013,VIIRS_2012",
        keyDarkskyLatestLayers to "WA_2015,LPA_2024,VIIRS_2023",
        keyUrlVelnotraAll to "https://downloads.example/bundle-all",
        keyUrlVelnotraLive to "https://downloads.example/bundle-live"
    )

    // Time of the default values
    private val defaultTimestamp = DateUtils.toMillis(2025, 4, 6, 0, 0, 0.0, 0.0, 0)

    // Timestamps for default values
    private val timestamps = mapOf(
        keyGoogleChinaServer to defaultTimestamp,
        keyDarkskyChinaLayers to defaultTimestamp,
        keyDarkskyLayers to defaultTimestamp,
        keyDarkskyLatestLayers to defaultTimestamp,
        keyUrlVelnotraAll to defaultTimestamp,
        keyUrlVelnotraLive to defaultTimestamp
    )

    /**
     * Starts loading the remote constants
     */
    init {
        fetchRemoteConstants()
    }

    /**
     * Fetches constants from remote database
     */
    private fun fetchRemoteConstants() {
        // The fetch is asynchronous. Until it finishes, getConstant returns the defaults, and a
        // failed fetch leaves them in place for good.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = ParseQuery.getQuery<ParseObject>("Constant")
                val results = query.find()

                results.forEach { obj: ParseObject ->
                    val key = obj.getString("key")
                    val value = obj.getString("value")
                    val lastUpdate = obj.updatedAt.time

                    // Keys without a timestamp entry are ignored, so only known keys can be
                    // overridden.
                    if (key != null && value != null && timestamps[key] != null) {
                        val defaultTime = timestamps[key]!!
                        if (lastUpdate > defaultTime) {
                            localConstants[key] = value
                        }
                    }
                }
            }
            catch (e: Exception) {
                Logger.error("ConstantsManager", "Failed to load constants: " + e.message)
            }
        }
    }

    /**
     * Gets a constant value
     * If it was updated from the database, that value is used
     *
     * @param key The constant key
     * @return The value (either overridden or default)
     */
    fun getConstant(key: String): String {
        // The order is remote override, then default, then an empty string for unknown keys.
        return localConstants.getOrDefault(key, defaultValues[key] ?: "")
    }
}
