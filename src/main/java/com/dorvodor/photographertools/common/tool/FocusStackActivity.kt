/*
 * Shows a focus-stacking table built from the Measurement entries in ShootState.heightOffset as a
 * BaseListActivity list screen. buildItems formats each entry into a map of text_* values plus
 * fixed dummy_* placeholders, and createAdapter binds these maps to row views through parallel key
 * and view-id arrays. applyFilterState wraps the rows in a FastAdapter with alternating
 * backgrounds and makes a row click show that row's subject depth. It then fills the action bar
 * from the shooting state.
 */
package com.dorvodor.photographertools.common.tool

import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import app.common.ResourceHelper
import app.focus.Measurement
import app.overlay.ShootState
import app.util.StringFormatter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.BaseListActivity
import java.text.MessageFormat
import adapters.DayAdapter
import scroll.ResultItem

class FocusStackActivity : BaseListActivity() {

    override val layoutId: Int
        get() = R.layout.focus_stack_details

    override fun setupFilterButtons() { /* Do nothing */ }

    /**
     * Clearing and hiding first means repeated calls never stack headers, and the header stays
     * hidden if inflation yields no view.
     */
    override fun setupResultHeader() {
        val header = this.findViewById<ViewGroup>(ViewIdConstants.result_header)

        header.removeAllViews()
        header.visibility = View.GONE

        val view = layoutInflater.inflate(R.layout.result_header_focus_stack, null)
        if (view != null) {
            bindDummyText(view)
            header.addView(view)
            header.visibility = View.VISIBLE
        }
    }

