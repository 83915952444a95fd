/*
 * Builds and drives a dark-sky panel whose contents all come from MineZoModel state. attach
 * inflates the layout and wires the layer label and the value text; afterwards updateView repaints
 * the layer name, the value in the chosen metric, and a row of up to fifteen color swatches.
 * Tapping the layer label opens a chooser. The choice sets MineZoModel.datasetName, then either
 * queues LPA downloads or toggles the layer and refreshes the map. Tapping the value or a swatch
 * opens a table of metrics, and picking a row there sets MineZoModel.metric. attach must run
 * before updateView or any click handler, because activity is lateinit.
 */
package app.ephemeris

import android.app.AlertDialog
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import app.common.DialogUtils
import app.common.ResourceHelper
import app.scale.ColorScale
import app.scale.MineZoScale
import app.scale.MineZoTiles
import app.minezo.MineZoUtils
import app.util.StringFormatter

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R.anim as AnimationResources
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.drawable as DrawableRes
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

import java.io.File

/**
 * The dark-sky panel: selects the light-pollution layer (WA / LPA / VIIRS)
 * via [MineZoModel], downloads LPA layers on demand, and shows the
 * Bortle class / metric values alongside the color scale.
 */
class DarkSkyPanel {

    /**
     * Assigned only in attach; any handler or updateView reaching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /** The inflated dark-sky view. */
    var rootView: View? = null
        /**
         * Written only by attach; while it is null, updateView returns without doing anything.
         */
        private set

    /** Asks which dark-sky layer (WA / LPA / VIIRS) to display. */
    private fun pickSkyLayer() {
        // Each label takes the first name in MineZoTiles.layerNames that starts with the prefix,
        // ignoring case, and strips that prefix. The stripped text is formatted into a string
        // resource; for example, "WA_X" becomes "X" because substring(3) drops the three-character
        // "WA_". first throws NoSuchElementException when no name matches.
        val atlas = activity.getString(StringResourceIds.dark_sky_layer_wa)
        val aaaAtlas = MineZoTiles.layerNames
            .first { it.startsWith("WA_", ignoreCase = true) }
            .substring(3).let {
                StringFormatter.format(atlas, it)
            }
        val lpd = activity.getString(StringResourceIds.dark_sky_layer_lpa)
        // Same pattern with the four-character "LPA_" prefix, hence substring(4).
        val lpdAtlas = MineZoTiles.layerNames
            .first { it.startsWith("LPA_", ignoreCase = true) }
            .substring(4).let {
                StringFormatter.format(lpd, it)
            }
        val viirs = activity.getString(StringResourceIds.dark_sky_layer_viirs)
        // Same pattern with the six-character "VIIRS_" prefix, hence substring(6).
        val viirsAtlas = MineZoTiles.layerNames
            .first { it.startsWith("VIIRS_", ignoreCase = true) }
            .substring(6).let {
                StringFormatter.format(viirs, it)
            }
        // The order is fixed as WA, LPA, VIIRS. selectLayer uses the tapped position directly as
        // an index into MineZoTiles.latestLayerNames, so the two orders have to agree.
        val items = arrayOf(aaaAtlas, lpdAtlas, viirsAtlas)
        // The item callback forwards the tapped index to selectLayer; the negative button only
        // closes the chooser.
        DialogUtils.showItemsWithNegative(
            activity, items,
            StringResourceIds.title_choose_dark_sky_layer,
            { index -> selectLayer(this, index) },
            StringResourceIds.action_cancel,
        )
    }

