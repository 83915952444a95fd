/*
 * Submits a hotspot vote to Parse as an asynchronous chain: a geo query, a choice of the nearest
 * match, changes to that object or a new one, then a background save. Every outcome reaches the
 * caller only through the callback; sendSubmission itself returns at once.
 */
package support

import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.SubmitCallback
import com.dorvodor.photographertools.common.VelnoTraApp
import app.parse.LandmarkSyncRepository
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.solriza.photo.StringUtils
import model.SubmissionRecord

/**
 * The hotspots on the app's Parse backend (class Hotspot): a submission adds the user's vote to the
 * hotspot within 100 m, or makes a new one, with its name, categories and pictures. The callback
 * gets the result code HotspotSubmit shows: -2 an error (with its text), -1 the user already
 * submitted this hotspot, 1 a new hotspot, 0 a vote for one that waits for more, or the number of
 * votes once it has three and more (approved).
 */
object HotspotApi {
    private const val APPROVED_VOTES = 3

    @JvmStatic
    fun sendSubmission(record: SubmissionRecord, name: String, categories: String, callback: SubmitCallback) {
        // Without a logged-in user nothing is queried, and the callback gets −2 with the
        // text_use_explorer_feature string.
        val user = ParseUser.getCurrentUser()
        if (user == null) {
            callback.done(-2, VelnoTraApp.appContext.getString(StringResourceIds.text_use_explorer_feature))
            return
        }
        val hotspot = record.hotspot
        val location = ParseGeoPoint(hotspot.lat, hotspot.lng)
        // Searches only hotspots within 0.1 km of the submitted point.
        ParseQuery.getQuery<ParseObject>("Hotspot")
            .whereWithinKilometers("location", location, 0.1)
            .findInBackground { found, e ->
                if (e != null) {
                    callback.done(-2, e.localizedMessage)
                    return@findInBackground
                }
                // Takes the closest match. A match without a stored location counts as distance 0
                // and so wins. No matches gives null, and a new hotspot is created.
                val existing = found.orEmpty().minByOrNull { it.getParseGeoPoint("location")?.distanceInKilometersTo(location) ?: 0.0 }
                // A user already listed in submitters is refused a second vote for the same
                // hotspot, and nothing is saved.
                if (existing != null && existing.getList<String>("submitters").orEmpty().contains(user.objectId)) {
                    callback.done(-1, null)
                    return@findInBackground
                }
                // name and submitter are set only when the hotspot is created; an existing hotspot
                // keeps its own.
                val obj = existing ?: ParseObject("Hotspot").apply {
                    put("location", location)
                    put("name", name)
                    put("submitter", user)
                    put("active", true)
                }
                // addUnique keeps duplicates out of the list even if the same id is added again.
                obj.addUnique("submitters", user.objectId)
                // Parse reads a missing number as 0, so a new hotspot starts at a popularity of 1.
                obj.put("popularity", obj.getInt("popularity") + 1)
                // Called with the raised count, before the categories, pictures and save are
                // applied.
                LandmarkSyncRepository.updatePopularity(obj)
                obj.put("categories", merge(obj.getString("categories"), categories))
                obj.put("pictures", merge(obj.getString("pictures"), hotspot.pictures))
                obj.saveInBackground { saveError ->
                    if (saveError != null) {
                        callback.done(-2, saveError.localizedMessage)
                    } else {
                        // The record gets the server's object id only after a successful save.
                        record.objectId = obj.objectId
                        val votes = obj.getInt("popularity")
                        // A new hotspot always reports 1. An existing one with popularity 1 rises
                        // to 2 and reports 0; one that reaches 3 or more reports the count itself,
                        // such as 3.
                        callback.done(if (existing == null) 1 else if (votes < APPROVED_VOTES) 0 else votes, null)
                    }
                }
            }
    }

    /** Two lists of lines (categories, pictures) as one, each line once. */
    private fun merge(kept: String?, added: String?): String =
        StringUtils.joinNonEmptyList(LinkedHashSet(StringUtils.splitNonEmptyLines(kept) + StringUtils.splitNonEmptyLines(added)).toList())
}
