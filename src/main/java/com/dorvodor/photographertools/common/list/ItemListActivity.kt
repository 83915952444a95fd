/*
 * Shows a filterable, sortable list of items in a generic base activity; subclasses supply the
 * items, the adapter, sorting and the text filter. onCreate inflates one row of buttons for each
 * enabled filter area and restores each button's selection from state held in the companion
 * object. Every filter change goes through scheduleReload, which waits 500 ms and then calls
 * reloadItems on the UI thread. reloadItems copies the button selections back into that shared
 * state, asks the subclass for a fresh item list and refills the adapter. Because the filter state
 * lives in the companion, it is shared by all subclasses and persists when the activity is
 * recreated.
 */
package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.BaseActivity
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.Toaster
import app.geo.LatLng2
import app.parse.MarkerRepository
import app.camera.GeodesicCalculator
import app.calendar.scroll.ItemAdapter
import app.calendar.scroll.SelectionListeners
import app.util.StringFormatter
import java.text.MessageFormat
import java.util.Timer
import java.util.TimerTask

/**
 * T is the item type held by the adapter. Subclasses must implement the abstract loading, sorting,
 * text-filter and subtitle hooks, and may override isFilterAreaEnabled to drop filter areas.
 */
@Suppress("unused", "UNUSED_PARAMETER", "LocalVariableName", "RedundantCompanionReference", "RemoveExplicitSuperQualifier", "CanBeVal", "ConstPropertyName", "Unused")
abstract class ItemListActivity<T> : BaseActivity() {

    /**
     * Stays null until initListView runs from onCreate; reloadItems checks for null, but
     * onSaveInstanceState and the select-all menu action dereference it directly.
     */
    protected var adapter: ItemAdapter<T>? = null

    /**
     * Everything here is static, so a selection made in one list screen is still there the next
     * time any ItemListActivity subclass opens, and onCreate restores its buttons from it.
     */
    companion object {
        /**
         * Index into the labels from getSortLabels, stored by applySortIndex when the user picks a
         * sort in the menu dialog.
         */
        @JvmField var sortIndex = 0

        /**
         * 0 means no distance limit and -1 means only items on the current map view; any other
         * value is multiplied by 1000 in isFilteredByDistance to get the threshold.
         */
        private var distanceLimit = 0

        /**
         * Holds the single pending reload; scheduleReload cancels it before creating a new one, so
         * at most one reload is queued across all instances.
         */
        @JvmField var refreshTimer: Timer? = null

        /**
         * One flag per entry in MarkerUtils.categoryNames, in the same order as the category
         * buttons built in onCreate.
         */
        @JvmField val categoryFilters = BooleanArray(MarkerUtils.categoryNames.size)

        /**
         * Seven flags, one for each attrKeys label in onCreate, in the same order.
         */
        @JvmField val attributeFilters = BooleanArray(7)

        /**
         * Read by onCreate to choose between showFilterAreas and hideFilterAreas, and flipped by
         * toggleFilters from the filter menu item.
         */
        private var filtersShown = true

        /**
         * One entry per rating row (six rows), holding how many stars are selected from 0 to 5; 0
         * adds no rating constraint, and clearFilters and hasActiveFilters treat 0 as the default.
         */
        @JvmField val ratingValues = intArrayOf(0, 0, 0, 0, 0, 0)
        /**
         * Comparison for each rating row: 1 is greater-or-equal, -1 is less-or-equal and 0 is
         * equal, as drawn by getRatingDrawable; 1 is the default.
         */
        @JvmField val ratingOperators = intArrayOf(1, 1, 1, 1, 1, 1)

        /**
         * These getters return the live arrays, so callers that write through them change the
         * shared filter state directly.
         */
        fun getAttributeFilters(): BooleanArray { return attributeFilters }

        fun getCategoryFilters(): BooleanArray { return categoryFilters }

        fun getDistanceLimit(): Int { return distanceLimit }

        fun getRatingOperators(): IntArray { return ratingOperators }

        fun getRatingValues(): IntArray { return ratingValues }

        fun isFiltersShown(): Boolean { return filtersShown }

        fun getSortIndex(): Int { return sortIndex }

        fun getRefreshTimer(): Timer? { return refreshTimer }

        fun setDistanceLimit(limit: Int) {
            distanceLimit = limit
        }

        fun setFiltersShown(shown: Boolean) {
            filtersShown = shown
        }

        fun setSortIndex(index: Int) {
            sortIndex = index
        }

        fun setRefreshTimer(timer: Timer?) {
            refreshTimer = timer
        }
    }

    /**
     * Widens the integer to a double and formats it through StringUtils.formatIntegerPlain.
     */
    fun formatText(value: Int): CharSequence = StringUtils.formatIntegerPlain(value.toDouble())

