/*
 * Builds and memoizes the list of comet bodies. getComets parses text from a lazily created
 * CachedFileLoader, seeded with the bundled comet resource, and wraps each comet as a NebulaObject
 * with the comet label image and two zero values. clearCache drops only the list. The loader
 * survives, and the next call rebuilds the list from it.
 */
package app.resources4

import android.content.Context
import app.common.CachedFileLoader
import app.common.FileUtils
import astro.CelestialBody
import astro.NebulaObject
import astronomy.Comet
import com.dorvodor.photographertools.common.R.drawable as ImageIds
import com.dorvodor.photographertoolschina.R.raw as StarFiles

object CometProvider {
    private var cachedComets: MutableList<CelestialBody>? = null
    private var cometSource: CachedFileLoader? = null

    fun clearCache() {
        cachedComets = null
    }

    fun getComets(context: Context): List<CelestialBody> {
        if (cachedComets == null) {
            val comets: MutableList<CelestialBody> = ArrayList()
            // A comet whose wrapping throws is logged and left out, and the remaining comets are
            // still cached.
            for (c in Comet.parseComets(getCometSource(context).readCached())) {
                try {
                    comets.add(
                        NebulaObject(
                            -1, ImageIds.label_comet, c.name,
                            c, 0.0, 0.0
                        )
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            cachedComets = comets
        }
        return cachedComets!!
    }

    fun getCometSource(context: Context): CachedFileLoader {
        // The loader is made once. The !! throws when the bundled comet resource cannot be read.
        if (cometSource == null) {
            cometSource = CachedFileLoader(
                context, "comets",
                FileUtils.readRawResource(context, StarFiles.comets)!!,
                context.getString(StringIds.url_velnotra_files_folder)
            )
        }
        return cometSource!!
    }
}
