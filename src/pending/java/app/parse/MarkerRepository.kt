package app.parse

import app.common.Logger
import app.locale.LanguageDetector
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseSession
import com.parse.ParseUser
import com.solriza.photo.entity.Marker
import java.util.Date
import java.util.Locale

object MarkerRepository {
    const val TAG = "Marker"
    const val CLASS_MARKER = "Marker"
    const val CLASS_PLAN_HOTSPOT = "PlanHotspot"
    const val CLASS_VIDEO = "Video"

    // Marker fields
    const val KEY_AUTHOR = "author"
    const val KEY_DELETE = "delete"

    // PlanHotspot fields
    const val KEY_USER = "user"
    const val KEY_CAMERA_LOCATION = "camera_location"
    const val KEY_SCENE_LOCATION_LAT = "scene_location_lat"
    const val KEY_SCENE_LOCATION_LNG = "scene_location_lng"
    const val KEY_CENTER_BEARING = "center_bearing"
    const val KEY_ANGLE_OF_VIEW = "angle_of_view"
    const val KEY_CAMERA_HEIGHT = "camera_height"
    const val KEY_MARKER_HEIGHT = "marker_height"
    const val KEY_SCENE_HEIGHT = "scene_height"
    const val KEY_FROM_SEA_LEVEL = "from_sea_level"
    const val KEY_PLAN_TIME = "plan_time"
    const val KEY_UNIQUE_ID = "unique_id"

    // Video fields
    private const val KEY_VIDEO_LOCALE = "locale"

    // -------------------------------------------------------------------------
    // Model building
    // -------------------------------------------------------------------------

    suspend fun buildMarker(marker: Marker) {
        Logger.d(TAG, "Building ${marker.name}")
        marker.ensureModelCached()
        Logger.d(TAG, "Done ${marker.name}")
    }

    // -------------------------------------------------------------------------
    // Video catalog
    // -------------------------------------------------------------------------

    suspend fun loadVideos(locale: Locale): List<CatalogEntry>? {
        val query = ParseQuery.getQuery<ParseObject>(CLASS_VIDEO)
        query.whereContainedIn(KEY_VIDEO_LOCALE, LanguageDetector.localeVariants(locale))
        // Any ParseException gives null, which lets callers tell a failure apart from an empty
        // catalog.
        return try {
            val parseObjects = query.find()
            val entries = parseObjects.map { toCatalogEntry(it) }
            deduplicateLocales(entries)
        } catch (e: ParseException) {
            null
        }
    }

    // -------------------------------------------------------------------------
    // Session / user
    // -------------------------------------------------------------------------

    suspend fun validateSession(user: ParseUser): Triple<Boolean, String?, ParseUser?> {
        return try {
            val query = ParseSession.getQuery()
            query.whereEqualTo("sessionToken", user.sessionToken)
            val sessions: List<ParseSession> = query.find()
            // A token that no server session holds any more means a local logout, and no user is
            // returned.
            if (sessions.isEmpty()) {
                ParseUser.logOut()
                Triple(false, "Session not found on server", null)
            } else {
                val expiresAt = sessions[0].getDate("expiresAt")
                // A session with no expiry date is treated as valid.
                if (expiresAt != null && expiresAt.before(Date())) {
                    ParseUser.logOut()
                    Triple(false, "Session expired", null)
                } else {
                    Triple(true, null, user)
                }
            }
        } catch (e: ParseException) {
            if (e.code == ParseException.INVALID_SESSION_TOKEN) {
                ParseUser.logOut()
                Triple(false, "Invalid session token", null)
            } else {
                Triple(false, "Error validating session: ${e.message}", user)
            }
        }
    }
}
