/*
 * Check box whose int state steps among unchecked, checked and indeterminate on each
 * checked-change event and selects the button drawable from that state. Every write to state
 * redraws through its setter. Changes from the base class pass through the listener installed in
 * init, and with triStates off setChecked then pins state to its two-value form.
 */
package com.solriza.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.dorvodor.photographertools.common.R

class TriStatesCheckBox : AppCompatCheckBox {
    /**
     * Holds one of the three private constants; any other int falls back to the unchecked
     * drawable.
     */
    var state = STATE_UNCHECKED
        set(state) {
            field = state
            updateButtonDrawable()
        }
    /**
     * Chooses the cycle: true gives unchecked, checked, indeterminate and back to unchecked, while
     * false alternates between unchecked and indeterminate.
     */
    var triStates = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        state = STATE_UNCHECKED
        updateButtonDrawable()
        // Ignores the new boolean and steps from the current state, so the order depends only on
        // state and triStates.
        setOnCheckedChangeListener { _, _ ->
            state = when (state) {
                STATE_INDETERMINATE -> STATE_UNCHECKED
                STATE_UNCHECKED -> if (triStates) STATE_CHECKED else STATE_INDETERMINATE
                else -> STATE_INDETERMINATE
            }
            updateButtonDrawable()
        }
    }

    private fun updateButtonDrawable() {
        setButtonDrawable(when (state) {
            STATE_UNCHECKED -> R.drawable.ic_unchecked
            STATE_CHECKED -> R.drawable.ic_indeterminate
            STATE_INDETERMINATE -> R.drawable.ic_checked
            else -> R.drawable.ic_unchecked
        })
    }

    /**
     * Any state except unchecked counts as checked, so both checked and indeterminate report true.
     */
    override fun isChecked(): Boolean {
        return state != STATE_UNCHECKED
    }

    override fun setChecked(checked: Boolean) {
        // super may fire the listener first and step state; for two-state boxes the next line
        // overwrites that result from the argument.
        super.setChecked(checked)
        if (!triStates) {
            state = if (checked) STATE_INDETERMINATE else STATE_UNCHECKED
        }
    }

    companion object {
        private const val STATE_UNCHECKED = 0
        private const val STATE_CHECKED = 1
        private const val STATE_INDETERMINATE = 2

        /**
         * Read-only public copies of the private constants, for comparing against state from
         * outside.
         */
        val uncheckedState: Int
            get() = STATE_UNCHECKED
        val checkedState: Int
            get() = STATE_CHECKED
        val indeterminateState: Int
            get() = STATE_INDETERMINATE
    }
}