    /** Switches to the layer picked in the menu and triggers any needed download. */
    private fun selectLayer(controller: DarkSkyPanel, index: Int?) {
        val activity = controller.activity
        // The whole switch runs inside activity.runInBatch; return@runInBatch below leaves only
        // this lambda, not the batch call.
        activity.runInBatch {
            // A null index throws here before anything else changes.
            MineZoModel.datasetName = MineZoTiles.latestLayerNames[index!!]
            // The check uses the resolved dataset name rather than datasetName itself; a null
            // result counts as not LPA.
            if ((MineZoModel.resolveDataset()?.startsWith("LPA", ignoreCase = true) == true)) {
                // When LPA layer is selected and not downloaded, download them
                val layerDir = MineZoUtils.helper.getDarkSkyDir(MainActivity.instance)
                val lpaLayers = MineZoTiles.layerNames.filter {
                    it.startsWith("LPA", ignoreCase = true)
                }
                // Each file path is layerDir concatenated with the layer name, with no separator
                // added here. A download is queued only when at least one LPA layer file is
                // absent.
                if (lpaLayers.isNotEmpty() && lpaLayers.any { !File(layerDir + it).exists() }) {
                    // Names are lowercased before queueing. The return that follows skips the
                    // toggle and the map refresh for this pick.
                    MineZoUtils.helper.queueLpaDownload(activity, lpaLayers.map { it.lowercase() })
                    return@runInBatch
                }
            }

            // Reached for non-LPA layers, or when every LPA file already exists: the layer is
            // toggled and the map is redrawn.
            activity.toggleDarkSkyLayer()
            MainActivity.instance.modeController!!.refreshMap(true)
        }
    }

    /** Wires the click on a scale swatch so it opens the legend dialog. */
    private fun bindItemClick(view: View, index: Int) {
        // updateView calls this on every refresh, and each call replaces the swatch's previous
        // listener.
        view.setOnClickListener { v -> onItemClicked(v, index) }
    }

    /** Shows the legend dialog for the swatch that was clicked. */
    private fun onItemClicked(view: View, index: Int) {
        // The swatch position is treated as a legend index, with current=false so the ranges for
        // that color are shown.
        showDescriptionDialog(index, false)
    }

    /** Maps a zero-based legend index (0..8) to its Bortle icon drawable, or -1. */
    private fun bortleIconRes(index: Int): Int = when (index) {
        // Zero-based: index 0 gives the Bortle 1 icon and index 8 the Bortle 9 icon; any other
        // index yields -1.
        0 -> DrawableRes.stellarium_bortle_1
        1 -> DrawableRes.stellarium_bortle_2
        2 -> DrawableRes.stellarium_bortle_3
        3 -> DrawableRes.stellarium_bortle_4
        4 -> DrawableRes.stellarium_bortle_5
        5 -> DrawableRes.stellarium_bortle_6
        6 -> DrawableRes.stellarium_bortle_7
        7 -> DrawableRes.stellarium_bortle_8
        8 -> DrawableRes.stellarium_bortle_9
        else -> -1
    }

    /**
     * Handler for the layer label; the clicked view is not used.
     */
    private fun onDarkSkyClicked(view: View) {
        pickSkyLayer()
    }

    private fun onValueClicked(view: View) {
        // With current=true the index argument goes unused; the rows come from bortleIndex and the
        // other model values instead.
        showDescriptionDialog(MineZoModel.bortleClass, true)
    }

