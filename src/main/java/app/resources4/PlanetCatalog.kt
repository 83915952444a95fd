/*
 * Builds a fixed list of eight bodies and caches it in the companion object on first access. Each
 * entry pairs a name string resource, an image resource, an English name, an object from Planets
 * and two numbers.
 */
package app.resources4

import astro.Planet
import astronomy.Planets
import com.dorvodor.photographertools.common.R.drawable as ImageIds

class PlanetCatalog {

    companion object {

        /**
         * Null until the planets getter first runs; after that every access returns this same
         * list.
         */
        private var cachedPlanets: List<Planet>? = null

        /** Planet list, built on first use and cached afterwards. */
        val planets: List<Planet>
            get() {
                if (cachedPlanets != null)
                    return cachedPlanets!!

                // Entries are added in order from Mercury through Pluto, so each body's position
                // in the list is fixed.
                val db = ArrayList<Planet>()
                val planets = Planets
                // The third argument is a literal English name, separate from the string resource
                // passed first. The last two numbers are passed to Planet as given.
                db.add(Planet(
                    StringIds.planet_mercury,
                    ImageIds.planet_mercury,
                    "Mercury",
                    planets.getMercury(),
                    -1.5,
                    2439.7))

                db.add(Planet(
                    StringIds.planet_venus,
                    ImageIds.planet_venus,
                    "Venus",
                    planets.getVenus(),
                    -4.7,
                    6051.8))

                db.add(Planet(
                    StringIds.planet_mars,
                    ImageIds.planet_mars,
                    "Mars",
                    planets.getMars(),
                    -2.9,
                    3396.2))

                db.add(Planet(
                    StringIds.planet_jupiter,
                    ImageIds.planet_jupiter,
                    "Jupiter",
                    planets.getJupiter(),
                    -2.9,
                    71492.0))

                db.add(Planet(
                    StringIds.planet_saturn,
                    ImageIds.planet_saturn,
                    "Saturn",
                    planets.getSaturn(),
                    -0.5,
                    60268.0))

                db.add(Planet(
                    StringIds.planet_uranus,
                    ImageIds.planet_uranus,
                    "Uranus",
                    planets.getUranus(),
                    5.5,
                    25559.0))

                db.add(Planet(
                    StringIds.planet_neptune,
                    ImageIds.planet_neptune,
                    "Neptune",
                    planets.getNeptune(),
                    7.6,
                    24764.0))

                // Pluto takes planets.getBaseShape() where each other entry takes its own
                // per-planet getter.
                db.add(
                    Planet(
                        StringIds.planet_pluto,
                        ImageIds.planet_pluto,
                        "Pluto",
                        planets.getBaseShape(),
                        14.0,
                        1195.0))

                // Stored so later calls return it without rebuilding.
                cachedPlanets = db

                return db
            }
    }
}
