/*
 * Selects the given landmark in the shared cache and loads it.
 */
package app.ephemeris

import com.solriza.photo.entity.Landmark

suspend fun landmarkSaveCoroutine(savedLandmark: Landmark) {
    NearbyLandmarkCache.instance.selectAndLoad(savedLandmark)
}
