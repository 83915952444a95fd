/*
 * Shows weather map overlays as a filterable list in a side panel, and applies the chosen overlay
 * to the map controller from `MainActivity`. Typing in the filter field or tapping a category
 * button rebuilds the list through `buildItems`. That call runs `getOverlayNames`, which narrows
 * the overlays by category and query, and `buildOverlayItems`, which turns them into row maps.
 * Selecting a row sends a `WeatherLayerCommand` and moves the "selected" flag between rows. The
 * altitude slider re-applies the current overlay at a chosen level. Filter, category, overlay,
 * model and altitude live in the companion object, so they outlast any single instance of the
 * activity.
 */
package com.dorvodor.photographertools.common.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import com.dorvodor.photographertools.common.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.velnotra.maps.leaflet.LeafletMapController
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import astro.MapKeys.KeyNames
import adapters.DayAdapter
import com.mikepenz.fastadapter.FastAdapter
import scroll.ResultItem
import weather.WeatherFields
import ui.ClickListeners
import map.WeatherLayerCommand
import java.util.Locale

class WeatherOverlayListActivity : BaseFilterListActivity() {

    /**
     * Label showing the localized name of the altitude at the slider's position.
     */
    private lateinit var textAltitude: TextView
    private lateinit var sliderAltitude: RangeSeekBar
    /**
     * Altitude keys from resources, used by the slider for its range and label text.
     */
    private lateinit var altitudeArray: Array<String>

    override val layoutId: Int
        get() = R.layout.layer_list_recycler

    override fun setupActionBar(actionBar: ActionBar) {
        actionBar.title = intent.getStringExtra("EXTRA_TITLE")
    }

    /**
     * Builds the filter controls once the layout exists: query field, category buttons and
     * altitude slider. It then shows or hides the altitude controls for the overlay currently on
     * the map.
     */
    override fun setupFilterButtons() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val filterView = findViewById<EditText>(R.id.filter_field)

        // The saved query is restored into the field; setting it also
        // fires the watcher and reapplies the filter.
        if (filterQuery != null) {
            filterView.setText(filterQuery)
        }

