/*
 * Loads the star catalogue from seven CSV raw resources. Each resource is parsed into its own
 * cached batch the first time that batch's getter runs. The object also holds a fixed set of Milky
 * Way image tiles and builds nebula labels. Star rows go from the resource stream through
 * loadStars and parseStars into a CelestialBody list, and batches 0 to 2 then get a name string
 * resource from hipIdToStar. findStar and getAllStars call the batch getters, so they trigger
 * loading as needed, and every filled cache is returned as-is on later calls.
 */
package app.resources4

import astro.CelestialBody
import astro.Nebula
import astro.MilkyWayBounds
import app.util.ResourceLoader
import com.dorvodor.photographertools.common.R.drawable as ImageIds
import com.dorvodor.photographertoolschina.R.raw as StarFiles
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Vector

object CatalogLoader {

    /**
     * Each batch field stays null until its getter first runs. If loading fails it stays null, so
     * the getter throws and the next call tries to load the file again.
     */
    private var starsBatch0: MutableList<CelestialBody>? = null
    private var starsBatch1: MutableList<CelestialBody>? = null
    private var starsBatch2: MutableList<CelestialBody>? = null
    private var starsBatch3: MutableList<CelestialBody>? = null
    private var starsBatch4: MutableList<CelestialBody>? = null
    private var starsBatch5: MutableList<CelestialBody>? = null
    private var starsBatch6: MutableList<CelestialBody>? = null

    /**
     * Holds batches 0, 1 and 2 joined in that order, built once by getAllStars; batches 3 to 6 are
     * not added to it.
     */
    private var allStars: MutableList<CelestialBody>? = null

    /**
     * Filled once by the milkyWayRegions getter and returned on every later access.
     */
    private var cachedMilkyWayRegions: MutableList<MilkyWayBounds>? = null

    // Star name string resources keyed by the star's catalogue number
    private val hipIdToStar = HashMap<Int, Int>()

