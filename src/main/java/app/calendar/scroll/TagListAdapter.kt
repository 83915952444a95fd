/*
 * Backs a checkable list of tags in which each row shows a tag, its marker count and a visibility
 * checkbox read from and written to PlanRepository. Fast-scroll sections are computed once when
 * the adapter is built, and a new section starts wherever the first character changes between
 * neighbouring rows. Action-mode items act on the positions from getCheckedItems2: finish, delete
 * after confirmation, rename the first one, or share their combined markers.
 */
package app.calendar.scroll

import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import app.common.DialogUtils
import app.common.Dialogs
import app.common.Toaster
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.R
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

class TagListAdapter(
    savedInstanceState: Bundle?,
    context: Context,
    objects: List<TaggedList>
) : ItemAdapter<TaggedList>(
    savedInstanceState,
    context,
    R.layout.list_item_two_lines_check,
    android.R.id.text1,
    objects
), SectionIndexer {
    /**
     * Must stay declared before sectionTitles, whose initializer reads it. Neither array is
     * recomputed when the items change.
     */
    private val sectionPositions = computeSectionPositions()
    private val sectionTitles = arrayOf<Any?>(*computeSectionTitles())

    /**
     * A section starts at position 0 and at every row whose tag begins with a different character
     * from the current section's, and empty or null tags never start one. For "apple", "avocado",
     * "banana", "", "cherry" the result is [0, 2, 4]. The comparison is case-sensitive, so "Apple"
     * and "apple" fall into separate sections.
     */
    private fun computeSectionPositions(): IntArray {
        val count = this.count
        val sectionPositions: IntArray
        if (count <= 0) {
            sectionPositions = IntArray(0)
        } else {
            val list = ArrayList<Int>()
            var tag = getItem(0)?.tag
            var tagChar = if (tag != null && tag.length > 0) tag[0] else ' '
            list.add(0)
            var i = 1
            var max = count
            run {
                i = 1
                while (i < max) {
                    tag = getItem(i)?.tag
                    if (tag != null && tag.length > 0 && tag[0] != tagChar) {
                        tagChar = tag[0]
                        list.add(i)
                    }
                    i += 1
                    max = this.count
                }
            }

            sectionPositions = IntArray(list.size)
            max = list.size
            i = 0
            while (i < max) {
                sectionPositions[i] = list[i]!!
                i += 1
            }
        }

        return sectionPositions
    }

    /**
     * Takes the first character of the tag at each section start, or a space when that tag is
     * empty, so [0, 2, 4] above gives a, b, c.
     */
    private fun computeSectionTitles(): Array<Char> {
        val sectionTitles = Array<Char>(sectionPositions.size, { _ -> ' ' })
        var i = 0
        val length = sectionPositions.size
        var tag: String? = null
        while (i < length) {
            tag = getItem(sectionPositions[i])?.tag
            if (tag != null && tag.length > 0) {
                sectionTitles[i] = tag[0]
            } else {
                sectionTitles[i] = ' '
            }
            ++i
        }

        return sectionTitles
    }

    /**
     * When the clicked row is one of the checked rows, every checked tag gets the opposite of the
     * clicked tag's current hasTag value, so a mixed selection ends up in one state, and the list
     * is redrawn. Otherwise only the clicked row toggles and saves the negation of its new
     * selected state. This matches getRowView, which shows a row as selected when hasTag is false.
     */
    private fun onCheckboxClick(adapter: TagListAdapter, tag: TaggedList, view: View) {
        if (adapter.getCheckedCount() > 0) {
            val selectedPositions = adapter.getCheckedItems2()
            if (adapter.containsItem(selectedPositions, tag)) {
                val visible = PlanRepository.hasTag(tag.tag)
                for (position in selectedPositions) {
                    val tag = adapter.getItem(position.toInt())
                    tag?.let {
                        PlanRepository.saveTag(tag.tag, !visible)
                    }
                }

                adapter.notifyDataSetChanged()

                return
            }
        }

        view.isSelected = !view.isSelected
        PlanRepository.saveTag(tag.tag, !view.isSelected)
    }

    /**
     * Compares by identity, so an equal but distinct TaggedList does not count as selected.
     */
    private fun containsItem(
        selectedPositions: Set<Long>,
        navItem: TaggedList
    ): Boolean {
        for (position in selectedPositions) {
            if (getItem(position.toInt()) === navItem) {
                return true
            }
        }

        return false
    }

    /**
     * Items are collected before any removal because removing one shifts the positions of those
     * after it, and later position lookups would then hit the wrong rows.
     */
    private fun deleteSelected(adapter: TagListAdapter) {
        val selectedPositions = adapter.getCheckedItems2()
        val tags = ArrayList<TaggedList>()
        for (i in selectedPositions) {
            val tag = adapter.getItem(i.toInt())!!
            tags.add(tag)
        }

        for (tag in tags) {
            adapter.remove(tag)
        }

        adapter.removeTags(tags)
        adapter.clearSelection()
    }

    private fun removeTags(tags: MutableList<TaggedList>) {
        TagRepository.saveTags(tags)
    }

        private fun saveTagName(tag: TaggedList, name: String) {
            TagRepository.renameTag(tag, name)
        }

    /**
     * Does nothing for an empty or unchanged name. The repository rename runs before the in-memory
     * tag changes, so if it throws, the row keeps its old name and the error is shown as a toast.
     */
    private fun renameTag(tag: TaggedList, adapter: TagListAdapter, name: CharSequence?, description: Int?) {
        try {
            val tagStr = name.toString()
            if (tagStr.isNotEmpty() && tagStr != tag.tag) {
                adapter.saveTagName(tag, tagStr)
                tag.tag = tagStr
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Toaster.showThrowable(adapter.context, e.localizedMessage, e)
        } catch (e: Error) {
            Toaster.showThrowable(adapter.context, e.localizedMessage, e)
        }
    }

    override fun getTitleRes(position: Int): Int {
        return StringResourceIds.text_item_tag
    }

    override fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getRowView(position, convertView, parent)
        val tag = getItem(position)
        val descriptionView = view.findViewById<View>(android.R.id.text2) as TextView
        if (tag != null) {
            descriptionView.text = MarkerUtils.getMarkerCountText(tag.items.size).toString()

            val checkbox = view.findViewById<View>(ViewIdConstants.checkbox)
            checkbox.isSelected = !PlanRepository.hasTag(tag.tag)
            // The listener is set on every bind because row views are recycled and must act on the
            // tag they now show.
            checkbox.setOnClickListener { v -> onCheckboxClick(this, tag, v) }
        }

        return view
    }

    /**
     * Clamps the section into range. With positions [0, 2, 4], section 7 gives 4 and -1 gives 0,
     * and with no sections the result is 0.
     */
    override fun getPositionForSection(section: Int): Int {
        if (sectionPositions.size == 0) {
            return 0
        } else {
            var index = section
            if (section >= sectionPositions.size) {
                index = sectionPositions.size - 1
            } else if (section < 0) {
                index = 0
            }

            return sectionPositions[index]
        }
    }

    /**
     * Returns the last section starting at or before position. With [0, 2, 4], position 3 stops at
     * index 2 and gives 1, position 5 falls through to 2, and an empty array gives -1.
     */
    override fun getSectionForPosition(position: Int): Int {
        var i = 0
        val length = sectionPositions.size
        while (i < length) {
            if (position < sectionPositions[i]) {
                return i - 1
            }
            ++i
        }

        return sectionPositions.size - 1
    }

    override fun getSections(): Array<Any?> {
        return sectionTitles
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val adapter = this
        if (item.itemId == ViewIdConstants.menu_done) {
            adapter.clearSelection()
            return true
        } else if (item.itemId == ViewIdConstants.menu_delete) {
            // The singular or plural message and noun are chosen from the checked count, and
            // deletion runs only from the dialog's confirm callback.
            val multiple = adapter.getCheckedItems2().size != 1
            Dialogs.showDeleteDialog(adapter.context, StringResourceIds.title_delete, StringFormatter.format(adapter.context.getString(if (multiple) StringResourceIds.message_delete_items else StringResourceIds.message_delete_item) + " {1}", adapter.context.getString(if (multiple) StringResourceIds.text_item_tags else StringResourceIds.text_item_tag), adapter.context.getString(StringResourceIds.message_delete_tag)), adapter.getCheckedItems2().size) { deleteSelected(adapter) }

            return true
        } else {
            if (item.itemId == ViewIdConstants.menu_rename) {
                var i = 0
                // Iterates a copy because clearSelection changes the checked set. Only the first
                // position opens a rename dialog, and the rest are unchecked.
                val iterator = adapter.getCheckedItems2().toList().iterator()

                while (iterator.hasNext()) {
                    val position = (iterator.next() as Number).toLong()
                    if (i == 0) {
                        val tag = adapter.getItem(position.toInt())
                        tag?.let {
                            showRenameDialog(tag)
                        }

                        adapter.clearSelection()
                        i = 1
                    } else {
                        adapter.setItemChecked(position, false)
                    }
                }

                return true
            } else if (item.itemId == ViewIdConstants.menu_share) {
                var tagName: String? = null
                val items = ArrayList<Marker>()
                // Markers from all checked tags are merged and de-duplicated by id. The share
                // title uses the name of the first tag met in the checked set's iteration order.
                val iterator = adapter.getCheckedItems2().iterator()

                while (iterator.hasNext()) {
                    val position = (iterator.next() as Number).toInt()
                    val tag = adapter.getItem(position)
                    if (tag != null) {
                        if (tagName == null) {
                            tagName = tag.tag
                        }

                        items.addAll(tag.items)
                    }
                }

                MarkerUtils.showShareDialog(adapter.context, items.distinctBy { it.id }, tagName)
                adapter.clearSelection()
                return true
            } else {
                return false
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        // Clearing first keeps the menu from holding duplicate items if the mode is created again
        // on the same menu.
        menu.clear()
        inflater.inflate(Menus.tag_action, menu)
        return true
    }

    /**
     * Returning false reports that the menu was left unchanged.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    /**
     * The dialog is prefilled with the current tag name, and its result goes through renameTag.
     */
    protected fun showRenameDialog(tag: TaggedList) {
        val binder = DialogUtils.EditTextBinder(ViewIdConstants.input)
        Dialogs.showInputDialogFromBinder(
            context,
            StringResourceIds.title_rename_tag,
            StringResourceIds.message_rename_tag,
            R.layout.input_name,
            binder,
            StringResourceIds.action_rename,
            ViewIdConstants.clear,
            tag.tag
        ) { name, which ->
            renameTag(tag, this@TagListAdapter, name as CharSequence?, which)
        }
    }
}
