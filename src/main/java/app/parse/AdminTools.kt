/*
 * Fetches the marker record named by marker.sid in the background and, on success, saves it with
 * pending set to false. A fetch error reaches callback directly; the save's result goes through
 * CallbackSaveCallback.
 */
package app.parse

import com.parse.ParseObject
import com.parse.ParseQuery
import com.solriza.photo.entity.Marker

/**
 * What an admin does with the markers users publish.
 */
object AdminTools {
    /**
     * Approves the published marker: its server record (marker.sid) stops waiting for approval.
     * callback gets the error, or null once the record is saved.
     */
    @JvmStatic
    fun setMarkerAuthor(marker: Marker, callback: (Exception?) -> Unit) {
        ParseQuery.getQuery<ParseObject>("Marker").getInBackground(marker.sid) { obj, e ->
            if (e != null) {
                callback(e)
            } else {
                obj.put("pending", false)
                obj.saveInBackground(CallbackSaveCallback(callback))
            }
        }
    }
}
