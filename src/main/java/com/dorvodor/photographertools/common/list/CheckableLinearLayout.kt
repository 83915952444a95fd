/*
 * A LinearLayout that also works as a Checkable list row, keeping its own checked flag and showing
 * it through the drawable state, so a selector background can draw the checked look. A click goes
 * through performClick, which toggles the flag. setChecked then refreshes the drawable state and
 * copies the flag to every Checkable descendant except CheckBoxes. When no background is given,
 * both constructors install the list item selector.
 */
package com.dorvodor.photographertools.common.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.LinearLayout
import com.dorvodor.photographertools.common.R

class CheckableLinearLayout : LinearLayout, Checkable {
    private var checked: Boolean = false

    /**
     * This delegates to the two-argument constructor, which has already set a background, so the
     * call here finds one present and changes nothing.
     */
    constructor(context: Context) : this(context, null) {
        ensureBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ensureBackground()
    }

    private fun ensureBackground() {
        if (background == null) {
            setBackgroundResource(R.drawable.mca__list_item_selector)
        }
    }

    // Propagates the checked state to checkable descendants, leaving CheckBoxes alone.
    private fun setChildrenChecked(parent: ViewGroup, isChecked: Boolean) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is Checkable && child !is CheckBox) {
                child.isChecked = isChecked
            }
            if (child is ViewGroup) {
                setChildrenChecked(child, isChecked)
            }
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val background = background
        if (background != null) {
            background.state = drawableState
            invalidate()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked to
        // the array from the superclass.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED)
        }
        return drawableState
    }

    // Touches are handled by this layout rather than its children.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning onTouchEvent's result means that, once it returns true, later events in the
        // gesture come to this layout and the children get a cancel.
        return onTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setChecked(isChecked: Boolean) {
        // Acting only on a real change means that setting the same value again neither refreshes
        // drawables nor walks the child tree.
        if (checked != isChecked) {
            checked = isChecked
            refreshDrawableState()
            setChildrenChecked(this, isChecked)
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }
}
