/*
 * Shows the tags from TagRepository in a list that the user can narrow by typing text and sort by
 * name or by item count, with the count shown in the title. The filter text and sort mode live in
 * the companion object, so every instance shares them. onCreate, the text watcher and the sort
 * dialog all redraw through reloadList or sortBy. Tapping a tag opens MarkerListActivity for it,
 * and certain result codes coming back from there are passed on to this activity's caller before
 * it closes.
 */
package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Intent
import android.database.DataSetObserver
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.ActionBar
import app.camera.NaturalOrderComparator
import app.calendar.scroll.TagListAdapter
import app.calendar.scroll.TaggedList
import app.calendar.scroll.TagRepository
import app.common.DialogUtils
import app.common.Toaster
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.BaseActivity
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import java.util.Locale

open class TagListActivity : BaseActivity() {
    private lateinit var adapter: TagListAdapter


    /**
     * Matches as a case-insensitive substring, lowering both sides with the default locale; a null
     * or empty filter returns the repository's list unfiltered. Example: the filter "Sky" keeps
     * the tags "skyline" and "Blue sky".
     */
    private fun getFilteredTags(): List<TaggedList> {
        val tags = TagRepository.getTags()
        val filter = filterText
        if (filter != null && filter.isNotEmpty()) {
            val filtered = ArrayList<TaggedList>()

            for (tag in tags) {
                if (tag.tag.lowercase(Locale.getDefault())
                        .contains(filterText!!.lowercase(Locale.getDefault()))
                ) {
                    filtered.add(tag)
                }
            }

            return filtered
        } else {
            return tags
        }
    }

    // region Menu

    private fun onSortSelected(activity: TagListActivity, sort: Int) {
        // Stored in the companion object, so the choice carries over to the next instance; passing
        // true makes sortBy show a toast naming the new order.
        sortMode = sort
        sortBy(true)
        activity.supportInvalidateOptionsMenu()
    }

    // endregion

