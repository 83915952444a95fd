/*
 * A compound view that inflates its own layout into itself and shows a value between a top and a
 * bottom label, beside an icon. The three texts come from the LabeledTextView styleable attributes
 * at construction and can be changed later through the setters; textView exposes the value view
 * itself.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.R.styleable as StyleableIds
import com.dorvodor.photographertools.common.ViewIdConstants

class LabeledTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private val topLabelView: TextView
    private val valueView: TextView
    private val bottomLabelView: TextView
    private val iconView: ImageView

    val textView: TextView
        get() = valueView

    init {
        orientation = VERTICAL

        // Attaches the inflated layout to this view, so the four child views can only be found
        // after this call.
        LayoutInflater.from(context).inflate(LayoutRes.labeled_text_view, this, true)
        topLabelView = findViewById(ViewIdConstants.topLabel)
        valueView = findViewById(ViewIdConstants.textView)
        bottomLabelView = findViewById(ViewIdConstants.bottomLabel)
        iconView = findViewById(ViewIdConstants.icon)

        context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.LabeledTextView,
                0, 0).apply {

            // An attribute missing from attrs yields null, which leaves that view without text.
            // recycle runs in finally even if a lookup throws.
            try {
                topLabelView.text = getString(StyleableIds.LabeledTextView_topHint)
                bottomLabelView.text = getString(StyleableIds.LabeledTextView_bottomHint)
                valueView.text = getString(StyleableIds.LabeledTextView_text)
            } finally {
                recycle()
            }
        }
    }

    fun setBottomHint(text: CharSequence) {
        bottomLabelView.text = text
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    fun setText(text: CharSequence) {
        valueView.text = text
    }

    fun setTopHint(text: CharSequence) {
        topLabelView.text = text
    }
}