    /**
     * Shows the dark-sky description dialog.  When [current] is true the values at
     * the current location are shown; otherwise those for the color at [index].
     */
    private fun showDescriptionDialog(index: Int, current: Boolean) {
        // For VIIRS layers only a help message is shown, and no table is built.
        if (MineZoModel.resolveDataset()?.startsWith("VIIRS", ignoreCase = true) == true) {
            DialogUtils.showMessageWithPositiveIfVisible(
                activity,
                StringResourceIds.title_choose_dark_sky_layer,
                StringResourceIds.help_viirs,
                StringResourceIds.action_close,
            )
            return
        }
        // With no Bortle class at the location, downloads for every LPA layer are queued without
        // checking which files exist, and no dialog opens.
        if (current && MineZoModel.bortleIndex == -1) {
            // Without a Bortle class at the current location, some LPA layers are probably not downloaded
            val lpaLayers = MineZoTiles.layerNames.filter {
                it.startsWith("LPA", ignoreCase = true)
            }
            MineZoUtils.helper.queueLpaDownload(activity, lpaLayers.map { it.lowercase() })
            return
        }

        // The title depends on whether the table describes the location or a swatch color.
        val prompt = if (current)
            StringResourceIds.title_sky_condition_at_location
        else
            StringResourceIds.title_sky_condition_for_color
        // descriptions is indexed by Bortle index. The number of entries in units fixes the row
        // count, and rows past index 4 get a null description.
        val descriptions = activity.resources.getStringArray(ArrayResources.sky_brightness_classes)
        val units = activity.resources.getStringArray(ArrayResources.sky_brightness_units)
        val isLpaLayer = MineZoModel.resolveDataset()?.startsWith("LPA", ignoreCase = true) == true
        // At the location there is one bin, bortleIndex. For a swatch, colorIndicesFor may return
        // null, which leaves the first row empty and drops the trailing description row.
        val bins: IntArray? = if (current)
            intArrayOf(MineZoModel.bortleIndex)
        else
            MineZoScale.colorIndicesFor(index)
        val data = ArrayList<Map<String, String?>>()
        for (i in units.indices) {
            val item = HashMap<String, String?>()
            item["value"] = units[i]
            val description: String?
            if (current) {
                description = when (i) {
                    0 -> descriptions[MineZoModel.bortleIndex]
                    // Each location row formats one model value; row 4 scales skyBrightness by
                    // 1000 before formatting, the same as updateView does.
                    1 -> "${StringUtils.formatTwoDecimals(MineZoModel.magnitudeValue)}${activity.getString(StringResourceIds.unit_mag_arcsec2)}"
                    2 -> StringUtils.formatTwoDecimals(MineZoModel.naturalFactor).toString()
                    3 -> StringUtils.formatOneDecimal(MineZoModel.limitingMagnitude).toString()
                    4 -> "${StringUtils.formatTwoDecimals(MineZoModel.skyBrightness * 1000)}${activity.resources.getString(StringResourceIds.unit_artificial_brightness)}"
                    else -> null
                }
                item["description"] = description
            } else {
                description = when(i) {
                    // Joins the class descriptions of all bins with the comma separator; bins [2,
                    // 3] give descriptions[2] followed by the separator and descriptions[3].
                    0 -> {
                        val sb = StringBuilder()
                        bins?.let {
                            for (j in bins.indices) {
                                sb.append(descriptions[bins[j]])
                                if (j != bins.size - 1) {
                                    sb.append(activity.resources.getString(StringResourceIds.separator_comma))
                                }
                            }
                        }
                        sb.toString()
                    }
                    1 -> {
                        // By Kotlin precedence, the mag/arcsec² unit is appended only in the
                        // non-LPA branch; the LPA range is used exactly as formatted.
                        if (isLpaLayer) MineZoScale.formatStandardRange(index) else MineZoScale.formatRadianceRange(index) + activity.getString(StringResourceIds.unit_mag_arcsec2)
                    }
                    2 -> MineZoScale.formatLimitRange(index)
                    3 -> MineZoScale.formatSkyRange(index)
                    4 -> MineZoScale.formatRadiance(index) + activity.resources.getString(StringResourceIds.unit_artificial_brightness)
                    else -> null
                }
                item["description"] = description
            }
            data.add(item)
        }
        // The extra row uses the last bin. The Bortle text is formatted with "\n•" as its argument
        // and then trimmed.
        if (bins != null && bins.isNotEmpty()) {
            val descItem = HashMap<String, String>()
            descItem["value"] = activity.resources.getString(StringResourceIds.text_bortle_description)
            val bds = activity.resources.getStringArray(ArrayResources.sky_brightness_bortle_description)[bins[bins.size - 1]]
            descItem["description"] = StringFormatter.format(bds, "\n•").trim()
            data.add(descItem)
        }
        // SimpleAdapter copies each map's "value" and "description" keys into the two text views
        // of the row layout.
        val adapter = SimpleAdapter(
            activity, data, LayoutRes.row_two_lines_left,
            arrayOf("value", "description"),
            intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description)
        )

        val builder = AlertDialog.Builder(activity)
        // Inflated with no parent because AlertDialog.Builder.setView attaches the view itself.
        val view = activity.layoutInflater.inflate(LayoutRes.dark_sky_description, null)
        val listView = view.findViewById<ListView>(ViewIdConstants.list)
        listView.adapter = adapter
        if (bins != null && bins.isNotEmpty()) {
            val previewImage = view.findViewById<ImageView>(ViewIdConstants.preview)
            // The icon comes from the last bin, the same one that supplies the description row.
            previewImage.setImageResource(bortleIconRes(bins[bins.size - 1]))
        }
        builder.setView(view)
        builder.setTitle(prompt)
        // The empty listener exists only so the button closes the dialog.
        builder.setNegativeButton(StringResourceIds.action_close) { dialog, which -> }
        val dialog = builder.create()