    private fun setupList(saveInstanceState: Bundle?) {
        val list = findViewById<ListView>(ViewIdConstants.list)
        list.isFastScrollEnabled = true
        list.isFastScrollAlwaysVisible = false
        val tags = getFilteredTags()
        // The saved state goes to the adapter, which pairs with adapter.saveState in
        // onSaveInstanceState.
        adapter = TagListAdapter(saveInstanceState, this, tags)
        // Sorted before the adapter is attached, and without a toast, so the first draw already
        // follows sortMode.
        sortBy(false)

        // Every change to the adapter's data, including sorts and reloads, refreshes the count in
        // the title.
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                if (supportActionBar != null) {
                    updateTitle(supportActionBar!!)
                }
            }
        })

        list.adapter = adapter
        adapter.attachListView(list)
        // The tag list is rebuilt from the adapter on each click, so position indexes the order
        // shown on screen and not the repository order.
        adapter.setItemClickListener { parent, view, position, id ->
            openTagMarkers(
                this, List(adapter.count) { adapter.getItem(it) as TaggedList }, parent, view, position, id
            )
        }
    }

    private fun openTagMarkers(
        activity: TagListActivity, tags: List<TaggedList>, parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        val newIntent = Intent(activity, MarkerListActivity::class.java)
        newIntent.putExtra("EXTRA_TITLE", activity.resources.getString(StringResourceIds.title_markers))
        newIntent.putExtra("EXTRA_SUB_TITLE", StringFormatter.format(activity.getString(StringResourceIds.message_long_press), activity.getString(StringResourceIds.text_item_marker)))
        newIntent.putExtra("EXTRA_TAG_NAME", tags[position].tag)
        // The answer arrives in onActivityResult, which looks only at the result code.
        activity.startActivityForResult(newIntent, 1009)
    }

    private fun sortByCount() {
        // Compares rhs to lhs so that tags with more items come first; counts 2 and 5 sort as 5,
        // 2.
        adapter.sort { lhs, rhs -> rhs.items.size.compareTo(lhs.items.size) }
    }

    private fun reloadList() {
        val tags = getFilteredTags()
        // Clearing and re-adding puts the contents back in repository order, so the list must be
        // sorted again before the title and menu are refreshed.
        adapter.clear()
        adapter.addAll(tags)
        sortBy(false)

        if (supportActionBar != null) {
            updateTitle(supportActionBar!!)
        }
        invalidateOptionsMenu()
    }

    private fun sortBy(notify: Boolean) {
        // Any sortMode other than 0 or 1 falls back to sorting by name; notify only decides
        // whether the toast appears.
        when (sortMode) {
            0 -> {
                sortByName()
                if (notify) {
                    Toaster.showToast(this, buildSortedByMessage(StringResourceIds.toast_sort_by_name, StringResourceIds.text_item_tag))
                }
            }
            1 -> {
                sortByCount()
                if (notify) {
                    Toaster.showToast(this, buildSortedByMessage(StringResourceIds.toast_sort_by_count, StringResourceIds.text_item_marker))
                }
            }
            else -> {
                sortByName()
                if (notify) {
                    Toaster.showToast(this, buildSortedByMessage(StringResourceIds.toast_sort_by_name, StringResourceIds.text_item_tag))
                }
            }
        }
    }

    private fun buildSortedByMessage(property: Int, item: Int): String {
        val sorted = getString(StringResourceIds.toast_sorted_by)
        // The property text is first formatted with the item name, and that result then fills the
        // toast_sorted_by template.
        return StringFormatter.format(sorted, StringFormatter.format(getString(property), getString(item)))
    }

    /**
     * Uses the same nesting as buildSortedByMessage, capitalized for use as a dialog choice.
     */
    private fun formatLabel(property: Int, item: Int): String {
        return StringUtils.capitalize(StringFormatter.format(getString(property), getString(item)))
    }

    private fun sortByName() {
        // Each sort creates a fresh comparator and compares only the tag strings.
        val alphanumericComparator = NaturalOrderComparator(false)
        adapter.sort { lhs, rhs ->
            alphanumericComparator.compare(lhs.tag, rhs.tag)
        }
    }

    // region Lifecycle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes 3, 4 and 5 from any child are forwarded to this activity's caller and the
        // list closes; any other code leaves the list open.
        if (resultCode == 3 || resultCode == 4 || resultCode == 5) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tag_list)

        setSupportActionBar(findViewById(ViewIdConstants.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title =intent.getStringExtra("EXTRA_TITLE")
            actionBar.subtitle =intent.getStringExtra("EXTRA_SUB_TITLE")
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        // The filter text lives in the companion object, so it outlives this activity; on Android
        // P and later it is put back into the field, and on earlier versions it is cleared.
        val filterText = findViewById<EditText>(ViewIdConstants.filter_field)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val filter = TagListActivity.filterText
            if (filter != null) {
                filterText.setText(filter)
            }
        } else {
            TagListActivity.filterText = ""
        }

        // The listener is attached after the setText above, so restoring the saved text does not
        // call reloadList before setupList has created the adapter.
        filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // The text is trimmed before it is stored, so leading or trailing spaces never
                    // narrow the list.
                    TagListActivity.filterText = editable.toString().trim()
                    reloadList()
                }
            }
        })

        // setupList must run before updateTitle, which reads the lateinit adapter.
        setupList(savedInstanceState)

        // Replaces the plain title set from the intent with the title plus the tag count.
        if (supportActionBar != null) {
            updateTitle(supportActionBar!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(Menus.tag_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up button closes the list with RESULT_CANCELED.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            ViewIdConstants.menu_sort -> {
                // The order of these labels must match the sortMode values, because the chosen
                // index is stored as sortMode: 0 for name, 1 for count.
                val sortBy =
                    arrayOf(formatLabel(StringResourceIds.toast_sort_by_name, StringResourceIds.text_item_tag), formatLabel(StringResourceIds.toast_sort_by_count, StringResourceIds.text_item_marker))
                DialogUtils.showItemsSimple(
                    this,
                    sortBy,
                    StringResourceIds.title_sort_by
                ) { i -> onSortSelected(this@TagListActivity, i) }
            }
            ViewIdConstants.menu_select_all -> {
                val itemCount = adapter.count
                // Checks every row, passing the row index as the item id.
                for (i in 0 until itemCount) {
                    adapter.setItemChecked(i.toLong(), true)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter.saveState(outState)
    }

    // endregion

    // region Helpers

    protected fun updateTitle(actionBar: ActionBar) {
        // Rebuilt from the intent's EXTRA_TITLE each time, so repeated updates never stack counts
        // in the title.
        actionBar.title = StringFormatter.format(getString(StringResourceIds.concat_colon), intent.getStringExtra("EXTRA_TITLE"), formatCount(adapter.count))
    }

    fun formatCount(count: Int): CharSequence {
        // The count is converted to Double for formatIntegerPlain.
        return StringUtils.formatIntegerPlain(count.toDouble())
    }

    // endregion

    companion object {
        /**
         * Starts empty, which shows every tag; it is kept across activity instances, and onCreate
         * clears it on versions before P.
         */
        var filterText: String? = ""
        /**
         * sortBy reads 0 as sort by name and 1 as sort by item count.
         */
        var sortMode: Int = 0
    }
}
