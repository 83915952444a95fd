/*
 * Lists suggested exposure values taken from one of three string arrays, narrowed by a category
 * chosen with buttons and by free text. The filter state lives in the companion object, so it
 * outlives this activity and the static helpers can read it. The text field and the category
 * buttons update that state and call refreshList. buildItems picks the array through
 * getSuggestedValues and turns it into rows with parseExposureValues, which also writes the index
 * of the row to preselect into the intent. setupExtras shows selectedCategory on the buttons, and
 * syncFilterSelection reads the selected button back into it.
 */
package com.dorvodor.photographertools.common.list

import adapters.DayAdapter
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.calendar.scroll.SelectionListeners
import app.ephemeris.PlanSettings
import app.ephemeris.ExposureController
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PositionDialogs
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import java.util.Locale

open class ExposureValueListActivity : BaseFilterListActivity() {

    override val layoutId: Int = R.layout.ev_list_recycler

    override fun setupFilterButtons() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val filterField = findViewById<EditText>(ViewIdConstants.filter_field)
        // The saved text is restored before the watcher is attached, so restoring it does not
        // trigger a refresh.
        filterText?.let { filterField.setText(it) }
        filterField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Trimming means a field holding only spaces stores an empty string, which
                // hasActiveFilter treats as no filter.
                filterText = s.toString().trim()
                refreshList()
            }
        })

        val filterArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_category)
        for ((index, category) in resources.getStringArray(ArrayResources.ev_categories).withIndex()) {
            // Inflating with a root attaches the button and returns the parent, so the new button
            // is fetched by index; this relies on filterArea having no children before the loop.
            inflater.inflate(R.layout.filter_button, filterArea)
            (filterArea.getChildAt(index) as TextView).apply {
                text = category
                setOnClickListener(SelectionListeners.createOnlyThisListener { refreshList() })
            }
        }

        findViewById<Button>(ViewIdConstants.button_equivalent_exposure).setOnClickListener {
            // The dialog is shown on MainActivity.instance rather than on this activity, which is
            // finishing.
            finish()
            PositionDialogs.showExposureValueDialog(MainActivity.instance)
        }
    }

    override fun setupExtras() {
        val filterArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_category)
        for (i in 0 until filterArea.childCount) {
            val button = filterArea.getChildAt(i)
            // Only the button whose index equals selectedCategory ends up selected, and index 0 is
            // the default.
            button.isSelected = selectedCategory == i
        }
    }

    override fun setupActionBar(actionBar: ActionBar) {
        actionBar.title = intent.getStringExtra("EXTRA_TITLE")
    }

    override fun hideFilterArea() {
        findViewById<View>(ViewIdConstants.filter_area_category).visibility = View.GONE
        // Invalidating the menu makes onCreateOptionsMenu run again, so the filter icon is
        // rebuilt.
        PlanSettings.showAltitudeGrid = false
        supportInvalidateOptionsMenu()
    }

    override fun showFilterArea() {
        findViewById<View>(ViewIdConstants.filter_area_category).visibility = View.VISIBLE
        PlanSettings.showAltitudeGrid = true
        supportInvalidateOptionsMenu()
    }

    override fun syncFilterSelection() {
        val filterArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_category)
        for (i in 0 until filterArea.childCount) {
            val button = filterArea.getChildAt(i)
            // The first selected button wins; if none is selected, selectedCategory keeps its
            // previous value.
            if (button.isSelected) {
                selectedCategory = i
                break
            }
        }
    }

    override fun buildItems(): DayAdapter {
        val data = parseExposureValues(getSuggestedValues(this), intent)
        return createAdapter(
            data,
            R.layout.result_row_ev,
            arrayOf("ev_value", "ev_description"),
            intArrayOf(ViewIdConstants.ev_value, ViewIdConstants.ev_description)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.result_list, menu)
        // Share is removed from the menu, which matches getShareText returning null.
        menu.removeItem(ViewIdConstants.menu_share)
        val filterItem = menu.findItem(ViewIdConstants.menu_filter)
        filterItem.icon = resources.getDrawable(
            if (hasActiveFilter()) {
                R.drawable.menu_filter_selected
            } else {
                R.drawable.menu_filter
            }
        )
        return true
    }

    override fun setupResultHeader() {
        // no-op
    }

    override fun getShareText(position: Int): String? = null

    private fun hasActiveFilter(): Boolean {
        val text = filterText
        if (text != null && text.isNotEmpty()) {
            return true
        }
        // Any category other than the first counts as an active filter, even when the text is
        // empty.
        return selectedCategory != 0
    }

    companion object {
        var selectedCategory = 0
        var filterText: String? = null

        fun getSuggestedValues(context: Context): Array<String> {
            val solLib = context.resources.getStringArray(ArrayResources.suggested_exposure_values)
            val chartsSolar = context.resources.getStringArray(ArrayResources.suggested_text_ev_solar)
            val chartsLunar = context.resources.getStringArray(ArrayResources.suggested_text_ev_lunar)
            // Category 0 gives the exposure value list and 1 gives the solar texts; any other
            // value, negative ones included, gives the lunar texts.
            return when {
                selectedCategory == 0 -> solLib
                selectedCategory == 1 -> chartsSolar
                else -> chartsLunar
            }
        }

        fun parseExposureValues(
            arrays: Array<String>,
            intent: Intent?
        ): MutableList<Map<String, String>> {
            val data = mutableListOf<Map<String, String>>()
            var resultIndex = -1

            for (temp in arrays) {
                // Entries have the form value|description, split on a literal pipe with trailing
                // empty parts dropped, so "5|text" gives two parts, while "5" and "5|" each give
                // one.
                val subfields = temp.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                val tag = subfields[0]
                val item = HashMap<String, String>()
                // The value is parsed and reformatted to one decimal place by StringUtils; the !!
                // means a null from parseNumber throws instead of skipping the entry.
                item["ev_value"] = StringUtils.formatByPrecision(
                    StringUtils.parseNumber(tag)!!.toDouble(), 1
                ).toString()
                val type: String
                if (subfields.size == 2) {
                    type = subfields[1].trim()
                    // The filter is matched case-insensitively against the whole raw entry, value
                    // included, so typing a number can also match.
                    if (filterText != null) {
                        if (!filterText!!.isBlank()) {
                            if (!temp.lowercase(Locale.getDefault()).contains(
                                    filterText!!.trim().lowercase(Locale.getDefault())
                                )
                            ) {
                                continue
                            }
                        }
                    }
                } else {
                    // An entry without a description is kept only when the filter is null or
                    // blank.
                    type = ""
                    if (filterText != null) {
                        if (!filterText!!.isBlank()) continue
                    }
                }

                item["ev_description"] = type

                // Preselect the first value that does not exceed the current EV
                if (resultIndex == -1) {
                    val evValue = item["ev_value"]
                    try {
                        val targetEv = StringUtils.parseNumber(evValue!!)!!.toDouble()
                        // The 0.1 margin lets a row sit slightly above the current EV: with
                        // targetEv 11.95, a row of 12.0 passes because 11.95 >= 11.9. data.size
                        // read before the add is that row's index among the rows kept.
                        if (ExposureController.targetEv >= targetEv - 0.1) {
                            resultIndex = data.size
                        }
                    } catch (nfe: NumberFormatException) {
                        // ignore
                    }
                }
                data.add(item)
            }

            if (resultIndex != -1) {
                // When no row qualifies, any EXTRA_RESULT_INDEX already on the intent from an
                // earlier call is left as it was.
                intent?.putExtra("EXTRA_RESULT_INDEX", resultIndex)
            }
            return data
        }
    }
}
