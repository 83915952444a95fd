/*
 * Binds a length to a dialog layout that has a text field and metre and foot radio buttons,
 * keeping the value in metres. writeValue fills the field through displayValue, and readValue
 * parses the text back, converting feet by 0.3048.
 */
package app.ephemeris

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import app.common.DialogUtils as Dialogs
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * defaultMeters is returned whenever the field gives no usable number.
 */
class LengthInputBinding(private var defaultMeters: Double) : Dialogs.ViewBinder {
    private var inputId = ViewIdConstants.input

    /**
     * value must be a Number; anything else fails the cast.
     */
    override fun writeValue(view: View, value: Any?) {
        displayValue(view, (value as Number).toDouble())
    }

    override fun getEditTextId(): Int {
        return inputId
    }

    /**
     * Empty text, a parsed zero, or no checked unit button all give defaultMeters. With feet
     * checked, 100 becomes about 30.48.
     */
    override fun readValue(view: View): Double? {
        val input = view.findViewById<View>(getEditTextId()) as EditText
        val text = input.text
        var value = defaultMeters
        if (text != null && text!!.length > 0) {
            var `val` = StringUtils.parseDouble(text!!.toString())
            if (`val` != 0.0) {
                if ((view.findViewById<View>(ViewIdConstants.button_ft) as RadioButton).isChecked) {
                    value = `val` * 0.3048f
                } else if ((view.findViewById<View>(ViewIdConstants.button_m) as RadioButton).isChecked) {
                    value = `val`
                }
            }

        }
        return value
    }

    fun displayValue(view: View, value: Double) {
        val inputView = view.findViewById<View>(getEditTextId())
        val display: CharSequence
        if (StringUtils.metric) {
            (view.findViewById<View>(ViewIdConstants.button_ft) as RadioButton).isChecked =
                true
            display = StringUtils.formatAdaptive(value / 0.3048)
        } else {
            (view.findViewById<View>(ViewIdConstants.button_m) as RadioButton).isChecked = true
            display = StringUtils.formatAdaptive(value)
        }
        val input = inputView as EditText
        input.setText(display.toString())
        // Selecting all the text lets the user replace the shown value by typing.
        input.selectAll()
    }


}
