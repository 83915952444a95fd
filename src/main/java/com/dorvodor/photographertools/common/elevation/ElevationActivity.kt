/*
 * Shows an elevation or lighting profile as a chart above a striped list with one row per point.
 * An intent extra picks the chart type, and that type selects the profile source:
 * ShootState.primaryElevation, ShootState.elevationModel or LightingState.elevationResult. The
 * BaseListActivity hooks overridden here fill the header, title the action bar, configure the
 * chart and build the rows. Tapping a row highlights that point on the chart. Long-pressing a row
 * that has a location returns its latitude and longitude to the caller under resultCode and closes
 * the screen.
 */
package com.dorvodor.photographertools.common.elevation

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import adapters.DayAdapter
import app.elevation.ChartType
import app.ephemeris.LightingState
import app.overlay.ShootState
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.BaseListActivity
import scroll.ResultItem
import java.util.HashMap

class ElevationActivity : BaseListActivity() {

    override val layoutId: Int
        get() = R.layout.elevation_details

    override fun getShareText(position: Int): String? {
        return null
    }

    override fun setupFilterButtons() {
    }

    override fun setupResultHeader() {
        // Existing children are removed first, so a repeated call replaces the header instead of
        // stacking a second one.
        val headerLayout = findViewById<ViewGroup>(ViewIdConstants.result_header)
        headerLayout.removeAllViews()
        headerLayout.visibility = View.GONE

        val headerView = layoutInflater.inflate(R.layout.result_header_elevation, null)
        // The header container stays hidden unless inflation produced a view.
        if (null != headerView) {
            fillHeaderViews(headerView)
            headerLayout.addView(headerView)
            headerLayout.visibility = View.VISIBLE
        }
    }