    override fun applyFilterState() {
        val items = buildItems()
        val fastAdapter = FastAdapter.with(items)
        fastAdapter.onBindViewHolderListener = object : OnBindViewHolderListenerImpl<ResultItem>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
                super.onBindViewHolder(holder, position, payloads)

                // Odd rows get material_drawer_background; even rows, starting with row 0, get the
                // alternative colour.
                if (position % 2 == 1) {
                    holder.itemView.setBackgroundColor(ResourceHelper.getColor(this@FocusStackActivity,
                            R.color.material_drawer_background))
                } else {
                    holder.itemView.setBackgroundColor(ResourceHelper.getColor(this@FocusStackActivity,
                            R.color.material_drawer_background_alternative))
                }
            }
        }

        setupAdapter(fastAdapter)

        // buildItems stored the index as a string, so it is parsed back to an Int for formatIndex,
        // while the subject depth text is reused as already formatted. This replaces the
        // initial-focus-distance subtitle.
        fastAdapter.onClickListener = { _, _, item, _ ->
            val marker = item
            val depth = (marker.map["text_index"] as String).toInt()

            val title = StringFormatter.format(
                    getString(StringResourceIds.text_photo_for_subject_depth),
                    StringUtils.formatIndex(depth),
                    marker.map["text_subject_depth"])

            supportActionBar!!.subtitle = title

            true
        }

        // Runs after the click listener is attached, so the screen starts with the aperture title
        // and the initial focus distance subtitle until a row is clicked.
        setupActionBar(supportActionBar!!)
    }

    /**
     * Each id is looked up with as?, so an id missing from the header layout, or one that is not a
     * TextView, is skipped without error.
     */
    protected fun bindDummyText(view: View) {
        val dummyRange = StringUtils.formatMaxUnits(MainActivity.unitNames)

        (view.findViewById<View>(ViewIdConstants.dummy_index) as? TextView)?.text = "8888"

        (view.findViewById<View>(ViewIdConstants.dummy_focus_distance) as? TextView)?.text = dummyRange

        (view.findViewById<View>(ViewIdConstants.dummy_dof) as? TextView)?.text = dummyRange

        (view.findViewById<View>(ViewIdConstants.dummy_near_far) as? TextView)?.text = TextUtils.concat(dummyRange,
                getString(StringResourceIds.separator_range),
                dummyRange)

        (view.findViewById<View>(ViewIdConstants.dummy_subject_depth) as? TextView)?.text = dummyRange
    }

    override fun setupActionBar(actionBar: ActionBar) {
        // The title fills the concat_colon pattern with the focus-stacking label and the default
        // aperture and plane distance; the subtitle does the same for the focus distance resolved
        // from focusRatio.
        val title = StringFormatter.format(
                getString(StringResourceIds.text_aperture_at_focal_length),
                StringUtils.formatAperture(ShootState.defaultAperture),
                StringUtils.formatMillimeters(ShootState.planeDistance))

        val mainTitle = MessageFormat.format(getString(StringResourceIds.concat_colon),
                getString(StringResourceIds.label_focus_stacking),
                title)

        val specialFocusDistance = ShootState.resolveSpecialDistance(ShootState.focusRatio)
        val subTitle = MessageFormat.format(getString(StringResourceIds.concat_colon),
                getString(StringResourceIds.label_initial_focus_distance),
                StringUtils.formatWithUnits(MainActivity.unitNames, specialFocusDistance))

        actionBar.title = mainTitle
        actionBar.subtitle = subTitle
    }

    override fun setupExtras() { /* Do nothing */ }

    /**
     * Only the home button is consumed, by going back; other items return false without calling
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * A null heightOffset yields an empty list; each entry is cast to Measurement, so any other
     * type throws ClassCastException.
     */
    override fun buildItems(): DayAdapter {
        val depths = ShootState.heightOffset

        val separator = getString(StringResourceIds.separator_range)
        val dummyRange = astro.MapKeys.Companion.prefix + StringUtils.formatMaxUnits(MainActivity.unitNames)
        val dummyText = StringUtils.joinWithSmallUnit(dummyRange, dummyRange)

        val dummyIndex = astro.MapKeys.Companion.prefix + "8888"

        val dummyNearFar = astro.MapKeys.Companion.prefix + TextUtils.concat(dummyText, separator, dummyText)

        val items = ArrayList<Map<String, Any>>()

        if (depths != null) for (item in depths) {
            val values = HashMap<String, Any>()
            val weight = item as Measurement
            val near = StringUtils.formatPartsAdaptive(MainActivity.unitNames, weight.near)
            val far = StringUtils.formatPartsAdaptive(MainActivity.unitNames, weight.far)

            // When both second parts match, that part is written once after the far number: parts
            // 1.2/m and 1.5/m give joinWithSmallUnit("1.2", separator, "1.5", "m"). Otherwise each
            // number keeps its own.
            val nearFar: CharSequence = if (near[1] == far[1]) {
                StringUtils.joinWithSmallUnit(near[0], separator, far[0], far[1])
            } else {
                TextUtils.concat(StringUtils.joinWithSmallUnit(near[0], near[1]),
                        separator,
                        StringUtils.joinWithSmallUnit(far[0], far[1]))
            }

            values["text_index"] = "" + weight.index
            values["text_focus_distance"] = StringUtils.formatWithUnits(MainActivity.unitNames, weight.focusDistance)
            values["text_near_far"] = nearFar
            // Depth of field is the far limit minus the near limit, so 1.5 and 1.2 give 0.3.
            values["text_dof"] = StringUtils.formatWithUnits(MainActivity.unitNames, weight.far - weight.near)
            values["text_subject_depth"] = StringUtils.formatWithUnits(MainActivity.unitNames, weight.subjectDepth)

            // Every row gets the same placeholder strings, which are built once above.
            values["dummy_index"] = dummyIndex
            values["dummy_focus_distance"] = dummyRange
            values["dummy_near_far"] = dummyNearFar
            values["dummy_dof"] = dummyRange
            values["dummy_subject_depth"] = dummyRange

            items.add(values)
        }

        // Pairs with keys by position: entries 0–4 take the text_* values and entries 5–9 the
        // dummy_* values, so each dummy targets the same view id as its text counterpart.
        val resIds = intArrayOf(ViewIdConstants.text_index, ViewIdConstants.text_focus_distance,
                ViewIdConstants.text_near_far, ViewIdConstants.text_dof, ViewIdConstants.text_subject_depth,
                ViewIdConstants.text_index, ViewIdConstants.text_focus_distance,
                ViewIdConstants.text_near_far, ViewIdConstants.text_dof, ViewIdConstants.text_subject_depth)

        val keys = arrayOf("text_index", "text_focus_distance", "text_near_far", "text_dof",
                "text_subject_depth", "dummy_index", "dummy_focus_distance", "dummy_near_far",
                "dummy_dof", "dummy_subject_depth")

        return createAdapter(items, R.layout.result_row_focus_stack, keys, resIds)
    }

    /**
     * No row offers share text.
     */
    override fun getShareText(position: Int): String? = null
}
