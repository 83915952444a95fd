/*
 * Holds a fixed table of named meteor showers and hands it out through one shared instance. The
 * first getShowers call fills a private list with one MeteorShower per entry, each built from a
 * string id, a three-letter code, a name, three month-day strings, two colon-separated strings and
 * three numbers. Later calls return that same list. The lock on the getter means racing first
 * callers build the table once.
 */
package app.resources4

import astro.Catalog
import astro.MeteorShower

/**
 * getShowers has no override modifier, so it adds to Catalog rather than replacing a member of it.
 */
class MeteorShowerCatalog : Catalog() {

    /**
     * Null until the first getShowers call; only that method assigns it, and only when it is still
     * null.
     */
    private var showers: MutableList<MeteorShower>? = null

    /**
     * Locks on this instance so the null check and the final assignment act as one step. Without
     * the lock, two first callers could each build a list, and one of them would then be replaced.
     */
    @Synchronized
    fun getShowers(): MutableList<MeteorShower> {
        if (showers == null) {
            // The list is filled completely before it is stored in showers, so no caller sees a
            // half-built table.
            val list = mutableListOf<MeteorShower>()

            // Entries keep the order of these calls, not calendar order. Index 0 is QUA, and LYR
            // at index 4 follows GEM at index 3 though LYR's first date, Apr 18, comes before
            // GEM's, Dec 04.
            list.add(MeteorShower(StringIds.meteor_qua, "QUA", "Quadrantids",
                "Jan 01", "Jan 03", "Jan 10", "15:28:00", "+50:0:00", 41.0,
                2.1, 120.0))

            list.add(MeteorShower(StringIds.meteor_eta, "ETA", "Eta Aquarids",
                "Apr 29", "May 07", "May 20", "22:20:00", "-01:0:00", 66.0,
                2.4, 60.0))

            list.add(MeteorShower(StringIds.meteor_per, "PER", "Perseids",
                "Jul 13", "Aug 13", "Aug 26", "03:04:00", "+58:0:00", 58.0,
                2.6, 100.0))

            list.add(MeteorShower(StringIds.meteor_gem, "GEM", "Geminids",
                "Dec 04", "Dec 13", "Dec 16", "07:28:00", "+32:0:00", 35.0,
                2.6, 120.0))

            list.add(MeteorShower(StringIds.meteor_lyr, "LYR", "Lyrids",
                "Apr 18", "Apr 22", "Apr 25", "18:08:00", "+32:0:00", 48.4,
                2.1, 18.0))

            list.add(MeteorShower(StringIds.meteor_sda, "SDA", "Delta Aquarids",
                "Jul 21", "Jul 30", "Aug 23", "22:42:00", "-16:4:00", 42.0,
                3.2, 20.0))

            list.add(MeteorShower(StringIds.meteor_ori, "ORI", "Orionids",
                "Aug 25", "Oct 22", "Nov 19", "06:24:00", "+15:5:00", 67.1,
                2.5, 20.0))

            list.add(MeteorShower(StringIds.meteor_dra, "DRA", "October Draconids",
                "Oct 6", "Oct 8", "Oct 10", "17:30:00", "+54:0:00", 20.0,
                2.0, 10.0))

            list.add(MeteorShower(StringIds.meteor_leo, "LEO", "Leonids",
                "Nov 06", "Nov 18", "Nov 30", "10:16:00", "+21:6:00", 70.6,
                2.5, 15.0))

            list.add(MeteorShower(StringIds.meteor_urs, "URS", "Ursids",
                "Dec 17", "Dec 22", "Dec 24", "14:30:00", "+74:8:00", 32.6,
                3.0, 10.0))

            list.add(MeteorShower(StringIds.meteor_gum, "GUM", "Gamma Ursae Minorids",
                "Jan 10", "Jan 20", "Jan 22", "15:11:59", "67:0:00", 31.0,
                2.0, 3.0))

            list.add(MeteorShower(StringIds.meteor_ace, "ACE", "Alpha Centaurids",
                "Jan 28", "Feb 08", "Feb 21", "14:00:00", "-59:0:00", 56.0,
                2.0, 6.0))

            list.add(MeteorShower(StringIds.meteor_gno, "GNO", "Gamma Normids",
                "Feb 25", "Mar 14", "Mar 28", "15:54:00", "-50:0:00", 56.0,
                2.0, 6.0))

            list.add(MeteorShower(StringIds.meteor_ely, "ELY", "Eta Lyrids",
                "May 07", "May 10", "May 14", "19:24:00", "+43:2:00", 43.4,
                3.0, 3.0))

            list.add(MeteorShower(StringIds.meteor_tah, "TAH", "Tau Herculids",
                "May 19", "May 31", "Jun 14", "13:56:00", "+28:0:00", 16.0,
                2.2, 2.0))

            list.add(MeteorShower(StringIds.meteor_cap, "CAP", "Alpha Capricornids",
                "Jul 16", "Jul 30", "Aug 10", "20:20:00", "-10:2:00", 24.9,
                2.5, 5.0))

            list.add(MeteorShower(StringIds.meteor_kcg, "KCG", "Kappa Cygnids",
                "Aug 06", "Aug 18", "Aug 31", "18:30:00", "+58:0:00", 22.7,
                3.0, 3.0))

            list.add(MeteorShower(StringIds.meteor_aur, "AUR", "Aurigids",
                "Aug 29", "Sep 01", "Sep 04", "06:02:00", "+39:3:00", 66.7,
                2.6, 6.0))

            list.add(MeteorShower(StringIds.meteor_spe, "SPE", "September Epsilon Perseids",
                "Sep 01", "Sep 09", "Sep 28", "03:12:00", "+40:5:00", 65.9,
                2.9, 5.0))

            list.add(MeteorShower(StringIds.meteor_sta, "STA", "Southern Taurids",
                "Sep 07", "Oct 10", "Nov 19", "02:06:00", "+08:7:00", 28.9,
                2.3, 5.0))

            list.add(MeteorShower(StringIds.meteor_ege, "EGE", "Epsilon Geminids",
                "Sep 29", "Oct 22", "Nov 03", "06:58:00", "+27:0:00", 70.4,
                3.0, 3.0))

            list.add(MeteorShower(StringIds.meteor_lmi, "LMI", "Leonis Minorids",
                "Oct 19", "Oct 22", "Oct 28", "10:43:00", "+37:0:00", 62.1,
                2.7, 2.0))

            list.add(MeteorShower(StringIds.meteor_nta, "NTA", "Northern Taurids",
                "Oct 26", "Nov 11", "Dec 05", "03:54:00", "+22:5:00", 29.4,
                2.3, 5.0))

            list.add(MeteorShower(StringIds.meteor_noo, "NOO", "November Orionids",
                "Nov 13", "Nov 29", "Dec 21", "06:05:00", "+15:2:00", 44.1,
                2.3, 3.0))

            list.add(MeteorShower(StringIds.meteor_hyd, "HYD", "Sigma Hydrids",
                "Nov 26", "Dec 06", "Dec 21", "08:12:00", "+02:8:00", 61.6,
                3.0, 3.0))

            list.add(MeteorShower(StringIds.meteor_pup, "PUP", "Puppid/Velids",
                "Dec 01", "Dec 07", "Dec 15", "08:12:00", "-45:0:00", 40.0,
                2.9, 10.0))

            list.add(MeteorShower(StringIds.meteor_mon, "MON", "Monocerotids",
                "Nov 27", "Dec 09", "Dec 17", "06:40:00", "+08:1:00", 40.9,
                3.0, 2.0))

            // The third date, Jan 19, is earlier in the calendar than the first, Dec 03, so a
            // month-and-day comparison sees this entry cross the year end; COM below does the same
            // with Dec 23 and Jan 02.
            list.add(MeteorShower(StringIds.meteor_dlm, "DLM", "Dec. Leonis Minorids",
                "Dec 03", "Dec 17", "Jan 19", "10:37:00", "+30:2:00", 64.3,
                3.0, 5.0))

            list.add(MeteorShower(StringIds.meteor_com, "COM", "Coma Berenicids",
                "Dec 23", "Dec 31", "Jan 02", "12:06:00", "+09:0:00", 69.4,
                3.0, 5.0))

            // Stored only after all 29 entries are added.
            showers = list
        }
        // Not null here, because it was set either just above or on an earlier call. The caller
        // gets the stored list itself, so an add or remove by one caller is seen by every later
        // one, and the lock covers only this getter, not such changes.
        return showers!!
    }

    /**
     * Created when the companion is first used; its list is built on its first getShowers call.
     */
    companion object {
        /** The one catalogue the pages and plans share. */
        val repository = MeteorShowerCatalog()
    }
}
