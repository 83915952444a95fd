/*
 * Passes a route's KML text, with its file name read as a Uri, to MainActivity.instance.importFile
 * and reports whether it was taken.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.net.Uri
import app.common.Toaster

/**
 * Takes a flight's route found by the flight search (a KML file's text) as the airplane transit
 * page's flight, as a KML file picked on that page is taken.
 */
object RouteImporter {
    /** False (with the reason shown) when the text holds no line to follow. */
    fun importFile(activity: Activity, fileName: String, content: String): Boolean = try {
        MainActivity.instance.importFile(Uri.parse(fileName), content)
        true
    } catch (e: IllegalArgumentException) {
        Toaster.showError(activity, e.localizedMessage ?: fileName)
        false
    }
}
