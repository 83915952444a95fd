package astro

/** A deep-sky object of the catalogues (Messier and the like): Constellation2 under the pages' name. */
typealias Nebula = Constellation2
