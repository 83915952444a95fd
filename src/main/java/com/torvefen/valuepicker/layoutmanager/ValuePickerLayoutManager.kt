/*
 * Runs the supplied scroll effect on every attached child after each layout pass and each scroll
 * step, and reports the child nearest the middle once scrolling stops. The effect refresh happens
 * after the base class has placed or moved children, so it sees their final positions. Selection
 * is computed from the children still attached when the scroll state turns idle. Smooth scrolling
 * to a position is handed to SlowSmoothScroller instead of the base implementation.
 */
package com.torvefen.valuepicker.layoutmanager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.SlowSmoothScroller
import app.valueitem.Orientation
import app.valueitem.intValue
import fastadapter.effect.ScrollEffect
import kotlin.math.abs

/**
 * Linear layout manager that applies the item effect to its children and reports
 * the child closest to the center once scrolling stops.
 */
class ValuePickerLayoutManager constructor(
    private val recyclerView: RecyclerView,
    private val orientation: Orientation,
    private val valueItemEffect: ScrollEffect
) : LinearLayoutManager(
    recyclerView.context,
    orientation.intValue,
    false
) {

    /**
     * Invoked once per idle transition with the nearest child; while null, nothing is reported.
     */
    var selectionListener: ((View) -> Unit)? = null


    private fun applyItemEffects() {
        for (index in 0 until childCount) {
            getChildAt(index)?.let { child ->
                valueItemEffect.applyEffect(child, recyclerView, orientation)
            }
        }
    }

    private fun smoothScrollTo(recyclerView: RecyclerView, position: Int) {
        with(SlowSmoothScroller(recyclerView.context)) {
            targetPosition = position
            startSmoothScroll(this)
        }
    }

    private fun getViewCenter(view: View): Int {
        return when (orientation) {
            // Center in parent coordinates along the scroll axis, e.g. left 120 and width 60 give
            // 150.
            Orientation.HORIZONTAL -> (view.width / 2) + view.left
            Orientation.VERTICAL -> (view.height / 2) + view.top
        }
    }

    private fun getHalfSize(): Int = getLayoutSize() / 2

    private fun getLayoutSize(): Int {
        return when (orientation) {
            Orientation.HORIZONTAL -> width
            Orientation.VERTICAL -> height
        }
    }

    private fun onScrollIdle(scrollState: Int) {
        // Only the transition to idle triggers a selection; dragging and settling states are
        // ignored.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val halfSize = getHalfSize()
        var closestView: View? = null
        // Starting at the full layout size means a child whose center is a whole layout size or
        // more from the middle is never chosen. Because the comparison is strict, ties keep the
        // earlier child: with width 300 and centers at 100 and 200, both are 50 away and the first
        // wins.
        var closestSize = getLayoutSize()

        for (index in 0 until childCount) {
            getChildAt(index)?.let { child ->
                val distFromCenter = abs(getViewCenter(child) - halfSize)
                if (distFromCenter < closestSize) {
                    closestView = child
                    closestSize = distFromCenter
                }
            }
        }
        closestView?.let { selectionListener?.invoke(it) }
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Children must be laid out first so the effect reads their new positions.
        super.onLayoutChildren(recycler, state)
        applyItemEffects()
    }

    override fun onScrollStateChanged(state: Int) {
        onScrollIdle(state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The consumed distance from the base class is returned unchanged so RecyclerView's
        // scrolling and edge handling stay intact.
        val value = super.scrollHorizontallyBy(dx, recycler, state)
        applyItemEffects()
        return value
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val value = super.scrollVerticallyBy(dy, recycler, state)
        applyItemEffects()
        return value
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The state argument is not used; only the target position reaches the scroller.
        smoothScrollTo(recyclerView, position)
    }

}