    override fun applyFilterState() {
        // The extra defaults to 0, the first ChartType constant, and a stored index outside the
        // enum's range throws.
        val chartType = ChartType.values()[intent.getIntExtra(extraChartType, 0)]
        val elevations = when (chartType) {
            ChartType.Elevation -> ShootState.primaryElevation as PathElevationProfile?
            ChartType.MarkerElevation -> ShootState.elevationModel as PathElevationProfile?
            else -> LightingState.elevationResult
        }
        // With no profile to show, the screen closes at once; because this happens before
        // buildItems is called, the !! there holds on this path.
        if (elevations == null) {
            finish()
            return
        }
        val chart = findViewById<ElevationChart>(ViewIdConstants.elevations_view)
        val data = elevations.pointList
        val items = buildItems()
        if (items != null) {
            val fastAdapter = FastAdapter.with(items).apply { onBindViewHolderListener = object : OnBindViewHolderListenerImpl<ResultItem>() {
                override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int, payloads: List<Any>) {
                    super.onBindViewHolder(viewHolder, i, payloads)
                    // Rows alternate background colours: odd positions get
                    // material_drawer_background and even ones, starting with row 0, get the
                    // alternative colour.
                    if (i % 2 == 1) {
                        viewHolder.itemView.setBackgroundColor(
                            resources.getColor(R.color.material_drawer_background)
                        )
                    } else {
                        viewHolder.itemView.setBackgroundColor(
                            resources.getColor(R.color.material_drawer_background_alternative)
                        )
                    }
                }
            } }
            setupAdapter(fastAdapter)
            // The adapter position is used directly as the chart's point index, which assumes rows
            // and points stay in the same order.
            fastAdapter.onClickListener = { view, adapter, item, i ->
                chart.setHighlight(i)
                true
            }
            // Rows whose point has no location ignore the long press but still report it as
            // consumed.
            fastAdapter.onLongClickListener = { view, adapter, item, i ->
                val point = data[i]
                if (point?.latLng != null) {
                    // Send data back
                    val intent = Intent()
                    intent.putExtra(extraLat, point.latLng.latitude)
                    intent.putExtra(extraLng, point.latLng.longitude)
                    // The caller receives the point as the EXTRA_LAT and EXTRA_LNG doubles,
                    // returned under the companion's resultCode.
                    this@ElevationActivity.setResult(resultCode, intent)
                    finish()
                }
                true
            }
        }
        supportActionBar?.let { setupActionBar(it) }
    }

    override fun setupActionBar(ab: ActionBar) {
        val chartType = ChartType.values()[intent.getIntExtra(extraChartType, 0)]
        // Both elevation types share one title and both light types share another; any other type
        // leaves the title unchanged.
        when (chartType) {
            ChartType.Elevation -> {
                this.setTitle(this.getString(StringResourceIds.title_elevation_details))
            }
            ChartType.MarkerElevation -> {
                this.setTitle(this.getString(StringResourceIds.title_elevation_details))
            }
            ChartType.SunLight -> {
                this.setTitle(this.getString(StringResourceIds.title_light_details))
            }
            ChartType.MoonLight -> {
                this.setTitle(this.getString(StringResourceIds.title_light_details))
            }
            else -> {}
        }
    }

    override fun setupExtras() {
        val chartType = ChartType.values()[intent.getIntExtra(extraChartType, 0)]
        val elevations = when (chartType) {
            ChartType.Elevation -> ShootState.primaryElevation as PathElevationProfile?
            ChartType.MarkerElevation -> ShootState.elevationModel as PathElevationProfile?
            else -> LightingState.elevationResult
        }
        // Unlike applyFilterState, this hands the profile to the chart without a null check and
        // then invalidates the chart so it redraws with the new data.
        val chart = findViewById<ElevationChart>(ViewIdConstants.elevations_view)
        chart.setChartType(chartType)
        val receivedIntent = getIntent()

        // A marker thumbnail is drawn on the chart only when the caller passed a drawable id.
        if (receivedIntent.hasExtra(extraMarkerDrawableId)) {
            receivedIntent.getIntExtra(extraMarkerDrawableId, 0).let { resId ->
                chart.setMarkerBitmap(MarkerUtils.createMarkerThumbnail(this, resId))
            }
        }

        chart.mResult = elevations
        chart.invalidate()
    }

    /**
     * Fill header views in result header.
     *
     * @param headerView
     * result header view
     */
    protected fun fillHeaderViews(headerView: View) {
        val pref = Math.max(1, StringUtils.defaultPrecision)
        val units = MainActivity.getUnitNames()
        val dHeightStr = StringUtils.formatSampleSpeed(units)
        val dHeightStr0 = StringUtils.formatSampleSpeed(units)
        val dAngleStr = StringUtils.formatSampleLatitude()

        // The hidden dummy cells receive the same sample strings as the rows' dummy cells, so
        // header and row columns are sized from the same text.
        var view = headerView.findViewById<View>(ViewIdConstants.dummy_elevation)
        (view as? TextView)?.text = dHeightStr0

        view = headerView.findViewById(ViewIdConstants.dummy_clearance)
        (view as? TextView)?.text = dHeightStr

        view = headerView.findViewById(ViewIdConstants.dummy_clearance_angle)
        (view as? TextView)?.text = dAngleStr

        view = headerView.findViewById(ViewIdConstants.dummy_index)
        if (view is TextView) {
            val text1 = headerView.resources.getString(StringResourceIds.text_scene)
            val text2 = headerView.resources.getString(StringResourceIds.text_camera)
            // The index header gets whichever of the scene and camera labels is longer, so either
            // label fits the column width.
            view.text = if (text1.length > text2.length) text1 else text2
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            // The home button behaves like Back; other menu items return false without calling the
            // superclass.
            onBackPressed()
            return true
        }

        return false
    }

    override fun buildItems(): DayAdapter? {
        // Get items
        val chartType = ChartType.values()[intent.getIntExtra(extraChartType, 0)]
        val elevations: PathElevationProfile = when (chartType) {
            ChartType.Elevation -> ShootState.primaryElevation as PathElevationProfile?
            ChartType.MarkerElevation -> ShootState.elevationModel as PathElevationProfile?
            else -> LightingState.elevationResult
        }!!
        val data = elevations.pointList

        // Calculate formatting info
        val pref = Math.max(1, StringUtils.defaultPrecision)
        val units = MainActivity.getUnitNames()
        val dHeightStr = StringUtils.formatSampleSpeed(units)
        val dHeightStr0 = StringUtils.formatSampleSpeed(units)
        val dAngleStr = StringUtils.formatSampleLatitude()

        // Items
        val items = arrayListOf<MutableMap<String, Any?>>()

        var maxHeight = Int.MIN_VALUE.toDouble()
        var minHeight = Int.MAX_VALUE.toDouble()
        val size = data.size
        for (i in 0 until size) {
            val item = HashMap<String, Any?>()
            // The loop stops at the first null point, so no rows are built for any points after
            // it.
            val dataPoint = data[i] ?: break
            // Every point reached must have an elevation, or the !! throws.
            val elevation = dataPoint.elevation!!

            if (elevation > maxHeight) {
                maxHeight = elevation
            } else if (elevation < minHeight) {
                minHeight = elevation
            }

            // Only the two elevation chart types label the profile ends as camera and scene; the
            // light charts show numbers after the first row.
            val useMarker = chartType == ChartType.Elevation || chartType == ChartType.MarkerElevation
            val distanceString = StringUtils.formatDistanceLarge(MainActivity.getUnitNames(),
                    dataPoint.maxX * 1000)

            item["distance"] = distanceString

            if (i == 0) {
                // The first row is labelled camera for elevation charts and scene for light
                // charts; for three elevation points the index column reads camera, 1, scene.
                val text1 = this.resources.getString(if (useMarker) StringResourceIds.text_camera else StringResourceIds.text_scene)
                item["index"] = text1
            } else if (i == data.size - 1 && useMarker) {
                val text2 = this.resources.getString(StringResourceIds.text_scene)
                item["index"] = text2
            } else {
                item["index"] = "" + i
            }

            // Values are multiplied by 1000 before formatting, so an elevation of 1.5 is passed in
            // as 1500.
            item["elevation"] = StringUtils.formatDistanceLarge(MainActivity.getUnitNames(),
                    elevation * 1000)
            item["clearance"] = StringUtils.formatDistanceLarge(MainActivity.getUnitNames(),
                    (dataPoint.minX.toFloat() * 1000).toDouble())
            // The point's minY is converted from radians to degrees for the angle column.
            item["angle"] = StringUtils.formatAngle(Math.toDegrees(dataPoint.minY))

            // The dummy cells take the header's sample strings in every row; they are gone, so
            // the five columns span the row.
            item["dummy_distance"] = dHeightStr0
            item["dummy_elevation"] = dHeightStr0
            item["dummy_clearance"] = dHeightStr
            item["dummy_clearance_angle"] = dAngleStr

            items.add(item)
        }

        // Keys and view ids are matched by position, so both arrays must stay the same length and
        // in the same order.
        return createAdapter(items, R.layout.result_row_elevation, arrayOf("index", "distance", "elevation", "clearance", "angle",
                "dummy_distance", "dummy_elevation", "dummy_clearance", "dummy_clearance_angle"),
                intArrayOf(ViewIdConstants.text_index, ViewIdConstants.text_value2, ViewIdConstants.text_elevation,
                        ViewIdConstants.text_clearance, ViewIdConstants.text_clearance_angle, ViewIdConstants.dummy_distance,
                        ViewIdConstants.dummy_elevation, ViewIdConstants.dummy_clearance, ViewIdConstants.dummy_clearance_angle))
    }

    companion object {
        /**
         * This value is passed to setResult with the location returned on a long press.
         */
        val resultCode = 2

        val extraChartType = "EXTRA_CHART_TYPE"
        val extraMarkerDrawableId = "EXTRA_MARKER_DRAWABLE_ID"

        val extraLat = "EXTRA_LAT"
        val extraLng = "EXTRA_LNG"
    }
}
