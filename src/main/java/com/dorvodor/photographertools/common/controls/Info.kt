/*
 * Shows a vertical list of label/value rows and lets callers fill, hide, recolor and attach click
 * actions to them by row index. populate must run first: it inflates the rows and creates the two
 * listener arrays that every listener setter, clearRows and setLabels write into. Each inflated
 * row gets gesture callbacks that look up its listener in those arrays when they fire, so
 * listeners can be replaced later without touching the row. Text setters show or hide rows and
 * reset colors, setUpdating marks a value as pending until the next setText, and getInfo flattens
 * the visible rows into one string.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvodor.photographertools.common.AnimationResources
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import app.minezo.TextFormatter
import app.overlay.ToolPanel
import app.common.ResourceHelper
import app.common.TextHelper
import app.util.StringFormatter

// Each row holds two TextViews: child 0 is the label, child 1 the value.
class Info : LinearLayout {
    /**
     * Only read by the tool-picker callback that populate gives each row.
     */
    private var actionHandler: ToolPanel? = null
    /**
     * Indexed by row and sized by populate, so any index at or past that count throws.
     */
    private lateinit var mOnClickListeners: Array<View.OnClickListener?>
    private lateinit var mOnLongClickListeners: Array<View.OnLongClickListener?>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun inflateRow(layoutId: Int): View {
        return View.inflate(context, layoutId, null)
    }

    /**
     * Walks the direct children and keeps only visible rows with exactly two children. Each kept
     * row adds a newline, then the label put through the colon format string, then the value, so
     * the result starts with a newline. If no row qualifies, the result is an empty string.
     */
    fun getInfo(): String {
        val sb: StringBuilder = StringBuilder()
        val resources: Resources = this.resources

        val len: Int = this.childCount
        for (i in 0 until len) {
            val line = this.getChildAt(i)
            if (line is LinearLayout) {
                val row = line
                if (row.visibility != View.VISIBLE || row.childCount != 2) {
                    continue
                }

                val label = row.getChildAt(0) as TextView?
                val value = row.getChildAt(1) as TextView?

                if (label != null && value != null) {
                    val colon = resources.getString(StringResourceIds.label_colon)
                    sb.append("\n")
                    sb.append(StringFormatter.format(colon, label.text))
                    sb.append(value.text)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Writes the arrays directly rather than calling setOnClickListener, so value colors keep
     * whatever editable tint they had.
     */
    fun clearRows() {
        for (i in 0 until this.childCount) {
            getRow(i).visibility = View.GONE
            mOnClickListeners[i] = null
            mOnLongClickListeners[i] = null
        }
    }

    /**
     * One throttled listener is shared by rows i and j and reads child 1 of both rows at click
     * time, so later value changes are picked up. Values "1/250" and "f/8" are joined as "1/250,
     * f/8" before going through TextFormatter.format.
     */
    fun setJoinedClickListener(i: Int, j: Int, callback: (CharSequence?) -> Unit) {
        val clickListener: OnClickListener = ClickThrottle.createClickListener {
            val label = (getRow(i) as ViewGroup).getChildAt(1) as TextView
            val value = (getRow(j) as ViewGroup).getChildAt(1) as TextView

            callback.invoke(TextFormatter.format(TextUtils.concat(label.text, ", ", value.text)))
            true
        }

        this.setOnClickListener(i, clickListener)
        this.setOnClickListener(j, clickListener)
    }

    /**
     * A null callback removes the listener, which also turns the value back to the plain value
     * color.
     */
    fun setRowClickListener(i: Int, callback: ((CharSequence?) -> Unit)?) {
        if (callback != null) {
            this.setOnClickListener(i, ClickThrottle.createClickListener {
                val value = (getRow(i) as ViewGroup).getChildAt(1) as TextView
                callback.invoke(TextFormatter.format(value.text))
                true
            })
        } else {
            this.setOnClickListener(i, null)
        }
    }

    fun setRowLongClickListener(i: Int, callback: ((CharSequence?) -> Unit)?) {
        if (callback != null) {
            this.setOnLongClickListener(i, ClickThrottle.createLongClickListener {
                val value = (getRow(i) as ViewGroup).getChildAt(1) as TextView
                callback.invoke(TextFormatter.format(value.text))
                true
            })
        } else {
            this.setOnLongClickListener(i, null)
        }
    }

    /**
     * Joins the two values the same way as setJoinedClickListener; a null callback clears the
     * listener on both rows.
     */
    fun setJoinedLongClickListener(i: Int, j: Int, callback: ((CharSequence?) -> Unit)?) {
        if (callback != null) {
            val longClickListener: OnLongClickListener = ClickThrottle.createLongClickListener {
                val label = (getRow(i) as ViewGroup).getChildAt(1) as TextView
                val value = (getRow(j) as ViewGroup).getChildAt(1) as TextView
                callback.invoke(TextFormatter.format(TextUtils.concat(label.text, ", ", value.text)))
                true
            }

            this.setOnLongClickListener(i, longClickListener)
            this.setOnLongClickListener(j, longClickListener)
        } else {
            this.setOnLongClickListener(i, null)
            this.setOnLongClickListener(j, null)
        }
    }

    fun getRow(i: Int): View {
        return this.getChildAt(i)
    }

    /**
     * Replaces all children and rebuilds both arrays to count, dropping any earlier listeners, so
     * it must precede every other setter.
     */
    fun populate(count: Int, rowLayoutId: Int, actionHandler: ToolPanel?) {
        this.actionHandler = actionHandler
        mOnClickListeners = arrayOfNulls<View.OnClickListener>(count)
        mOnLongClickListeners = arrayOfNulls<View.OnLongClickListener>(count)
        orientation = VERTICAL
        removeAllViews()
        for (i in 0 until count) {
            val row = inflateRow(rowLayoutId)
            // The callbacks read index i from the arrays when they fire, not now, so later setters
            // take effect without registering gestures again; the last callback asks actionHandler
            // to show the tool picker.
            TextHelper.setupGestures(row, { v ->
                val listener = mOnClickListeners[i]
                listener?.onClick(v)
            }, { v ->
                val listener = mOnLongClickListeners[i]
                listener?.onLongClick(v)
            }, null, null, null, { this.actionHandler!!.showToolPicker() })
            this.addView(row)
        }
    }

    fun setLabelAndValue(i: Int, label: String?, value: CharSequence?) {
        this.setText(label, i, 0)
        this.setText(value, i, 1)
    }

    /**
     * Rows past the last label are hidden and lose their listeners: with 5 rows, setLabels("A",
     * "B") hides rows 2 to 4. A null label also hides its row, through setText.
     */
    fun setLabels(vararg labels: CharSequence?) {
        val n = labels.size
        for (i in 0 until n) {
            this.setText(labels[i], i, 0)
        }
        val max = this.childCount
        var i = labels.size
        while (i < max) {
            getRow(i).visibility = View.GONE
            mOnClickListeners[i] = null
            mOnLongClickListeners[i] = null
            ++i
        }
    }

    /**
     * Stores the listener only when the child is a Row; for any other child the array is left
     * unchanged. A listener tints the value editable_value, and null turns it back to value.
     */
    fun setOnClickListener(i: Int, listener: OnClickListener?) {
        val child = this.getChildAt(i)
        if (child is Row) {
            mOnClickListeners[i] = listener
            val row = child
            val value = row.getChildAt(1) as TextView?
            if (value != null) {
                val c = value.context
                val color = ResourceHelper.getColor(c, if (listener == null) R.color.value else R.color.editable_value)
                if (value.currentTextColor != color) {
                    value.setTextColor(color)
                }
            }
        }
    }

    /**
     * Unlike setOnClickListener, there is no Row check and no color change.
     */
    fun setOnLongClickListener(i: Int, listener: OnLongClickListener?) {
        mOnLongClickListeners[i] = listener
    }

    /**
     * level selects child 0 (the label) or child 1 (the value). A null text hides the row and
     * leaves its text as it is; non-null text shows the row.
     */
    fun setText(text: CharSequence?, i: Int, level: Int) {
        val child = this.getChildAt(i)

        if (child is LinearLayout) {
            val row = child
            row.visibility = if (text != null) View.VISIBLE else View.GONE
            if (row.childCount == 2) {
                if (text != null) {
                    val textView = row.getChildAt(level) as TextView?
                    if (textView != null) {
                        if (text != textView.text) {
                            textView.text = text
                        }

                        // Undoes setUpdating: a selected view is treated as blinking, so the
                        // animation stops once real text arrives.
                        if (textView.isSelected) {
                            textView.clearAnimation()
                            textView.isSelected = false
                        }
                        val c = textView.context
                        // This resets a value's editable tint, so call setRowClickListener after
                        // setting the text if the value should look clickable.
                        val color = ResourceHelper.getColor(c, if (level == 0) R.color.info else R.color.value)
                        if (textView.currentTextColor != color) {
                            textView.setTextColor(color)
                        }
                    }
                }
            }
        }
    }

    fun setTextColor(color: Int, i: Int, level: Int) {
        val child = this.getChildAt(i)
        if (child is LinearLayout) {
            val row = child
            if (row.childCount == 2) {
                val textView = row.getChildAt(level) as TextView?
                if (textView != null && textView.currentTextColor != color) {
                    textView.setTextColor(color)
                }
            }
        }
    }

    /**
     * isSelected is the flag that setText checks to stop the blink. The row is made visible even
     * when it lacks two children.
     */
    fun setUpdating(i: Int, level: Int) {
        val child = this.getChildAt(i)
        if (child is LinearLayout) {
            val row = child
            if (row.childCount == 2) {
                val textView = row.getChildAt(level) as TextView?
                if (textView != null) {
                    textView.text = resources.getString(StringResourceIds.text_updating)
                    textView.isSelected = true
                    val anim = AnimationUtils.loadAnimation(context, AnimationResources.blink)
                    if (anim != null) {
                        textView.startAnimation(anim)
                    }
                }
            }
            row.visibility = View.VISIBLE
        }
    }

    /**
     * Fills values starting at row 0 and removes their click and long-click listeners, which
     * restores the plain value color.
     */
    fun setValues(vararg values: CharSequence?) {
        val n = values.size
        for (i in 0 until n) {
            this.setText(values[i], i, 1)
            this.setOnClickListener(i, null)
            this.setOnLongClickListener(i, null)
        }
    }

    /**
     * Writes values starting at row index and keeps existing listeners: index 2 with two values
     * fills rows 2 and 3.
     */
    fun setValues(index: Int, vararg values: CharSequence?) {
        val n = values.size
        for (i in 0 until n) {
            this.setText(values[i], i + index, 1)
        }
    }
}