    override fun onBackPressed() {
        // Leaving by back or by the home button always reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must contain every filter area, the filter field, both clear messages and the
        // list that the code below looks up by id.
        setContentView(R.layout.marker_list)

        val activity = this
        val toolbar = findViewById<Toolbar>(ViewIdConstants.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            // Title and subtitle come from the launching intent; a missing extra gives a null
            // title.
            actionBar.title = intent.getStringExtra("EXTRA_TITLE")
            actionBar.subtitle = intent.getStringExtra("EXTRA_SUB_TITLE")
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val distanceFilter = findViewById<View>(ViewIdConstants.filter_area_distance)
        // Each filter area is built only when enabled, and otherwise hidden. A subclass therefore
        // controls which filters appear by overriding isFilterAreaEnabled.
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_distance)) {
            val labels = this.getDistanceLabels()
            // Inflating with the area as root appends one filter_button per label. The following
            // loop then reads the buttons back by index, so child i matches label i only if the
            // area starts empty.
            for (label in labels) {
                inflater.inflate(R.layout.filter_button, distanceFilter as ViewGroup)
            }
            for (i in labels.indices) {
                val txt = (distanceFilter as ViewGroup).getChildAt(i) as TextView

                txt.text = labels[i]
                // Passes the current limit and the last label index to
                // ShootFilters.minutesToInterval; with the eleven default labels, the second
                // argument is 10.
                txt.isSelected = i == ShootFilters.minutesToInterval(this@ItemListActivity.getDistanceValue(), labels.size - 1)

                // A click only schedules a reload; readFilterSelections later reads the selected
                // button back from the view.
                txt.setOnClickListener(SelectionListeners.createLastExclusiveListener { scheduleReload() })
            }
            distanceFilter.visibility = View.VISIBLE
        } else {
            distanceFilter.visibility = View.GONE
        }

