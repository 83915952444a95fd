/*
 * A plain LinearLayout subtype; Info checks for this type before storing a row's click listener
 * and tinting its value.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class Row : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