        // The dialog is created before the listener is set, so the listener can dismiss it.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> onDescriptionItemClicked(this, dialog, parent, view, position, id) }
        dialog.show()
    }

    private fun onDescriptionItemClicked(
        controller: DarkSkyPanel?,
        dialog: AlertDialog,
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        activity.runInBatch {
            // The tapped row position becomes the metric choice. The table rows therefore follow
            // the order of the SkyMetric entries.
            chooseSkyClass(position)
        }
        dialog.dismiss()
    }

    /** Selects the dark-sky metric matching [index]. */
    private fun chooseSkyClass(index: Int) {
        // Position 1 selects entries[1]. A position outside the enum's range, such as the trailing
        // Bortle description row, falls back to BortleScale.
        MineZoModel.metric = if (index in MineZoModel.SkyMetric.entries.indices)
            MineZoModel.SkyMetric.entries[index]
        else
            MineZoModel.SkyMetric.BortleScale
        // The map is redrawn so it reflects the new metric.
        MainActivity.instance.modeController!!.refreshMap(true)
    }

    // ---------------------------------------------------------------- lifecycle

    /** Inflates the dark-sky view. */
    fun attach(activity: MainActivity?) {
        // A null activity throws NullPointerException here, and attach then leaves rootView unset.
        this.activity = activity!!
        // Inflated without a parent; the caller is expected to place rootView.
        rootView = activity.layoutInflater.inflate(LayoutRes.ephemeris_dark_sky, null)
        rootView?.let { root ->
            root.findViewById<View>(ViewIdConstants.dark_sky).setOnClickListener { view -> onDarkSkyClicked(view) }
            root.findViewById<View>(ViewIdConstants.text_value).setOnClickListener { view -> onValueClicked(view) }
        }
    }
    /** Refreshes the dark-sky values, color text and legend highlight. */
    fun updateView() {
        // Does nothing before attach.
        val root = rootView ?: return

        // Dark sky layer
        val darkSkyLayer= root.findViewById<View>(ViewIdConstants.dark_sky)
        (darkSkyLayer as? TextView)?.let {
            // A resolved dataset that is null or absent from layerNames is reset to the first
            // layer name, which throws if layerNames is empty. The label then shows the name with
            // underscores turned into spaces, so "LPA_X" becomes "LPA X".
            if (MineZoModel.resolveDataset() == null ||
                MineZoTiles.layerNames.contains(MineZoModel.resolveDataset()).not()) {
                    MineZoModel.datasetName = MineZoTiles.layerNames[0]
            }
            it.text = MineZoModel.resolveDataset()!!.replace("_", " ")
        }

        // Dark sky value
        val units = activity.resources.getStringArray(ArrayResources.sky_brightness_units_abbrev)
        // The abbreviation is selected by the metric's ordinal, so the abbreviation array must
        // follow SkyMetric order.
        val curColor = units[MineZoModel.metric.ordinal]

        // Color scale palette for the current layer
        val density = activity.resources.displayMetrics.density
        val valueView = root.findViewById<View>(ViewIdConstants.text_value)
        // Palette by name prefix, ignoring case: wa uses colorPalette, lpa uses colorPaletteAlt,
        // and anything else uses the ColorScale colors. The palette size caps how many swatches
        // are shown.
        val palette = when {
            MineZoModel.resolveDataset()!!.startsWith("wa", ignoreCase = true) -> MineZoScale.colorPalette
            MineZoModel.resolveDataset()!!.startsWith("lpa", ignoreCase = true) -> MineZoScale.colorPaletteAlt
            else -> ColorScale.INSTANCE.colors
        }
        (valueView as? TextView)?.let {
            // While loading, the value reads as updating in the info color and blinks; a null
            // animation simply skips the blink.
            if (MineZoModel.loading) {
                // Data is still loading
                it.text = activity.resources.getString(StringResourceIds.text_updating)

                val color = ResourceHelper.getColor(activity, ColorRes.info)
                it.setTextColor(color)
                val anim = AnimationUtils.loadAnimation(activity, AnimationResources.blink)
                if (anim != null) {
                    it.startAnimation(anim)
                }
            } else {
                // Stops any blink left over from a loading pass.
                it.clearAnimation()
                // There are three outcomes: a valid Bortle index shows the selected metric, a
                // non-NaN bortleValue shows the raw radiance, and anything else shows the error
                // text.
                if (MineZoModel.bortleIndex >= 0) {
                    // Represent dark sky by the selected metric
                    val sb = StringBuilder()

                    // Add metric label
                    sb.append(curColor).append(" ")
                    when(MineZoModel.metric) {
                        MineZoModel.SkyMetric.BortleScale -> {
                            // The Bortle class text is looked up by bortleIndex, the same index
                            // the dialog uses.
                            it.text = sb.append(activity.resources.getStringArray(ArrayResources.sky_brightness_classes)[MineZoModel.bortleIndex]).toString()
                        }
                        MineZoModel.SkyMetric.SkyBrightness -> {
                            it.text = sb.append(StringUtils.formatTwoDecimals(MineZoModel.magnitudeValue))
                                .append(activity.resources.getString(StringResourceIds.unit_mag_arcsec2)).toString()
                        }
                        MineZoModel.SkyMetric.FactorToNaturalSky -> {
                            it.text = sb.append(StringUtils.formatTwoDecimals(MineZoModel.naturalFactor)).toString()
                        }
                        MineZoModel.SkyMetric.LimitingMagnitude -> {
                            it.text = sb.append(StringUtils.formatOneDecimal(MineZoModel.limitingMagnitude)).toString()
                        }
                        MineZoModel.SkyMetric.ArtificialBrightness -> {
                            it.text = sb.append(StringUtils.formatTwoDecimals(MineZoModel.skyBrightness * 1000))
                                .append(activity.resources.getString(StringResourceIds.unit_artificial_brightness)).toString()
                        }
                    }
                    val color = ResourceHelper.getColor(activity, ColorRes.editable_value)
                    it.setTextColor(color)
                }
                else if (MineZoModel.bortleValue.isNaN().not()) {
                    // Represent dark sky by original value
                    val radiance = StringBuilder()
                        .append(activity.resources.getString(StringResourceIds.sky_brightness_units_radiance)).append(" ")
                        .append(StringUtils.formatTwoDecimals(MineZoModel.bortleValue))
                        .append(activity.resources.getString(StringResourceIds.unit_radiance))
                    // Fallback text built from the raw bortleValue plus the radiance unit.
                    it.text = radiance.toString()
                    val color = ResourceHelper.getColor(activity, ColorRes.editable_value)
                    it.setTextColor(color)
                } else {
                    // Display error message
                    val errorMessage = if (MineZoModel.errorMessage != null) MineZoModel.errorMessage else activity.resources.getString(StringResourceIds.text_unknown_value)
                    it.text = errorMessage
                    val color = ResourceHelper.getColor(activity, ColorRes.error_value)
                    it.setTextColor(color)
                }
            }
        }

        // Update color scale
        if (valueView is TextView) {
            // A swatch is marked selected when MineZoModel.bortleClass equals its position. With a
            // nine-color palette, swatches 0 to 8 are shown and 9 to 14 are hidden.
            for (i in mineZoIcons.indices) {
                val iconView = root.findViewById<View>(mineZoIcons[i])
                iconView.isSelected = MineZoModel.bortleClass == i
                if (i < palette.size) {
                    val iv = iconView as ImageView
                    // Each icon is regenerated at 32 dp converted to pixels, so a density of 2.0
                    // gives 64 px, and the selected state is drawn into the bitmap.
                    iv.setImageBitmap(
                        SkyBitmaps.createButtonIcon(activity, (32 * density).toInt(), palette[i], iv.isSelected)
                    )
                    iv.visibility = View.VISIBLE
                    bindItemClick(iconView, i)
                } else {
                    iconView.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Fifteen swatch view ids in display order. Position i pairs with palette[i] and is the
         * legend index passed to the description dialog.
         */
        private val mineZoIcons = intArrayOf(
            ViewIdConstants.light_pollution_01, ViewIdConstants.light_pollution_02,
            ViewIdConstants.light_pollution_03, ViewIdConstants.light_pollution_04,
            ViewIdConstants.light_pollution_05, ViewIdConstants.light_pollution_06,
            ViewIdConstants.light_pollution_07, ViewIdConstants.light_pollution_08,
            ViewIdConstants.light_pollution_09, ViewIdConstants.light_pollution_10,
            ViewIdConstants.light_pollution_11, ViewIdConstants.light_pollution_12,
            ViewIdConstants.light_pollution_13, ViewIdConstants.light_pollution_14,
            ViewIdConstants.light_pollution_15,
        )
    }
}