    /**
     * Runs once when the object is first used, so the map is complete before any batch getter
     * reads it. A star whose group value has no entry here gets name resource 0.
     */
    init {
        hipIdToStar[32263] = StringIds.star_sirius
        hipIdToStar[30365] = StringIds.star_canopus
        hipIdToStar[69451] = StringIds.star_arcturus
        hipIdToStar[71456] = StringIds.star_rigil_kentaurus
        hipIdToStar[90979] = StringIds.star_vega
        hipIdToStar[24549] = StringIds.star_capella
        hipIdToStar[24378] = StringIds.star_rigel
        hipIdToStar[37173] = StringIds.star_procyon
        hipIdToStar[7574] = StringIds.star_achernar
        hipIdToStar[27919] = StringIds.star_betelgeuse
        hipIdToStar[68483] = StringIds.star_hadar
        hipIdToStar[97338] = StringIds.star_altair
        hipIdToStar[60530] = StringIds.star_acrux
        hipIdToStar[21368] = StringIds.star_aldebaran
        hipIdToStar[65269] = StringIds.star_spica
        hipIdToStar[80519] = StringIds.star_antares
        hipIdToStar[37718] = StringIds.star_pollux
        hipIdToStar[113008] = StringIds.star_fomalhaut
        hipIdToStar[62239] = StringIds.star_becrux
        hipIdToStar[101767] = StringIds.star_deneb
        hipIdToStar[49528] = StringIds.star_regulus
        hipIdToStar[33492] = StringIds.star_adhara
        hipIdToStar[36744] = StringIds.star_castor
        hipIdToStar[60893] = StringIds.star_gacrux
        hipIdToStar[85665] = StringIds.star_shaula
        hipIdToStar[25273] = StringIds.star_bellatrix
        hipIdToStar[25364] = StringIds.star_alnath
        hipIdToStar[45106] = StringIds.star_miaplacidus
        hipIdToStar[26246] = StringIds.star_alnilam
        hipIdToStar[108922] = StringIds.star_alnair
        hipIdToStar[26662] = StringIds.star_alnitak
        hipIdToStar[62757] = StringIds.star_alioth
        hipIdToStar[15824] = StringIds.star_mirphak
        hipIdToStar[89906] = StringIds.star_kaus_australis
        hipIdToStar[53905] = StringIds.star_dubhe
        hipIdToStar[34354] = StringIds.star_wezen
        hipIdToStar[67088] = StringIds.star_alkaid
        hipIdToStar[40921] = StringIds.star_avior
        hipIdToStar[85965] = StringIds.star_sargas
        hipIdToStar[28288] = StringIds.star_menkalinan
        hipIdToStar[82022] = StringIds.star_atria
        hipIdToStar[31601] = StringIds.star_alhena
        hipIdToStar[100425] = StringIds.star_peacock
        hipIdToStar[11734] = StringIds.star_polaris
        hipIdToStar[30251] = StringIds.star_mirzam
        hipIdToStar[46259] = StringIds.star_alphard
        hipIdToStar[9861] = StringIds.star_hamal
        hipIdToStar[50440] = StringIds.star_algieba
        hipIdToStar[3413] = StringIds.star_diphda
        hipIdToStar[92564] = StringIds.star_nunki
        hipIdToStar[68714] = StringIds.star_menkent
        hipIdToStar[676] = StringIds.star_alpheratz
        hipIdToStar[5436] = StringIds.star_mirach
        hipIdToStar[27298] = StringIds.star_saiph
        hipIdToStar[72380] = StringIds.star_kochab
        hipIdToStar[85769] = StringIds.star_rasalhague
        hipIdToStar[14540] = StringIds.star_algol
        hipIdToStar[9618] = StringIds.star_almaak
        hipIdToStar[57459] = StringIds.star_denebola
        hipIdToStar[4417] = StringIds.star_cih
        hipIdToStar[39318] = StringIds.star_naos
        hipIdToStar[45425] = StringIds.star_tureis
        hipIdToStar[76035] = StringIds.star_alphekka
        hipIdToStar[65173] = StringIds.star_mizar
        hipIdToStar[100128] = StringIds.star_sadr
        hipIdToStar[3172] = StringIds.star_shedir
        hipIdToStar[87561] = StringIds.star_etamin
        hipIdToStar[25865] = StringIds.star_mintaka
        hipIdToStar[744] = StringIds.star_caph
        hipIdToStar[78165] = StringIds.star_dschubba
        hipIdToStar[53754] = StringIds.star_merak
        hipIdToStar[71879] = StringIds.star_izar
        hipIdToStar[106972] = StringIds.star_enif
        hipIdToStar[2076] = StringIds.star_ankaa
        hipIdToStar[57828] = StringIds.star_phad
        hipIdToStar[113521] = StringIds.star_scheat
        hipIdToStar[35806] = StringIds.star_aludra
        hipIdToStar[104861] = StringIds.star_alderamin
        hipIdToStar[102157] = StringIds.star_gienah
        hipIdToStar[113603] = StringIds.star_markab
        hipIdToStar[14100] = StringIds.star_menkar
        hipIdToStar[54712] = StringIds.star_zosma
        hipIdToStar[78580] = StringIds.star_graffias
        hipIdToStar[25920] = StringIds.star_arneb
        hipIdToStar[59621] = StringIds.star_gienah_ghurab
        hipIdToStar[74556] = StringIds.star_zubeneschemali
        hipIdToStar[76835] = StringIds.star_unukalhai
        hipIdToStar[8884] = StringIds.star_sheratan
        hipIdToStar[26569] = StringIds.star_phakt
        hipIdToStar[61166] = StringIds.star_kraz
        hipIdToStar[6672] = StringIds.star_ruchbah
        hipIdToStar[67711] = StringIds.star_mufrid
        hipIdToStar[22961] = StringIds.star_hassaleh
        hipIdToStar[89653] = StringIds.star_kaus_meridionalis
        hipIdToStar[96970] = StringIds.star_tarazed
        hipIdToStar[61748] = StringIds.star_porrima
        hipIdToStar[26176] = StringIds.star_hatsya
        hipIdToStar[72396] = StringIds.star_zubenelgenubi
        hipIdToStar[86475] = StringIds.star_cebalrai
        hipIdToStar[23820] = StringIds.star_cursa
        hipIdToStar[80571] = StringIds.star_kornephoros
        hipIdToStar[84086] = StringIds.star_rasalgethi
        hipIdToStar[85410] = StringIds.star_rastaban
        hipIdToStar[25542] = StringIds.star_nihal
        hipIdToStar[90217] = StringIds.star_kaus_borealis
        hipIdToStar[1065] = StringIds.star_algenib
        hipIdToStar[17661] = StringIds.star_alcyone
        hipIdToStar[63405] = StringIds.star_vindemiatrix
        hipIdToStar[13813] = StringIds.star_acamar
        hipIdToStar[93846] = StringIds.star_albaldah
        hipIdToStar[36087] = StringIds.star_gomeisa
        hipIdToStar[62925] = StringIds.star_cor_caroli
        hipIdToStar[105936] = StringIds.star_sadalsuud
        hipIdToStar[111804] = StringIds.star_matar
        hipIdToStar[60776] = StringIds.star_algorab
        hipIdToStar[108728] = StringIds.star_sadalmelik
        hipIdToStar[18497] = StringIds.star_zaurak
        hipIdToStar[47772] = StringIds.star_ras_elased_australis
        hipIdToStar[88361] = StringIds.star_nash
        hipIdToStar[104046] = StringIds.star_polaris_australis
    }

