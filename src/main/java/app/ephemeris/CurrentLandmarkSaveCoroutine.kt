/*
 * Passes the cache's currently selected landmark back into selectAndLoad to reload it.
 */
package app.ephemeris

suspend fun currentLandmarkSaveCoroutine() {
    NearbyLandmarkCache.instance.selectAndLoad(NearbyLandmarkCache.selectedLandmark)
}