        filterView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Stores the trimmed text as the shared query and rebuilds the list, so each keystroke
            // re-filters.
            override fun afterTextChanged(s: Editable) {
                setFilterQuery(s.toString().trim())
                refreshList()
            }

        })

        val categoriesArea = findViewById<ViewGroup>(R.id.filter_area_category)
        val categories = resources.getStringArray(R.array.weather_layer_categories)
        for (index in categories.indices) {
            val category = categories[index]
            // Inflating into the area appends the button, so `getChildAt(index)` finds it only if
            // the area starts with no other children.
            inflater.inflate(
                R.layout.filter_button, categoriesArea
            )
            val categoryBtn = categoriesArea.getChildAt(index) as TextView
            categoryBtn.text = resources.getString(WeatherFields.getCategoryStringId(this, category))
            categoryBtn.setOnClickListener(ClickListeners.of {
                refreshList()
            })
        }

        // 初始化 Altitude
        textAltitude = findViewById(R.id.text_altitude)
        sliderAltitude = findViewById(R.id.slider_altitude)
        altitudeArray = resources.getStringArray(R.array.weather_altitudes)
        setupAltitudeSlider()

        val leafletCtl = MainActivity.getMapController()
        val overlay = leafletCtl?.currentLayer()

        if (overlay is WeatherLayerCommand) {
            updateAltitudeVisibility(overlay.layerType())
            if (findViewById<RecyclerView>(R.id.list) != null) {
                MainActivity.getMapController() as LeafletMapController
            }
        }
    }

    /**
     * Marks the category button at the stored index as selected and clears the rest.
     */
    override fun setupExtras() {
        val categoriesArea = findViewById<ViewGroup>(R.id.filter_area_category)
        for (index in 0 until categoriesArea.childCount) {
            val categoryBtn = categoriesArea.getChildAt(index)
            categoryBtn.isSelected = selectedCategory == index
        }
    }

    /**
     * The menu is invalidated so it is rebuilt for the new state of the filter area.
     */
    override fun hideFilterArea() {
        findViewById<View>(R.id.filter_area_category).visibility = View.GONE
        findViewById<View>(R.id.filter_area_model).visibility = View.GONE
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        findViewById<View>(R.id.filter_area_category).visibility = View.VISIBLE
        findViewById<View>(R.id.filter_area_model).visibility = View.VISIBLE
        supportInvalidateOptionsMenu()
    }

    /**
     * Stores the index of the first selected category button. If none is selected,
     * `selectedCategory` stays as it was.
     */
    override fun syncFilterSelection() {
        val categoriesArea = findViewById<ViewGroup>(R.id.filter_area_category)
        for (index in 0 until categoriesArea.childCount) {
            val categoryBtn = categoriesArea.getChildAt(index)
            if (categoryBtn.isSelected) {
                selectedCategory = index
                break
            }
        }
    }

    /**
     * Overlay rows offer no share text.
     */
    override fun getShareText(position: Int): String? {
        return null
    }

    /**
     * The keys "value", "description" and "selected" are the ones `buildOverlayItems` writes into
     * each row map.
     */
    override fun buildItems(): DayAdapter? {
        return createAdapter(
            buildOverlayItems(getOverlayNames(this), intent),
            R.layout.result_row_overlay,
            arrayOf("value", "description", "selected"),
            intArrayOf(R.id.value, R.id.description, R.id.selected)
        )
    }

    /**
     * Looks up the slider index in `altitudeValues`, so index 6 gives "850h" and an out-of-range
     * index gives null. It then re-applies the current overlay with the stored model and that
     * altitude. `overlayType` must be non-null here, or `!!` throws.
     */
    private fun applyAltitude(altitude: Int, columnName: String) {
        val selectedOption = getAltitudeAt(altitude)
        selectedAltitude = selectedOption
        val leafletCtl = MainActivity.getMapController()
        leafletCtl?.applyLayer(WeatherLayerCommand(overlayType!!,
                model,
                selectedAltitude))
    }

    override fun setupResultHeader() {
    }

    /**
     * Applies the tapped overlay to the map, clears the flag on the previously selected row and
     * sets it on the tapped row. An index outside the current overlay list does nothing.
     */
    override fun onItemSelected(position: Int, id: Int) {
        val selectedIdx = mapPosition(position)
        val overlayNames = getOverlayNames(this)

        overlayNames.getOrNull(selectedIdx)?.let { overlay ->
            val adapter = getRecyclerAdapter()!!
            val leafletCtl = MainActivity.getMapController()

            leafletCtl?.applyLayer(WeatherLayerCommand(overlay))

            // The previous overlay is searched in the current, possibly filtered list. -1 means
            // its row is not shown, so nothing needs clearing.
            var index = overlayNames.indexOf(overlayType)
            if (index != -1) {
                (adapter.getItem(index) as ResultItem).map.let {
                    if (it is MutableMap<*, *>) {
                        (it as MutableMap<String, Any>)["selected"] = false
                    }
                }
                // Both the row map and the item flag are cleared, and the row is rebound so the
                // change is drawn.
                adapter.getItem(index)?.isSelected = false
                getRecyclerAdapter()?.notifyItemChanged(
                    overlayNames.indexOf(
                        overlayType
                    )
                )
            }
            // The new overlay is stored before the tapped row is marked, so later list rebuilds
            // mark the same row.
            overlayType = overlay
            (adapter.getItem(position) as ResultItem).map.let {
                if (it is MutableMap<*, *>) {
                    (it as MutableMap<String, Any>)["selected"] = true
                }
            }
            getRecyclerAdapter()?.notifyItemChanged(position)

            // 更新高度选择控件
            updateAltitudeVisibility(overlayType)
        }
    }

    /**
     * Configures a single-thumb slider with one step per altitude. For example, 16 entries give a
     * range of 0 to 15 with 16 steps. The start position is the stored altitude's index, or 0 when
     * none is stored.
     */
    private fun setupAltitudeSlider() {
        sliderAltitude.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_SINGLE)
        sliderAltitude.setRange(0f, (altitudeArray.size - 1).toFloat())
        sliderAltitude.setProgress(selectedAltitude?.let {
            indexOfAltitude(it).toFloat()
        } ?: 0f)
        sliderAltitude.setSteps(altitudeArray.size)
        sliderAltitude.setProgressTop(4)

        sliderAltitude.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Only user drags re-apply the layer; programmatic changes to the slider are
                // ignored.
                if (!isFromUser) {
                    return
                }
                // The float value is rounded to pick the altitude; the steps fall on whole
                // numbers.
                val idx = Math.round(leftValue)
                // For example, a left value of 5.6 rounds to 6 and selects `altitudeArray[6]`.
                val option = altitudeArray[idx]
                textAltitude.text = resources.getString(WeatherFields.getAltitudeStringId(this@WeatherOverlayListActivity, option))
                applyAltitude(idx, option)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })

        // The label starts with the stored altitude, or the first resource entry when none is
        // stored.
        textAltitude.text = resources.getString(
            WeatherFields.getAltitudeStringId(
                this,
                selectedAltitude ?: altitudeArray[0]
            )
        )
    }

    /**
     * The altitude controls appear only for the "wind" and "temp" overlays. The model selection
     * view is always hidden.
     */
    private fun updateAltitudeVisibility(overlay: String?) {
        findViewById<View>(R.id.view_altitude).visibility =
            if (isAltitudeLayer(overlay))
                View.VISIBLE
            else
                View.GONE

        val modelSelectionView = findViewById<View>(R.id.view_model)
        val leafletCtl = MainActivity.getMapController()

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        modelSelectionView.visibility = View.GONE
    }

    /**
     * Returns the adapter of the result list cast to `FastAdapter`. It is null when no adapter is
     * attached yet.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getRecyclerAdapter(): FastAdapter<ResultItem>? = findViewById<RecyclerView>(R.id.list).adapter as FastAdapter<ResultItem>?

    private fun isAltitudeLayer(overlay: String?): Boolean {
        // A null overlay counts as having no altitude levels.
        return overlay != null && altitudeLayers.contains(overlay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A touch outside the panel closes the activity.
        setFinishOnTouchOutside(true)
        val attributes = window.attributes
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Panel takes 60% of the screen width, anchored to the top start corner
        attributes.width = (metrics.widthPixels * 0.6).toInt()
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.TOP or Gravity.START
        window.attributes = attributes
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.overlay_list, menu)
        return true
    }

    /**
     * Builds one row map per overlay key. The displayed name is the localized string when one is
     * found, otherwise the resource key itself. A row is flagged as selected only if its key
     * equals the current overlay.
     */
    fun buildOverlayItems(overlayArray: Array<String>, intent: Intent?): MutableList<MutableMap<String, Any?>> {
        val pois: MutableList<MutableMap<String, Any?>> = ArrayList()
        for (overlay in overlayArray) {
            var name = StringUtils.toResourceKey(overlay)
            var r = WeatherFields.getStringId(this, name)
            if (r > 0) {
                name = resources.getString(r)
            }

            val poi = HashMap<String, Any?>()
            poi["value"] = name!!
            poi["description"] = KeyNames.dummyPrefix()
            poi["selected"] = overlay == overlayType
            pois.add(poi)
        }
        return pois
    }

    /**
     * Companion fields are shared by every instance for the life of the process, so filter and
     * selection survive when the activity is reopened.
     */
    companion object {
        private var filterQuery: String? = null
        private var selectedCategory = 0

        fun getCategory() = selectedCategory

        fun getQuery() = filterQuery

        fun setFilterQuery(query: String?) {
            filterQuery = query
        }

        private var overlayType: String? = "satellite"
        private var model = "gfs"
        private val altitudeValues: Array<String> = arrayOf(
            "surface", "100m", "975h", "950h", "925h", "900h", "850h", "800h", "700h",
            "600h", "500h", "400h", "300h", "250h", "200h", "150h"
        )
        /**
         * Overlays for which the altitude slider is shown.
         */
        private val altitudeLayers = arrayOf("wind", "temp")

        fun getAltitudeAt(index: Int) = altitudeValues.getOrNull(index)

        fun indexOfAltitude(value: String) = altitudeValues.indexOf(value)

        private var selectedAltitude: String? = "surface"

        fun setOverlayType(type: String?) {
            overlayType = type
        }

        /**
         * Chooses the overlay keys for the stored category, where 1 to 6 pick a category array.
         * Categories 0 and 7, and any other value, keep the full list. If the stored query is not
         * blank, the list is narrowed to keys whose localized name contains the query.
         */
        fun getOverlayNames(context: Context): Array<String> {
            var overlayArray = context.resources.getStringArray(R.array.weather_overlays_all)

            val overlayWindArray = context.resources.getStringArray(R.array.weather_overlay_category_wind)
            val overlayTemperatureArray = context.resources.getStringArray(R.array.weather_overlay_category_temperature)
            val overlayPrecipitationArray = context.resources.getStringArray(R.array.weather_overlay_category_precipitation)
            val overlayCloudsArray = context.resources.getStringArray(R.array.weather_overlay_category_clouds)
            val overlaySeaArray = context.resources.getStringArray(R.array.weather_overlay_category_sea)
            val overlayAirQualityArray = context.resources.getStringArray(R.array.weather_overlay_category_air_quality)

            when (getCategory()) {
                1 -> overlayArray = overlayWindArray
                2 -> overlayArray = overlayTemperatureArray
                3 -> overlayArray = overlayPrecipitationArray
                4 -> overlayArray = overlayCloudsArray
                5 -> overlayArray = overlaySeaArray
                6 -> overlayArray = overlayAirQualityArray
                0 -> {}
                7 -> {}
            }

            getQuery()?.let {
                if (it.isNotBlank()) {
                    // The query is lowercased with the default locale and each name with
                    // `lowercase()`. The match is therefore case-insensitive, so the query "wind"
                    // matches the name "Wind Speed".
                    val query = it.trim().lowercase(Locale.getDefault())
                    var candidates: MutableList<String> = ArrayList()
                    for (value in overlayArray) {
                        var name = StringUtils.toResourceKey(value)
                        var nameId = WeatherFields.getStringId(context, name)
                        if (nameId > 0) {
                            name = context.getString(nameId)
                        }
                        val lowercaseName = name!!.lowercase()
                        if (lowercaseName.contains(query, false)) {
                            candidates.add(value)
                        }
                    }
                    // The filtered list can be empty when nothing matches. A blank or null query
                    // skips filtering and returns the category list unchanged.
                    return candidates.toTypedArray()
                }
            }
            return overlayArray
        }
    }
}