    /**
     * Throws a NullPointerException when the list is null; the batch getters never pass null,
     * because they throw first when loading fails. The id is the star's HIP number (the hip column,
     * subIndex), as the constellation figures give their stars.
     */
    private fun findById(list: List<CelestialBody>?, id: Int): CelestialBody? {
        // Scans linearly and returns the first star whose subIndex matches, or null when none
        // does; an empty list also gives null.
        for (star in list!!) {
            if (star.subIndex == id)
                return star
        }
        return null
    }

    /** Joins the NGC, C, Mel, IC and Cr numbers that are set, separated by ", ". */
    private fun buildDesignations(nebula: Nebula): String {
        // Each part is its prefix joined to its value with no space, so ngc "224" gives "NGC224";
        // null and blank values are left out.
        val buf = StringBuilder()
        if (nebula.ngc != null && !nebula.ngc!!.isBlank()) {
            buf.append("NGC")
            buf.append(nebula.ngc)
        }
        if (nebula.caldwell != null && !nebula.caldwell!!.isBlank()) {
            // A separator is added only when the text so far ends in a digit. With ngc "224" and
            // ic "1613" the result is "NGC224, IC1613", and the first part present gets no
            // separator because the buffer is still empty.
            if (buf.length > 0 && Character.isDigit(buf[buf.length - 1]))
                buf.append(", ")
            buf.append("C")
            buf.append(nebula.caldwell)
        }
        if (nebula.melotte != null && !nebula.melotte!!.isBlank()) {
            if (buf.length > 0 && Character.isDigit(buf[buf.length - 1]))
                buf.append(", ")
            buf.append("Mel")
            buf.append(nebula.melotte)
        }
        if (nebula.ic != null && !nebula.ic!!.isBlank()) {
            if (buf.length > 0 && Character.isDigit(buf[buf.length - 1]))
                buf.append(", ")
            buf.append("IC")
            buf.append(nebula.ic)
        }
        if (nebula.collinder != null && !nebula.collinder!!.isBlank()) {
            if (buf.length > 0 && Character.isDigit(buf[buf.length - 1]))
                buf.append(", ")
            buf.append("Cr")
            buf.append(nebula.collinder)
        }
        // Returns an empty string when none of the five numbers is set.
        return buf.toString()
    }