        val categoryFilter = findViewById<View>(ViewIdConstants.filter_area_category)
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_category)) {
            // Builds one toggle button per category name. Button i stands for categoryFilters[i]
            // both here and in readFilterSelections.
            val size = MarkerUtils.categoryNames.size
            var i = 0
            while (i < size) {
                inflater.inflate(R.layout.filter_button, categoryFilter as ViewGroup)
                i++
            }
            for (i in 0 until size) {
                val txt = (categoryFilter as ViewGroup).getChildAt(i) as TextView

                txt.text = getString(MarkerUtils.categoryNames[i])
                txt.setOnClickListener(SelectionListeners.createToggleListener { scheduleReload() })
                txt.isSelected = ItemListActivity.getCategoryFilters()[i]

                // Every click path in this area ends in scheduleReload, so the shared flags are
                // updated from the views after the delay, not directly in the listener.
                txt.setOnLongClickListener(SelectionListeners.createLongClickSelector { scheduleReload() })
            }
            categoryFilter.visibility = View.VISIBLE
        } else {
            categoryFilter.visibility = View.GONE
        }

        val attributeFilterView = findViewById<View>(ViewIdConstants.filter_area_attributes)
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_attributes)) {

            // The order of these labels fixes the meaning of each attributeFilters index;
            // reordering them changes which flag each button sets.
            val attrKeys = intArrayOf(
                    StringResourceIds.text_has_model, StringResourceIds.text_has_dimension, StringResourceIds.text_has_no_model,
                    StringResourceIds.text_has_notes, StringResourceIds.text_has_no_notes,
                    StringResourceIds.text_has_pictures, StringResourceIds.text_has_no_pictures)

            // Must equal both attrKeys.size and the size of attributeFilters, or the indexing
            // below and in readFilterSelections goes out of bounds.
            val attributeCount = 7
            var i = 0
            while (i < attributeCount) {
                inflater.inflate(R.layout.filter_button, attributeFilterView as ViewGroup)
                i++
            }
            i = 0
            while (i < attributeCount) {
            val txt = (attributeFilterView as ViewGroup).getChildAt(i) as TextView

                txt.text = getString(attrKeys[i])
                txt.setOnClickListener(SelectionListeners.createToggleListener { scheduleReload() })
                txt.isSelected = ItemListActivity.getAttributeFilters()[i]

                txt.setOnLongClickListener(SelectionListeners.createLongClickSelector { scheduleReload() })
                i++
            }
            attributeFilterView.visibility = View.VISIBLE
        } else {
            attributeFilterView.visibility = View.GONE
        }

        val ratingFilter = findViewById<View>(ViewIdConstants.filter_area_rating)
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_rating)) {

            // The four arrays below are parallel and indexed by rating row i from 0 to 5;
            // ratingButtonIds holds the five star buttons inside each row.
            val ratingImageIds = intArrayOf(
                    R.drawable.button_rating_scenic, R.drawable.button_rating_photographic,
                    R.drawable.button_rating_road, R.drawable.button_rating_trail,
                    R.drawable.button_rating_protection, R.drawable.button_rating_permit)

            val ratingButtonIds = intArrayOf(
                    ViewIdConstants.rating1, ViewIdConstants.rating2, ViewIdConstants.rating3, ViewIdConstants.rating4, ViewIdConstants.rating5)

            val ratingHintArrayIds = intArrayOf(
                    ArrayResources.rating_scenic_value, ArrayResources.rating_photographic_interest,
                    ArrayResources.rating_road_difficulty, ArrayResources.rating_trail_difficulty,
                    ArrayResources.rating_protection_status, ArrayResources.rating_permit_status)

            val ratingNameIds = intArrayOf(
                    StringResourceIds.ratings_scenic_value, StringResourceIds.ratings_photographic_interest,
                    StringResourceIds.ratings_road_difficulty, StringResourceIds.ratings_trail_difficulty,
                    StringResourceIds.ratings_protection_status, StringResourceIds.ratings_permit_status)

            for (i in 0..5) {

                // Each inflate appends a new row, so after inflating row i it sits at child index
                // i.
                inflater.inflate(R.layout.filter_button_rating, ratingFilter as ViewGroup)
                val ratingParentView = ratingFilter.getChildAt(i)
                val operatorButton = ratingParentView.findViewById<ImageButton>(ViewIdConstants.operator)

                // Looked up per row and read in onRatingClick at index ratingValues[i], which runs
                // from 0 to 5, so each hint array needs six entries.
                val ratingHints = resources.getStringArray(ratingHintArrayIds[i])

                // The lambda captures this row's index i, so each operator button changes only its
                // own entry in ratingOperators.
                operatorButton.setOnClickListener { view ->
                    onRatingOperatorClick(i, operatorButton)
                }

                operatorButton.setImageDrawable(activity.getRatingDrawable(ItemListActivity.getRatingOperators()[i]))

                // Every star in a row uses the row's own drawable; the selected state marks the
                // filled stars.
                for (j in 0 until 5) {
                    val ratingButton = ratingParentView.findViewById<ImageButton>(ratingButtonIds[j])
                    ratingButton.setImageDrawable(ResourceHelper.getDrawable(activity, ratingImageIds[i]))
                    // Star j is lit when the stored value exceeds j. For example, a value of 3
                    // lights stars 0, 1 and 2 and leaves stars 3 and 4 off.
                    ratingButton.isSelected = ItemListActivity.getRatingValues()[i] > j

                    ratingButton.setOnClickListener { view ->
                        onRatingClick(j, ratingParentView, ratingButtonIds, i, operatorButton, ratingNameIds, ratingHints, ratingButton, view)
                    }
                }
            }
            ratingFilter.visibility = View.VISIBLE
        } else {
            ratingFilter.visibility = View.GONE
        }

        val popularityFilter = findViewById<View>(ViewIdConstants.filter_area_popularity)
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_popularity)) {
            // The base class returns no popularity or status labels, so these areas stay empty
            // unless a subclass overrides the label and index getters.
            val labels = this.getPopularityLabels()
            for (label in labels) {
                inflater.inflate(R.layout.filter_button, popularityFilter as ViewGroup)
            }
            for (i in labels.indices) {
                val txt = (popularityFilter as ViewGroup).getChildAt(i) as TextView

                txt.text = labels[i]
                // The subclass's getPopularityIndex decides which single button starts selected.
                txt.isSelected = i == getPopularityIndex()

                txt.setOnClickListener(SelectionListeners.createLastExclusiveListener { scheduleReload() })
            }
            popularityFilter.visibility = View.VISIBLE
        } else {
            popularityFilter.visibility = View.GONE
        }

        val statusFilter = findViewById<View>(ViewIdConstants.filter_area_status)
        if (this@ItemListActivity.isFilterAreaEnabled(ViewIdConstants.filter_area_status)) {
            val labels = getStatusLabels()
            for (label in labels) {
                inflater.inflate(R.layout.filter_button, statusFilter as ViewGroup)
            }
            for (i in labels.indices) {
                val txt = (statusFilter as ViewGroup).getChildAt(i) as TextView

                txt.text = labels[i]
                txt.isSelected = i == getStatusIndex()

                txt.setOnClickListener(SelectionListeners.createLastExclusiveListener { scheduleReload() })
            }
            statusFilter.visibility = View.VISIBLE
        } else {
            statusFilter.visibility = View.GONE
        }

        val addTagButton = findViewById<View>(ViewIdConstants.button_tags) as Button
        if (this.isFilterAreaEnabled(ViewIdConstants.button_tags)) {
            // With a tag name in the intent, the button shows the name after the tags label and a
            // click just closes this screen. Without one, a click opens the tag list instead.
            val tagName = intent.getStringExtra("EXTRA_TAG_NAME")
            if (tagName != null) {
                addTagButton.text =
                        String.format("%s%s", StringFormatter.format(getString(StringResourceIds.label_colon),
                        getString( StringResourceIds.text_tags)), tagName)

                addTagButton.setOnClickListener { finish() }
            } else {
                addTagButton.setText(StringResourceIds.text_tags)

                addTagButton.setOnClickListener { onTagsClick() }
            }
            addTagButton.visibility = View.VISIBLE
        } else {
            addTagButton.visibility = View.GONE
        }

        // Applies the shared visibility; both branches also schedule a reload and refresh the
        // options menu.
        if (filtersShown) {
            showFilterAreas()
        } else {
            hideFilterAreas()
        }

        val filterField = findViewById<EditText>(ViewIdConstants.filter_field)
        if (this@ItemListActivity.isFilterAreaEnabled(ViewIdConstants.filter_field)) {
            val searchText = getSearchText()
            // The saved search text is restored before the TextWatcher is added, so restoring it
            // does not trigger a filter or a reload.
            if (searchText != null) {
                filterField.setText(searchText)
            }

            // The hint inserts the subclass's item name into the search-items template.
            filterField.setHint(StringFormatter.format(getString(StringResourceIds.text_search_items),
                    getString(this.itemNameRes)))

            filterField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        // The text is trimmed before it reaches the subclass filter, so leading or
                        // trailing spaces never change the result.
                        this@ItemListActivity.applyTextFilter(editable.toString().trim())
                        this@ItemListActivity.scheduleReload()
                    }
                }
            })
            findViewById<View>(ViewIdConstants.filter_field_layout).visibility = View.VISIBLE
        } else {
            findViewById<View>(ViewIdConstants.filter_field_layout).visibility = View.GONE
        }

        val clearMessageView = findViewById<TextView>(ViewIdConstants.clear_message)
        // Both messages name the items through getMarkerLabel. Their visibility is set only by
        // setClearMessageVisibility, and a tap on either one resets every enabled filter.
        clearMessageView.text = StringFormatter.format(getString(StringResourceIds.message_items_filtered), getMarkerLabel())

        clearMessageView.setOnClickListener { clearFilters() }

        val partialClearMessage = findViewById<TextView>(ViewIdConstants.partially_clear_message)
        partialClearMessage.text = StringFormatter.format(getString(StringResourceIds.message_items_filtered_partially), getMarkerLabel())

        partialClearMessage.setOnClickListener { clearFilters() }

        // Runs after all filter views exist because it loads the items and attaches the adapter,
        // and the subtitle update below needs that adapter.
        this@ItemListActivity.initListView(bundle)

        if (this@ItemListActivity.getSupportActionBar() != null) {
            this@ItemListActivity.updateSubtitle(this@ItemListActivity.supportActionBar!!)
        }
    }

    private fun onTagsClick() {
        val intent = Intent(this, TagListActivity::class.java)
        intent.putExtra("EXTRA_TITLE", resources.getString(StringResourceIds.text_tags))
        intent.putExtra("EXTRA_SUB_TITLE", StringFormatter.format(getString(StringResourceIds.message_long_press), getString(StringResourceIds.text_item_tag)))
        // Opens the tag list for a result with request code 6000, passing the tags title and a
        // long-press hint as the subtitle.
        startActivityForResult(intent, 6000)
    }

    // Cycles the rating comparison: greater-or-equal -> less-or-equal -> equal -> greater-or-equal.
    private fun onRatingOperatorClick(index: Int, operatorButton: ImageButton) {
        // Any stored value other than 1, -1 or 0 matches no branch and is left unchanged, but the
        // icon is still redrawn from its sign.
        val operators = ratingOperators
        when (operators[index]) {
            1 -> operators[index] = -1
            -1 -> operators[index] = 0
            0 -> operators[index] = 1
        }
        operatorButton.setImageDrawable(getRatingDrawable(operators[index]))
        scheduleReload()
    }

    private fun onRatingClick(index: Int, ratingRow: View, ratingIds: IntArray, ratingPosition: Int, operatorButton: ImageButton,
                              ratingNames: IntArray, ratingHints: Array<String>, ratingButton: ImageButton, v: View) {
        // There are three cases, shown here for a row with stars 0 to 2 lit (value 3). Clicking
        // lit star 2 with star 3 off clears the row to 0. Clicking lit star 0 turns off stars 1 to
        // 4 and gives value 1. Clicking unlit star 3 lights stars 0 to 3 and gives value 4. The
        // index == 4 check comes first, so there is no lookup past the fifth star.
        if (v.isSelected && (index == 4 || !ratingRow.findViewById<View>(ratingIds[index + 1]).isSelected)) {
            // Clicking the highest selected star clears the rating.
            for (id in ratingIds) {
                ratingRow.findViewById<View>(id).isSelected = false
            }
            ratingValues[ratingPosition] = 0
            // After a clear, the hint shows at the operator button and uses ratingHints[0]; the
            // other two branches show it at the clicked star.
            Toaster.showAtView(this, operatorButton,
                    MessageFormat.format(getString(StringResourceIds.concat_colon), getString(ratingNames[ratingPosition]),
                            ratingHints[ratingValues[ratingPosition]]))
        } else if (v.isSelected) {
            // A lit star with a lit star after it becomes the new top: later stars turn off and
            // the value becomes index + 1.
            val next = index + 1
            for (i in next until ratingIds.size) {
                ratingRow.findViewById<View>(ratingIds[i]).isSelected = false
            }
            ratingValues[ratingPosition] = next
            Toaster.showAtView(this, ratingButton,
                    MessageFormat.format(getString(StringResourceIds.concat_colon), getString(ratingNames[ratingPosition]),
                            ratingHints[ratingValues[ratingPosition]]))
        } else {
            // Clicking an unlit star fills every star up to and including it.
            for (i in 0..index) {
                ratingRow.findViewById<View>(ratingIds[i]).isSelected = true
            }
            ratingValues[ratingPosition] = index + 1
            Toaster.showAtView(this, ratingButton,
                    MessageFormat.format(getString(StringResourceIds.concat_colon), getString(ratingNames[ratingPosition]),
                            ratingHints[ratingValues[ratingPosition]]))
        }
        // Rating values are written straight into ratingValues above, because readFilterSelections
        // does not read the rating rows back.
        scheduleReload()
    }

    private fun getRatingDrawable(operator: Int): Drawable? {
        // Only the sign of the operator matters: positive gives greater-or-equal, negative gives
        // less-or-equal and zero gives equal.
        return if (operator > 0) ResourceHelper.getDrawable(this, R.drawable.rating_greater_equal)
        else if (operator < 0) ResourceHelper.getDrawable(this, R.drawable.rating_less_equal)
        else ResourceHelper.getDrawable(this, R.drawable.rating_equal)
    }

    /**
     * An empty array returns true, since no element differs from the value.
     */
    private fun allEqual(values: IntArray, value: Int): Boolean {
        for (v in values) {
            if (v != value) {
                return false
            }
        }
        return true
    }

    private fun toggleFilters() {
        // The flag is stored in the companion, so the next list screen opens with the same shown
        // or hidden state.
        if (filtersShown) {
            hideFilterAreas()
            filtersShown = false
        } else {
            showFilterAreas()
            filtersShown = true
        }
    }

    private fun clearFilters() {
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_distance)) {
            // Sets the limit back to 0 (no limit) and then reselects the distance button that
            // matches this limit through the same mapping used in onCreate.
            applyDistanceFilter(0)
            val group = findViewById<View>(ViewIdConstants.filter_area_distance) as ViewGroup
            val childCount = group.childCount
            for (i in 0 until childCount) {
                (group.getChildAt(i) as TextView).isSelected = i == ShootFilters.minutesToInterval(getDistanceValue(), childCount - 1)
            }
        }
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_category)) {
            val group = findViewById<View>(ViewIdConstants.filter_area_category) as ViewGroup
            val childCount = group.childCount
            for (i in 0 until childCount) {
                // Category and attribute flags are cleared in both the shared arrays and the
                // button views, so the next readFilterSelections keeps them cleared.
                categoryFilters[i] = false
                (group.getChildAt(i) as TextView).isSelected = false
            }
        }
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_attributes)) {
            val group = findViewById<View>(ViewIdConstants.filter_area_attributes) as ViewGroup
            val childCount = group.childCount
            for (i in 0 until childCount) {
                attributeFilters[i] = false
                (group.getChildAt(i) as TextView).isSelected = false
            }
        }
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_status)) {
            val group = findViewById<View>(ViewIdConstants.filter_area_status) as ViewGroup
            val childCount = group.childCount
            // The last status label is taken as the unfiltered choice, and the buttons are then
            // reselected from whatever getStatusIndex reports afterwards.
            onStatusSelected(getStatusLabels().size - 1)
            for (i in 0 until childCount) {
                (group.getChildAt(i) as TextView).isSelected = i == getStatusIndex()
            }
        }
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_popularity)) {
            val group = findViewById<View>(ViewIdConstants.filter_area_popularity) as ViewGroup
            val childCount = group.childCount
            // The popularity area follows the same pattern, with its last label taken as the reset
            // choice.
            onPopularitySelected(getPopularityLabels().size - 1)
            for (i in 0 until childCount) {
                (group.getChildAt(i) as TextView).isSelected = i == getPopularityIndex()
            }
        }
        if (isFilterAreaEnabled(ViewIdConstants.filter_field)) {
            val field = findViewById<TextInputEditText>(ViewIdConstants.filter_field)
            // The subclass filter is cleared first; setting the field to empty then also fires the
            // TextWatcher, which applies the empty filter again and schedules a reload.
            applyTextFilter("")
            field.setText("")
        }
        if (isFilterAreaEnabled(ViewIdConstants.filter_area_rating)) {
            val view = findViewById<View>(ViewIdConstants.filter_area_rating)
            val ratingButtonIds = intArrayOf(
                    ViewIdConstants.rating1, ViewIdConstants.rating2, ViewIdConstants.rating3, ViewIdConstants.rating4, ViewIdConstants.rating5)
            // Puts every row back to the defaults that hasActiveFilters compares against: value 0,
            // operator 1 and no lit stars.
            for (i in 0 until 6) {
                val ratingRow = (view as ViewGroup).getChildAt(i)
                ratingValues[i] = 0
                ratingOperators[i] = 1
                ratingRow.findViewById<ImageButton>(ViewIdConstants.operator).setImageDrawable(getRatingDrawable(ratingOperators[i]))
                for (j in 0 until 5) {
                    ratingRow.findViewById<ImageButton>(ratingButtonIds[j]).isSelected = ratingValues[i] > j
                }
            }
        }
        // A single delayed reload covers all the resets above.
        scheduleReload()
    }

    protected open fun initListView(bundle: Bundle?) {
        val listView = findViewById<ListView>(ViewIdConstants.list)
        // Fast scroll is enabled, but its thumb is not kept always visible.
        listView.isFastScrollEnabled = true
        listView.setFastScrollAlwaysVisible(false)

        // This list is both given to the adapter and captured by the click listener below, which
        // passes it to onItemSelected with the clicked position.
        val items = loadItems()

        adapter = createAdapter(bundle, items)

        // Sorts once at startup with false, the same argument reloadItems uses; only a choice in
        // the sort dialog passes true.
        this.sortBy(false)

        val activity = this@ItemListActivity
        // Whenever the adapter's data changes, the action bar subtitle is recomputed, so
        // subclasses can show counts there.
        adapter!!.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                if (activity.supportActionBar != null) {
                    activity.updateSubtitle(activity.supportActionBar!!)
                }
            }
        })

        listView.adapter = adapter
        adapter!!.attachListView(listView)

        adapter!!.setItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long -> onItemSelected(items, position) }

        // Called last, after the adapter is attached, so the subclass sees the same list that is
        // displayed.
        this.onItemsLoaded(items)
    }

    protected open fun applyDistanceFilter(distance: Int) {
        // The base version only stores the limit in the companion; overrides can add their own
        // handling.
        distanceLimit = distance
    }

    /**
     * These no-op hooks receive the selected button index; subclasses store the choice where their
     * getPopularityIndex and getStatusIndex read it.
     */
    protected open fun onPopularitySelected(index: Int) {
    }

    protected open fun onStatusSelected(index: Int) {
    }

    protected open fun applySortIndex(index: Int) {
        // Stores the index picked in the sort dialog; sortBy is called right after it in the menu
        // handler.
        sortIndex = index
    }

    protected open fun showFilterAreas() {
        // Only enabled areas are shown, so an area hidden by isFilterAreaEnabled stays hidden.
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_distance)) {
            findViewById<View>(ViewIdConstants.filter_area_distance).visibility = View.VISIBLE
        }
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_category)) {
            findViewById<View>(ViewIdConstants.filter_area_category).visibility = View.VISIBLE
        }
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_attributes)) {
            findViewById<View>(ViewIdConstants.filter_area_attributes).visibility = View.VISIBLE
        }
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_rating)) {
            findViewById<View>(ViewIdConstants.filter_area_rating).visibility = View.VISIBLE
        }
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_popularity)) {
            findViewById<View>(ViewIdConstants.filter_area_popularity).visibility = View.VISIBLE
        }
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_status)) {
            findViewById<View>(ViewIdConstants.filter_area_status).visibility = View.VISIBLE
        }

        // Showing or hiding the filter areas also schedules a reload and refreshes the menu icon.
        this.scheduleReload()
        this.supportInvalidateOptionsMenu()
    }

    protected fun setClearMessageVisibility(clearVisible: Boolean, partialVisible: Boolean) {
        // For subclasses, typically after loading items, to show the full or the partial
        // filtered-items message; a tap on either one clears the filters.
        findViewById<View>(ViewIdConstants.clear_message).visibility = if (clearVisible) View.VISIBLE else View.GONE
        findViewById<View>(ViewIdConstants.partially_clear_message).visibility = if (partialVisible) View.VISIBLE else View.GONE
    }

    protected fun readFilterSelections() {
        // Copies the current button selections into the shared state. Single-choice areas stop at
        // the first selected button, and if none is selected, their stored value stays unchanged.
        val distanceArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_distance)
        var valChildCount = distanceArea.childCount
        for (i in 0 until valChildCount) {
            if (distanceArea.getChildAt(i).isSelected) {
                // Passes the button index and the child count minus one, the same pair of
                // arguments onCreate uses in the other direction.
                applyDistanceFilter(ShootFilters.intervalToMinutes(i, --valChildCount))
                break
            }
        }

        val attributesArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_attributes)
        valChildCount = attributesArea.childCount
        for (i in 0 until valChildCount) {
            // For the multi-select areas, each flag takes the selected state of the button at the
            // same index.
            attributeFilters[i] = attributesArea.getChildAt(i).isSelected
        }
        val categoryArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_category)
        valChildCount = categoryArea.childCount
        for (i in 0 until valChildCount) {
            categoryFilters[i] = categoryArea.getChildAt(i).isSelected
        }
        val popularityArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_popularity)
        valChildCount = popularityArea.childCount
        for (i in 0 until valChildCount) {
            // Popularity and status are passed on as button indexes; the hooks decide what each
            // index means.
            if (popularityArea.getChildAt(i).isSelected) {
                onPopularitySelected(i)
                break
            }
        }

        val statusArea = findViewById<ViewGroup>(ViewIdConstants.filter_area_status)
        valChildCount = statusArea.childCount
        for (i in 0 until valChildCount) {
            if (statusArea.getChildAt(i).isSelected) {
                onStatusSelected(i)
                break
            }
        }
    }

    protected fun reloadItems() {
        // The view selections are read first, so that the shared filter state matches the buttons
        // before loadItems runs.
        if (adapter != null) {
            this.readFilterSelections()
            val items = loadItems()
            this.onItemsLoaded(items)
            // The adapter is cleared and refilled in place instead of being replaced, which keeps
            // the list view and its observer attached.
            this.adapter!!.clear()
            this.adapter!!.addAll(items)
            sortBy(false)
        }
        // The menu is rebuilt so that onCreateOptionsMenu can redraw the filter icon from
        // hasActiveFilters.
        invalidateOptionsMenu()
    }

    // Restarts a 500 ms timer so rapid filter changes trigger a single reload.
    protected fun scheduleReload() {
        // Cancelling the previous timer drops its pending task. Three changes within 500 ms
        // therefore produce one reload, 500 ms after the last change.
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        val activity = this@ItemListActivity
        // The TimerTask runs on the Timer's own thread, so the reload is posted back to the UI
        // thread because it touches views and the adapter.
        val timerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread { activity.reloadItems() }
            }
        }
        refreshTimer = Timer()
        refreshTimer!!.schedule(timerTask, 500)
    }

    // Returns true when the item is already filtered out or lies outside the selected distance.
    protected fun isFilteredByDistance(location: LatLng2?, target: LatLng2?, filtered: Boolean): Boolean {
        // An item that is already filtered out, or has no target, is returned unchanged; a limit
        // of 0 also leaves the flag as it was.
        if (this.isFilterAreaEnabled(ViewIdConstants.filter_area_distance) && !filtered && this.getDistanceValue() != 0 && target != null) {
            // With -1, the test asks MainActivity whether the location lies on the map instead of
            // measuring a distance.
            if (this.getDistanceValue() == -1) {
                if (!MainActivity.getInstance().isOnMap(location)) {
                    return true
                }
            } else {
                val dArr = DoubleArray(2)
                GeodesicCalculator.inverseWithElevation(target, 0.0, location!!, 0.0, dArr)
                // The first result from GeodesicCalculator is compared with the limit times 1000.
                // For example, a limit of 25 gives a threshold of 25000, and an item whose result
                // is 30000 is filtered.
                if (dArr[0] > this.getDistanceValue() * 1000) {
                    return true
                }
            }
            return false
        }
        return filtered
    }

    protected open fun getDistanceValue(): Int {
        // Subclasses may override this to keep their own limit; every distance check in this class
        // goes through this getter.
        return ItemListActivity.getDistanceLimit()
    }

    protected open fun getDistanceLabels(): Array<String> {
        // Eleven labels, so the distance area gets eleven buttons and the last index passed to
        // ShootFilters is 10.
        return arrayOf(
                this.getString(StringResourceIds.text_distance_visible),  this.getString(StringResourceIds.text_distance_1_center),
                this.getString(StringResourceIds.text_distance_5), this.getString(StringResourceIds.text_distance_10), this.getString(StringResourceIds.text_distance_25),
                this.getString(StringResourceIds.text_distance_50), this.getString(StringResourceIds.text_distance_75),
                this.getString(StringResourceIds.text_distance_100), this.getString(StringResourceIds.text_distance_200),
                this.getString(StringResourceIds.text_distance_400), this.getString(StringResourceIds.text_distance_all))
    }

    protected open fun getPopularityIndex(): Int {
        return 0
    }

    protected open fun getPopularityLabels(): Array<String> {
        return arrayOf()
    }

    protected open fun getStatusIndex(): Int {
        return 0
    }

    protected open fun getStatusLabels(): Array<String> {
        return arrayOf()
    }

    protected fun getSortByChoice(textRes: Int): String {
        // Fills the sort template with the subclass's sort name and capitalizes the result.
        return StringUtils.capitalize(StringFormatter.format(getString(textRes), getString(this.getSortNameRes())))
    }

    protected open fun getSortLabels(): Array<String> {
        // The position of each label is the index passed to applySortIndex: 0 name, 1 distance, 2
        // height and 3 last modified.
        return arrayOf(
                this.getSortByChoice(StringResourceIds.toast_sort_by_name),  this.getSortByChoice(StringResourceIds.toast_sort_by_distance),
                this.getSortByChoice(StringResourceIds.toast_sort_by_height), this.getSortByChoice(StringResourceIds.toast_sort_by_last_modified_date))
    }

    protected fun getSortedByMessage(textRes: Int): String {
        // Builds the sorted-by message by inserting the formatted sort choice into the
        // toast_sorted_by template.
        return StringFormatter.format(getString(StringResourceIds.toast_sorted_by), StringFormatter.format(getString(textRes), getString(this.getSortNameRes())))
    }

    protected open fun getMarkerLabel(): String {
        return getString(StringResourceIds.text_item_markers)
    }

    protected fun hasActiveFilters(): Boolean {
        val searchText: CharSequence? = this.getSearchText()
        // Because && binds tighter than ||, each line is one enabled-area check. Any non-empty
        // search, non-zero distance, set attribute or category flag, non-zero rating or
        // non-default operator counts as an active filter.
        return this.isFilterAreaEnabled(ViewIdConstants.filter_field) && searchText != null && searchText.length != 0
                || this.isFilterAreaEnabled(ViewIdConstants.filter_area_distance) && this.getDistanceValue() != 0
                || this.isFilterAreaEnabled(ViewIdConstants.filter_area_attributes) && ShootFilters.hasAny(ItemListActivity.getAttributeFilters())
                || this.isFilterAreaEnabled(ViewIdConstants.filter_area_category) && ShootFilters.hasAny(ItemListActivity.getCategoryFilters())
                || this.isFilterAreaEnabled(ViewIdConstants.filter_area_rating) && (!allEqual(ItemListActivity.getRatingValues(), 0) || !allEqual(ItemListActivity.getRatingOperators(), 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.marker_list, menu)
        val item = menu.findItem(ViewIdConstants.menu_filter)

        // The filter icon is highlighted whenever hasActiveFilters finds any active filter.
        val drawableId = if (hasActiveFilters()) R.drawable.menu_filter_selected else R.drawable.menu_filter
        item.icon = ResourceHelper.getDrawable(this, drawableId)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = this@ItemListActivity
        when (item.itemId) {
            // The home button behaves exactly like back and reports RESULT_CANCELED.
            android.R.id.home -> activity.onBackPressed()
            ViewIdConstants.menu_sort -> {
                val labels = this.getSortLabels()
                // The dialog returns the chosen label position; it is stored, the list is sorted
                // with true and the menu is refreshed.
                Dialogs.showItemsWithNegative(activity, labels, StringResourceIds.title_sort_by, { value: Int -> activity.applySortIndex(value)
                    activity.sortBy(true)
                    activity.supportInvalidateOptionsMenu()
                }, StringResourceIds.action_cancel)
            }
            ViewIdConstants.menu_filter -> this@ItemListActivity.toggleFilters()
            // Marks every adapter position as checked, using the position as the item id.
            ViewIdConstants.menu_select_all -> for (i in 0 until this@ItemListActivity.adapter!!.count) {
                this@ItemListActivity.adapter!!.setItemChecked(i.toLong(), true)
            }
            ViewIdConstants.menu_sync_user_marker -> {
                // The steps are chained callbacks: login, then confirmation, then the sync. Only
                // after the sync callback does the main screen refresh its user data, if it
                // exists, and this list reload.
                MarkerRepository.requireLogin(activity, StringResourceIds.title_sync_user_markers, StringResourceIds.title_sync_user_markers) {
                    MarkerRepository.confirmSync(activity, StringResourceIds.title_sync_user_markers) {
                        MarkerRepository.syncUserMarkers(activity) {
                            if (MainActivity.hasInstance()) {
                                MainActivity.getInstance().refreshUserData()
                            }
                            activity.reloadItems()
                        }
                    }
                }
            }
        }
        // Every handled item still falls through to the superclass, whose return value is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * String resource for the item name, used in the search hint.
     */
    protected abstract val itemNameRes: Int

    /**
     * Receives the trimmed search text and an empty string when filters are cleared.
     */
    protected abstract fun applyTextFilter(text: String)

    /**
     * Called once from initListView; the bundle is the saved state that onSaveInstanceState passed
     * to saveState.
     */
    protected abstract fun createAdapter(bundle: Bundle?, items: List<T>): ItemAdapter<T>

    protected abstract fun getSearchText(): String?

    protected abstract fun getSortNameRes() : Int

    /**
     * Called on every reload after readFilterSelections has updated the shared filter state.
     */
    protected abstract fun loadItems(): List<T>

    protected abstract fun onItemsLoaded(items: List<T>)

    protected abstract fun sortBy(ascending: Boolean)

    protected abstract fun onItemSelected(items: List<T>, position: Int)

    /**
     * Assumes onCreate has already created the adapter.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter!!.saveState(outState)
    }

    protected open fun isFilterAreaEnabled(filterArea: Int): Boolean {
        // The base class enables every area; overrides get the view id of the area, the filter
        // field or the tags button.
        return true;
    }

    protected open fun hideFilterAreas() {
        // Hides all six areas without checking isFilterAreaEnabled; the search field and the tags
        // button stay as they are.
        findViewById<View>(ViewIdConstants.filter_area_distance).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_category).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_attributes).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_rating).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_popularity).visibility = View.GONE
        findViewById<View>(ViewIdConstants.filter_area_status).visibility = View.GONE

        this.scheduleReload()
        this.supportInvalidateOptionsMenu()
    }

    /**
     * Called after onCreate and on every adapter data change.
     */
    protected abstract fun updateSubtitle(actionBar: ActionBar)
}
