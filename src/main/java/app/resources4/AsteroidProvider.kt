/*
 * Builds and memoizes the list of asteroid bodies. getAsteroids parses the text from a lazily
 * created CachedFileLoader, seeded with the bundled asteroid resource, and wraps each parsed entry
 * as a StarObject with the asteroid label image. The list stays cached until clearCache resets it.
 * The loader is kept across clears, so the next call reparses from the same loader.
 */
package app.resources4

import android.content.Context
import app.common.CachedFileLoader
import app.common.FileUtils
import astro.CelestialBody
import astro.StarObject
import astronomy.Asteroid
import com.dorvodor.photographertools.common.R.drawable as ImageIds
import com.dorvodor.photographertoolschina.R.raw as StarFiles

object AsteroidProvider {
    private var cachedAsteroids: MutableList<CelestialBody>? = null

    private var asteroidSource: CachedFileLoader? = null

    fun clearCache() {
        cachedAsteroids = null
    }

    fun getAsteroids(context: Context): List<CelestialBody> {
        if (cachedAsteroids == null) {
            val asteroids: MutableList<CelestialBody> = ArrayList()
            // An entry whose wrapping throws is logged and skipped, so one bad record does not
            // empty the list.
            for (obj in Asteroid.parse(getAsteroidSource(context).readCached())) {
                try {
                    asteroids.add(
                        StarObject(
                            -1, ImageIds.label_asteroid, obj.name,
                            obj, obj.perturbationConstant, 0.0
                        )
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            cachedAsteroids = asteroids
        }
        return cachedAsteroids!!
    }

    fun getAsteroidSource(context: Context): CachedFileLoader {
        // The loader is created on first use only. The !! throws if the bundled resource cannot be
        // read.
        if (asteroidSource == null) {
            asteroidSource = CachedFileLoader(
                context, "asteroids",
                FileUtils.readRawResource(context, StarFiles.asteroids)!!,
                context.getString(StringIds.url_velnotra_files_folder)
            )
        }
        return asteroidSource!!
    }
}