    private fun loadStars(ctx: ResourceLoader, resId: Int): MutableList<CelestialBody>? {
        return try {
            // An IOException thrown here is printed and turned into null, which makes the calling
            // batch getter throw.
            readStars(ctx, ctx.openResource(resId))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun readStars(ctx: ResourceLoader, stream: InputStream?): MutableList<CelestialBody>? {
        return parseStars(ctx, stream)
    }

    /** Reads star rows from CSV; the first line is a header and rows with fewer than 14 columns are skipped. */
    private fun parseStars(ctx: ResourceLoader, stream: InputStream?): MutableList<CelestialBody>? {
        try {
            // Decodes the stream as UTF-8.
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            val stars: MutableList<CelestialBody> = Vector()
            // Skips the header line; an empty stream leaves nothing more to read, so an empty list
            // is returned.
            reader.readLine()
            while (true) {
                val line = reader.readLine() ?: break
                // dropLastWhile removes trailing empty fields, so a row whose last columns are
                // empty can fall under 14 parts and be skipped. For example, a 14-column row with
                // an empty column 13 splits into 13 parts.
                val parts = line.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                if (parts.size >= 14) {
                    try {
                        // Only columns 0, 1, 6, 7, 8, 9, 10 and 13 are read. An empty numeric
                        // column becomes 0 or 0.0, while column 6 is passed as text even when
                        // empty.
                        val star = CelestialBody(
                            if (parts[0].isEmpty()) 0 else parts[0].toInt(),
                            if (parts[1].isEmpty()) 0 else parts[1].toInt(),
                            parts[6],
                            if (parts[7].isEmpty()) 0.0 else parts[7].toDouble(),
                            if (parts[8].isEmpty()) 0.0 else parts[8].toDouble(),
                            if (parts[9].isEmpty()) 0.0 else parts[9].toDouble(),
                            if (parts[10].isEmpty()) 0.0 else parts[10].toDouble(),
                            if (parts[13].isEmpty()) 0.0 else parts[13].toDouble())
                        stars.add(star)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            stream?.close()
            reader.close()
            // The list is returned even when no row passed the checks.
            return stars
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    val milkyWayRegions: List<MilkyWayBounds>
        /** Milky Way image tiles with their centre and corner coordinates, built on first use. */
        get() {
            // Later calls return the same cached list without rebuilding it.
            cachedMilkyWayRegions?.let { return it }

            cachedMilkyWayRegions = ArrayList()

            // Each tile takes an id, an image resource, a centre pair and four corner pairs. The
            // corners are ordered (low, high), (low, low), (high, low), (high, high) in first and
            // second coordinate. Tile 21 is centred at (162, 0) with corners spanning 144 to 180
            // and -18 to 18, so its centre is the midpoint of its box.
            cachedMilkyWayRegions!!.add(MilkyWayBounds(21, ImageIds.mw_21, 162.0, 0.0,
                doubleArrayOf(144.0, 18.0, 144.0, -18.0, 180.0, -18.0, 180.0, 18.0)))

            // Tiles 21 to 30 form one band from -18 to 18 in the second coordinate, each 36 wide
            // in the first. Their centres step down by 36 from 162 to -162, so together they cover
            // -180 to 180 without gaps.
            cachedMilkyWayRegions!!.add(MilkyWayBounds(22, ImageIds.mw_22, 126.0, 0.0,
                doubleArrayOf(108.0, 18.0, 108.0, -18.0, 144.0, -18.0, 144.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(23, ImageIds.mw_23, 90.0, 0.0,
                doubleArrayOf(72.0, 18.0, 72.0, -18.0, 108.0, -18.0, 108.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(24, ImageIds.mw_24, 54.0, 0.0,
                doubleArrayOf(36.0, 18.0, 36.0, -18.0, 72.0, -18.0, 72.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(25, ImageIds.mw_25, 18.0, 0.0,
                doubleArrayOf(0.0, 18.0, 0.0, -18.0, 36.0, -18.0, 36.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(26, ImageIds.mw_26, -18.0, 0.0,
                doubleArrayOf(-36.0, 18.0, -36.0, -18.0, 0.0, -18.0, 0.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(27, ImageIds.mw_27, -54.0, 0.0,
                doubleArrayOf(-72.0, 18.0, -72.0, -18.0, -36.0, -18.0, -36.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(28, ImageIds.mw_28, -90.0, 0.0,
                doubleArrayOf(-108.0, 18.0, -108.0, -18.0, -72.0, -18.0, -72.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(29, ImageIds.mw_29, -126.0, 0.0,
                doubleArrayOf(-144.0, 18.0, -144.0, -18.0, -108.0, -18.0, -108.0, 18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(30, ImageIds.mw_30, -162.0, 0.0,
                doubleArrayOf(-180.0, 18.0, -180.0, -18.0, -144.0, -18.0, -144.0, 18.0)))

            // Tiles 37 and 38 sit below the band, centred at -36 and spanning -54 to -18. They use
            // the same first-coordinate ranges as tiles 27 and 28.
            cachedMilkyWayRegions!!.add(MilkyWayBounds(37, ImageIds.mw_37, -54.0, -36.0,
                doubleArrayOf(-72.0, -18.0, -72.0, -54.0, -36.0, -54.0, -36.0, -18.0)))

            cachedMilkyWayRegions!!.add(MilkyWayBounds(38, ImageIds.mw_38, -90.0, -36.0,
                doubleArrayOf(-108.0, -18.0, -108.0, -54.0, -72.0, -54.0, -72.0, -18.0)))

            return cachedMilkyWayRegions!!
        }

    /** Label: symbol and name, followed by the catalogue designations in parentheses if there are any. */
    fun formatNebulaLabel(context: ResourceLoader, nebula: Nebula): String {
        val buf = buildDesignations(nebula)
        // Trimming only decides whether to show the parentheses; the untrimmed text goes inside
        // them, giving for example " (NGC224)".
        val designations = if (buf.trim { it <= ' ' }.length > 0) " ($buf)" else ""
        // The nebula's index is used as the string resource id of its name.
        val name = context.getString(nebula.index)
        val symbol = if (nebula.symbol.isEmpty()) "" else nebula.symbol
        // Symbol and name are joined with no separator between them, and an empty name adds
        // nothing.
        return symbol + (if (name.length != 0) name else "") + designations
    }

    /** Looks up a star by HIP number across all star batches. */
    fun findStar(ctx: ResourceLoader, index: Int): CelestialBody? {

        // Batches are searched in order 0 to 6 and the first match wins, so a duplicated id
        // resolves to the lower batch. Each getter loads its file on first use, so an id found
        // late or not at all loads all seven files. A batch that fails to load throws before later
        // batches are searched.
        var star: CelestialBody? = findById(getStarsBatch0(ctx), index)
        if (star != null)
            return star

        star = findById(getStarsBatch1(ctx), index)
        if (star != null)
            return star

        star = findById(getStarsBatch2(ctx), index)
        if (star != null)
            return star

        star = findById(getStarsBatch3(ctx), index)
        if (star != null)
            return star

        star = findById(getStarsBatch4(ctx), index)
        if (star != null)
            return star

        star = findById(getStarsBatch5(ctx), index)
        if (star != null)
            return star

        star = findById(getStarsBatch6(ctx), index)
        return star

    }

    fun getAllStars(ctx: ResourceLoader): List<CelestialBody> {

        // The list is built only on the first call.
        allStars?.let { return it }

        allStars = Vector()
        // Each batch getter loads its file if needed before its stars are appended.
        allStars!!.addAll(getStarsBatch0(ctx))
        allStars!!.addAll(getStarsBatch1(ctx))
        allStars!!.addAll(getStarsBatch2(ctx))

        return allStars!!
    }

    fun getStarsBatch0(ctx: ResourceLoader): List<CelestialBody> {

        if(starsBatch0 == null) {
            // loadStars returns null on an IOException; the forEach is then skipped and the !!
            // below throws.
            starsBatch0 = loadStars(ctx,StarFiles.stars_0)
            // Sets each star's index to the name resource looked up by its group value, or to 0
            // when the map has no entry.
            starsBatch0?.forEach{ it.index = hipIdToStar[it.group]?: 0 }
        }
        return starsBatch0!!
    }

    fun getStarsBatch1(ctx: ResourceLoader): List<CelestialBody> {

        if(starsBatch1 == null) {
            starsBatch1 = loadStars(ctx,StarFiles.stars_1)
            starsBatch1?.forEach{ it.index = hipIdToStar[it.group]?: 0 }
        }
        return starsBatch1!!
    }

    fun getStarsBatch2(ctx: ResourceLoader): List<CelestialBody> {

        if(starsBatch2 == null) {
            starsBatch2 = loadStars(ctx,StarFiles.stars_2)
            starsBatch2?.forEach{ it.index = hipIdToStar[it.group]?: 0 }
        }
        return starsBatch2!!
    }

    fun getStarsBatch3(ctx: ResourceLoader): List<CelestialBody> {

        if(starsBatch3 == null) {
            // Batches 3 to 6 skip the name lookup that batches 0 to 2 apply.
            starsBatch3 = loadStars(ctx,StarFiles.stars_3)
        }
        return starsBatch3!!
    }

    fun getStarsBatch4(ctx: ResourceLoader): List<CelestialBody> {

        if(starsBatch4 == null) {
            starsBatch4 = loadStars(ctx,StarFiles.stars_4)
        }
        return starsBatch4!!
    }

    fun getStarsBatch5(ctx: ResourceLoader): List<CelestialBody> {

        if(starsBatch5 == null) {
            starsBatch5 = loadStars(ctx,StarFiles.stars_5)
        }
        return starsBatch5!!
    }

    fun getStarsBatch6(ctx: ResourceLoader): List<CelestialBody> {

        if(starsBatch6 == null) {
            starsBatch6 = loadStars(ctx,StarFiles.stars_6)
        }
        return starsBatch6!!
    }

}
