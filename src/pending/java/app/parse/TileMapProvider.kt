package app.parse

import android.app.Activity
import app.common.Dialogs
import app.common.Logger
import app.common.Toaster
import app.ephemeris.LandmarkManager
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import java.util.Locale

object TileMapProvider {
    suspend fun setupMap() {
        withBounds { g ->
            LandmarkManager.loadLandmarks(
                g,
                false
            )
            LandmarkManager.loadLocations(g, false)
        }
    }

    suspend fun showRanking(activity: Activity) {
        fetchMarkersByOthers { r ->
            showRankingOnUi(activity, r as MutableMap<String, Int>?)
        }
    }

    private fun showRankingOnUi(activity: Activity, r: MutableMap<String, Int>?) {
        MainActivity.instance.runOnUiThread {
            showRankingDialog(r, activity)
        }
    }

    private fun showRankingDialog(
        r: MutableMap<String, Int>?, activity: Activity
    ) {
        if (!r.isNullOrEmpty()) {
            val array = mutableListOf<String>()

            // Builds a list sorted from the highest count down by taking the top key and removing
            // it on each pass; this empties the map that was passed in.
            while (!r.isEmpty()) {
                val top: String? = topKey(r)
                // Each row shows the author name, a double tab, and the marker count.
                val str = String.format(Locale.getDefault(), "%s\t\t%d", top, r[top])
                array.add(str)

                r.remove(top)

                Logger.d("Ranking", str)
            }

            Dialogs.showItemsWithNegative(
                activity,
                array.toTypedArray(),
                StringResourceIds.title_markers_by_author,
                { ignoreSelection(it as Int?) },
                StringResourceIds.action_close
            )
        } else {
            val s = activity.resources.getString(StringResourceIds.message_no_markers)
            Toaster.showInfo(activity, s)
        }
    }

    private fun ignoreSelection(integer: Int?) {
    }
}
