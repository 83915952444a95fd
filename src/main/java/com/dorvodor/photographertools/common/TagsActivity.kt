/*
 * Lets the user edit a list of tags, or pick a single one, and returns the result to the caller
 * under "EXTRA_TAGS". The screen has three tag groups: the edited tags, a process-wide list of
 * recently used tags kept in the companion, and every known tag gathered from the incoming tags
 * and from markers in PlanRepository. When "EXTRA_EDIT_TAGS" is true, clicking a recent or known
 * tag moves it to the front of the edited tags. When it is false, the edit group is hidden and a
 * click returns that single tag at once. The done item returns the edited tags, while up asks
 * before discarding changes.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.common.AppHelper
import app.common.Dialogs
import app.velnotra.data.PlanRepository
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import me.gujun.android.taggroup.TagGroup
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Vector

class TagsActivity private constructor(private val layoutRes: Int, private val titleRes: Int) : AppCompatActivity() {

    companion object {
        /**
         * Shared by every instance for the life of the process, newest first, and filled only
         * through addRecentTag.
         */
        val recentTags = Vector<String>()

        fun addRecentTag(tag: String) {
            // Removing first keeps each tag once. With [a,b,c,d,e,f], adding g gives
            // [g,a,b,c,d,e,f] and the trim then drops f, while adding c just moves it to the
            // front.
            recentTags.remove(tag)
            recentTags.add(0, tag)
            // keep only the six most recently used tags
            if (recentTags.size > 6) {
                recentTags.removeAt(6)
            }
        }

        private fun onRecentTagClicked(editable: Boolean, activity: TagsActivity, editTags: TagGroup, tag: String) {
            if (editable) {
                activity.promoteTag(tag, editTags)
            } else {
                activity.returnTags(tag)
            }
        }

        private fun onAllTagClicked(editable: Boolean, activity: TagsActivity, editTags: TagGroup, tag: String) {
            if (editable) {
                addRecentTag(tag)
                activity.promoteTag(tag, editTags)
            } else {
                activity.returnTags(tag)
            }
        }

        private fun doNothing() {
        }

        private fun saveAndFinish(activity: TagsActivity, tags: String) {
            activity.returnTags(tags)
        }

        private fun discardAndExit(activity: TagsActivity) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.onBackPressed()
        }
    }

    /**
     * The system creates the activity through this no-argument constructor.
     */
    constructor() : this(R.layout.tags, R.string.title_add_tags)

    private var initialTags: String? = null

    private fun getAllTags(extraTags: Array<String>): List<String> {
        val markers = PlanRepository.findMarkersWithTags()
        val tags = HashSet<String>()
        Collections.addAll(tags, *extraTags)
        // Tags from every marker are merged with the incoming ones, and the HashSet collapses
        // duplicates. After the empty string is dropped, the result is sorted in natural String
        // order.
        for (marker in markers as List<Marker>) {
            Collections.addAll(tags, *marker.tagArray)
        }

        tags.remove("")

        val result = ArrayList<String>(tags)
        Collections.sort(result)

        return result
    }

    private fun returnTags(tag: String) {
        val result = Intent()
        result.putExtra("EXTRA_TAGS", tag)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    class RecentTagListener : TagGroup.OnTagChangeListener {
        /**
         * Every tag appended in the edit group is recorded as recent; deletions are ignored.
         */
        override fun onAppend(tagGroup: TagGroup, tag: String) {
            addRecentTag(tag)
        }

        override fun onDelete(tagGroup: TagGroup, tag: String) {
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val preference = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.applyStoredLocale(this, preference, "language")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutRes)
        setTitle(intent.getStringExtra("EXTRA_TITLE"))
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        val preference = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.applyStoredLocale(this, preference, "language")

        // The incoming tags seed the edit group and are kept in initialTags, so that leaving with
        // the up arrow can tell whether anything changed.
        initialTags = intent.getStringExtra("EXTRA_TAGS")
        val editTags = findViewById(R.id.edit_tags) as TagGroup
        val editable = intent.getBooleanExtra("EXTRA_EDIT_TAGS", true)
        editTags.visibility = if (editable) View.VISIBLE else View.GONE

        val tags = StringUtils.splitLinesTrimmed(initialTags)
        editTags.setTags(*tags)

        val recentTagGroup = findViewById(R.id.recent_tags) as TagGroup
        editTags.setOnTagChangeListener(RecentTagListener())

        // The recent group is filled once here, so tags recorded while the screen is open appear
        // only the next time it opens.
        val recentTags = recentTags
        if (recentTags.isEmpty()) {
            recentTagGroup.visibility = View.GONE
            findViewById<View>(R.id.recent_tags_label).visibility = View.GONE
        } else {
            recentTagGroup.setTags(recentTags)
            val activity = this
            recentTagGroup.setOnTagClickListener({ onRecentTagClicked(editable, activity, editTags, it!!) })
            recentTagGroup.visibility = View.VISIBLE
            findViewById<View>(R.id.recent_tags_label).visibility = View.VISIBLE
        }

        val allTagGroup = findViewById(R.id.all_tags) as TagGroup
        val allTags = getAllTags(tags)
        allTagGroup.setTags(allTags)
        val activity = this
        allTagGroup.setOnTagClickListener({ onAllTagClicked(editable, activity, editTags, it!!) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.tags, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val editTags = findViewById(R.id.edit_tags) as TagGroup
        // Pending input is submitted before the tags are read, so the value that is compared and
        // returned reflects the group after that submit.
        editTags.submitTag()
        val originalItems = editTags.tags
        val tags = StringUtils.joinNonEmpty(originalItems)

        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // When the joined tags differ from the incoming string, a dialog offers yes to return
            // them, no to cancel and close, and cancel to stay. Unchanged tags close with
            // RESULT_CANCELED.
            if (!StringUtils.equalObjects(tags, initialTags)) {
                val activity = this
                Dialogs.showThreeButtonDialog(this, R.string.text_tags, R.string.message_prompt_save_changes, { saveAndFinish(activity, tags) }, R.string.hint_yes, { discardAndExit(activity) }, R.string.hint_no, { doNothing() }, R.string.action_cancel)
            } else {
                setResult(Activity.RESULT_CANCELED)
                onBackPressed()
            }
            return true
        }
        if (itemId == R.id.menu_done) {
            returnTags(tags)
            return true
        }
        return false
    }

    // moves the given tag to the front of the edited tags
    protected fun promoteTag(tag: String, editTags: TagGroup) {
        val originalItems = editTags.tags
        val result = ArrayList<String>()
        result.add(tag)
        // Every copy of the tag is skipped and a single copy is put first. Promoting y in [x,y,z]
        // gives [y,x,z], and promoting an absent w gives [w,x,y,z].
        for (i in originalItems.indices) {
            if (originalItems[i] != tag) {
                result.add(originalItems[i])
            }
        }

        editTags.setTags(result)
    }
}
