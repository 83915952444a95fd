/*
 * Scrapes buildings for one place off the UI thread behind a spinner, then offers to import them
 * as map markers. onPreExecute shows the dialog, doInBackground runs CityScraper, and each scraper
 * message travels through publishProgress and onProgressUpdate into the dialog text. onPostExecute
 * dismisses the dialog, then either asks to import the markers, warns that none were found, or
 * toasts the exception message.
 */
package com.dorvodor.photographertools.common

import android.app.ProgressDialog
import android.os.AsyncTask
import app.common.Dialogs
import app.common.Toaster
import app.geo.ShiftedLatLng
import app.minezo.MapView2
import app.velnotra.data.PlanRepository
import app.util.CityScraper
import app.util.StringFormatter
import com.solriza.photo.entity.Marker
import java.io.IOException

internal class MarkerImportTask : AsyncTask<String, String, Any>() {
    private val progressDialog: ProgressDialog = ProgressDialog(MainActivity.instance)

    /**
     * Lets the scraper callback publish through this task, so its message reaches onProgressUpdate
     * on the UI thread.
     */
    private fun reportProgress(task: MarkerImportTask, s: String) {
        task.publishProgress(s)
    }

    private fun saveImportedMarkers(markers: List<Marker>) {
        // A marker is stored only when PlanRepository reports no marker near its shifted
        // coordinates, so re-importing an area does not stack copies.
        markers.forEach { marker ->
            if (!PlanRepository.hasMarkersNear(
                    ShiftedLatLng(
                        marker.latW,
                        marker.lngW
                    )
                )
            )
                PlanRepository.touchMarker(marker)
        }

        // An empty list leaves the map where it is; otherwise the view centers on the first marker
        // at city zoom.
        if (markers.size > 0) {
            MainActivity.mapView!!.setCenterZoom(markers[0].coordinates, MainActivity.mapView!!.getScaleForZoom(MapView2.LocationField.City).toInt())
        }
    }

    private fun doNothing() {}

    override fun doInBackground(vararg params: String): Any? {
        return loadLocations(*params)
    }

    // Returns the loaded markers, or the IOException so that onPostExecute can report it
    protected fun loadLocations(vararg params: String): Any? {
        try {
            // Only params[0] is read, so execute must be given at least one string.
            var buildings = CityScraper.loadBuildings(params[0]) { reportProgress(this, it) }

            return buildings

        } catch (e: IOException) {
            return e
        }
    }

    protected fun showProgress(vararg values: String) {
        super.onProgressUpdate(*values)
        // Only the first published string is shown.
        progressDialog.setMessage(values.get(0))
    }

    override fun onPostExecute(o: Any) {
        val context = MainActivity.instance

        if (progressDialog.isShowing) progressDialog.dismiss()

        // Any result that is neither a list nor an exception is ignored once the dialog is gone.
        if (o is List<*>) {
            val markers = o as List<Marker>?
            if (markers!!.size > 0) {
                Dialogs.showTitledOkCancel(context,
                    StringResourceIds.title_import_locations,
                    StringFormatter.format(
                        context.getString(StringResourceIds.message_import_locations),
                        markers.size
                    ),
                    { saveImportedMarkers(markers) },
                    StringResourceIds.action_import,
                    { doNothing() },
                    StringResourceIds.action_cancel
                )
            } else {
                Toaster.showError(context, context.getString(StringResourceIds.toast_no_locations))
            }
        } else if (o is Exception) {
            Toaster.showToast(context, o.localizedMessage)
        }

        super.onPostExecute(o)
    }

    override fun onPreExecute() {
        // The dialog cannot be dismissed by the user, so it stays up until onPostExecute closes
        // it.
        progressDialog.setCancelable(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setIndeterminate(false)
        progressDialog.show()

    }

    override fun onProgressUpdate(vararg values: String) {
        showProgress(*values)
    }
}
