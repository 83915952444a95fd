/*
 * Builds one TextView per item between offset blank rows inside a vertical LinearLayout, sizes
 * itself to show 2 * offset + 1 rows, and turns the vertical scroll position into an item index.
 * setItems must run before selection is used, since it measures the row height. onScrollChanged
 * tracks the row under the middle and restarts a 100 ms settle timer. When the timer runs, it
 * snaps the scroll to that row and tells the listener.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A vertical picker wheel: the items scroll past a window of 2 * offset + 1 rows, the middle row is
 * the selection, and a scroll that comes to rest snaps to the nearest row and reports it.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    /** Told the index (into the items) and text of the row that came to rest in the middle. */
    open class OnWheelViewListener {
        /**
         * Does nothing by default; a subclass overrides it to receive the selection.
         */
        open fun onSelected(selection: Int, item: String) {
        }
    }

    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var items: List<String> = emptyList()
    private var listener: OnWheelViewListener? = null
    /**
     * Stays 0 until setItems has measured a row; while it is 0, scroll changes are ignored.
     */
    private var rowHeight = 0
    private var selectedIndex = 0
    // The index last set or reported: only a move away from it is reported.
    private var reportedIndex = 0

    /** The number of rows shown above and below the selected one. */
    var offset = 1

    init {
        isVerticalScrollBarEnabled = false
        addView(rows)
    }

    fun setItems(list: List<String>) {
        items = list
        rows.removeAllViews()
        // Blank rows before and after the items let the first and the last reach the middle.
        for (i in 0 until offset) rows.addView(row(""))
        for (item in list) rows.addView(row(item))
        for (i in 0 until offset) rows.addView(row(""))
        // The first blank row is measured unconstrained; it has the same text size and padding as
        // every item row.
        rowHeight = rows.getChildAt(0).let { it.measure(0, 0); it.measuredHeight }
        // layoutParams is null before the view is added to a parent; the minimum height below
        // still sizes it then.
        layoutParams?.height = rowHeight * (offset * 2 + 1)
        minimumHeight = rowHeight * (offset * 2 + 1)
        refreshRows()
    }

    /** The index of the selected item; setting it scrolls the wheel there. */
    var selection: Int
        get() = selectedIndex
        set(value) {
            // For example, with 5 items a value of 9 becomes 4; an empty list gives 0.
            selectedIndex = value.coerceIn(0, (items.size - 1).coerceAtLeast(0))
            // Setting reportedIndex here keeps a selection made in code from being reported to the
            // listener when the scroll settles.
            reportedIndex = selectedIndex
            // The scroll is posted so that it happens after layout, once the content is tall
            // enough to scroll to it.
            post { scrollTo(0, selectedIndex * rowHeight) }
            refreshRows()
        }

    val selectedItem: String?
        get() = items.getOrNull(selectedIndex)

    fun setOnWheelViewListener(listener: OnWheelViewListener?) {
        this.listener = listener
    }

    private fun row(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    // The selected row is drawn dark, the others grey.
    private fun refreshRows() {
        // Child i shows item i - offset, so the blank rows before and after never match and stay
        // grey.
        for (i in 0 until rows.childCount) {
            (rows.getChildAt(i) as TextView).setTextColor(if (i - offset == selectedIndex) Color.BLACK else Color.GRAY)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (rowHeight == 0) return
        // A scroll of k * rowHeight puts item k in the middle, because offset blank rows sit above
        // it. Adding half a row rounds to the nearest row: with rowHeight 40 and t 61, (61 + 20) /
        // 40 = 2.
        val index = ((t + rowHeight / 2) / rowHeight).coerceIn(0, (items.size - 1).coerceAtLeast(0))
        if (index != selectedIndex) {
            selectedIndex = index
            refreshRows()
        }
        removeCallbacks(settle)
        // Each scroll change restarts the 100 ms timer, so settle runs only after scrolling has
        // paused.
        postDelayed(settle, 100)
    }

    // Runs once the scroll has rested: snaps to the row and reports it.
    private val settle = Runnable {
        // The smooth scroll fires onScrollChanged again, which reposts settle; on that second run
        // scrollY already matches, so nothing moves.
        if (scrollY != selectedIndex * rowHeight) smoothScrollTo(0, selectedIndex * rowHeight)
        if (selectedIndex != reportedIndex) {
            reportedIndex = selectedIndex
            // getOrNull skips the report when the list is empty.
            items.getOrNull(selectedIndex)?.let { listener?.onSelected(selectedIndex, it) }
        }
    }

    override fun fling(velocityY: Int) {
        // A slower fling keeps the wheel readable.
        super.fling(velocityY / 3)
    }
}
