/*
 * Runs a marker query off the main thread and hands the result to the map on the UI thread.
 * doInBackground casts every parameter to LatLngBounds2, queryMarkers builds the list from
 * PlanRepository, and onPostExecute passes it to showMarkers. Only the first bounds element is
 * ever read. A null result means the query was skipped, and then nothing is drawn and no hint
 * timer is scheduled.
 */
package com.dorvodor.photographertools.common

import android.os.AsyncTask
import app.geo.LatLngBounds2
import app.common.Logger
import app.velnotra.data.PlanRepository
import com.solriza.photo.entity.Marker

class RefreshMarkersTask : AsyncTask<Any, Void, Any>() {
	companion object {
		/**
		 * Shared by every task instance. Both start at the same value, so the check in
		 * queryMarkers does not skip.
		 */
		private var loadTime: Long = System.currentTimeMillis()
		private var refreshTime: Long = loadTime
	}

	override fun doInBackground(vararg params: Any): Any? {
		val arrayOfBounds: Array<LatLngBounds2> = params.map { it as LatLngBounds2 }.toTypedArray()
		return queryMarkers(arrayOfBounds)
	}

	override fun onPostExecute(result: Any?) {
		showMarkers(result as List<*>?)
	}

	private fun queryMarkers(arrayOfBounds: Array<LatLngBounds2>): List<*>? {
		// A skip returns null, which showMarkers treats as "draw nothing".
		if (refreshTime < loadTime) {
			Logger.d("RefreshMarkersAsyncTask", "Skip")
			return null
		}

		val markers: MutableList<Marker>
		// In wide view the list starts with sorted markers inside the first bounds plus the tagged
		// ones. Otherwise it starts empty and may receive only plan markers.
		if (MainActivity.isWideView()) {
			markers = ArrayList(PlanRepository.findMarkersSorted(arrayOfBounds[0], MarkerComparator()))
			markers.addAll(PlanRepository.findMarkersByTag(MarkerUtils.defaultMode))
		} else {
			markers = arrayListOf()
		}

		if (MainActivity.getSunCalculator().isActive()) {
			arrayOfBounds[0].also { bounds ->
				val planList = PlanRepository.findRecentPlansInRegion(bounds)

				markers.addAll(MarkerUtils.plansToMarkers(planList))
			}
		}
		return markers
	}

	private fun showMarkers(markers: List<*>?) {
		super.onPostExecute(markers)
		markers?.also {
			val mapView = MainActivity.getMapView()
			@Suppress("UNCHECKED_CAST")
			MarkerVisibility.addVisibleMarkers(mapView!!, it as MutableList<Marker>, 50)

			MainActivity.getInstance().scheduleHintTimer()
		}
	}
}
