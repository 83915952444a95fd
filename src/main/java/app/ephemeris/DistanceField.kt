/*
 * Binds a distance in meters to a dialog's text input and its ft, m, mi and km radio buttons.
 * writeValue goes through showDistance, which picks a unit from the magnitude and
 * StringUtils.getMetric(), checks that button and writes the scaled number. readValue scales the
 * entered text back to meters by the checked button, or keeps the constructor's distance.
 */
package app.ephemeris

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ViewIdConstants as IdRes
import app.common.DialogUtils as Dialogs

class DistanceField(
    private val distance: Double
) : Dialogs.ViewBinder {
    private val inputId: Int = IdRes.input

    override fun writeValue(root: View, value: Any?) {
        // A null or non-numeric value throws a cast exception here.
        showDistance(root, (value as Number).toDouble())
    }

    override fun readValue(root: View): Double {
        val distanceInput = root.findViewById<View>(getEditTextId()) as EditText
        val distanceText = distanceInput.getText()
        // The constructor distance is kept when the text is empty, parses to 0.0, or no unit
        // button is checked. Example: "2" with km checked gives 2000.0, and "100" with ft checked
        // gives about 30.48.
        var result = distance
        if (distanceText != null && distanceText.length > 0) {
            val distanceValue = StringUtils.parseDouble(distanceText.toString())
            if (distanceValue != 0.0) {
                val ftButton = root.findViewById<RadioButton>(IdRes.button_ft)
                if (ftButton.isChecked()) {
                    result = distanceValue * 0.3048f
                } else {
                    val mButton = root.findViewById<RadioButton>(IdRes.button_m)
                    if (mButton.isChecked()) {
                        result = distanceValue
                    } else {
                        val miButton = root.findViewById<RadioButton>(IdRes.button_mi)
                        if (miButton.isChecked()) {
                            // Miles go through feet: 5280 × 0.3048 ≈ 1609.344 m per mile.
                            result = distanceValue * 0.3048f * 5280
                        } else {
                            val kmButton = root.findViewById<RadioButton>(IdRes.button_km)
                            if (kmButton.isChecked()) {
                                result = distanceValue * 1000
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    override fun getEditTextId(): Int {
        return inputId
    }

    /**
     * Shows the distance in adaptive units.
     *
     * @param dialog The root view
     * @param d      Distance in meters
     */
    fun showDistance(dialog: View, d: Double) {
        val inputView = dialog.findViewById<View>(getEditTextId())
        val distance: CharSequence
        // When getMetric() returns true the value is shown in feet or miles, otherwise in meters
        // or kilometers, with strict limits, so exactly 1000 stays in m. Example: d = 2000 with
        // getMetric() false checks km and writes formatAdaptive(2.0); with it true, f ≈ 6561.7
        // exceeds 5280, so mi is checked and about 1.243 is written.
        if (StringUtils.getMetric()) {
            val f = d / 0.3048
            if (f > 5280) {
                val radio = dialog.findViewById<RadioButton>(IdRes.button_mi)
                radio.setChecked(true)
                distance = StringUtils.formatAdaptive(f / 5280)
            } else {
                val radio = dialog.findViewById<RadioButton>(IdRes.button_ft)
                radio.setChecked(true)
                distance = StringUtils.formatAdaptive(f)
            }
        } else {
            if (d > 1000) {
                val radio = dialog.findViewById<RadioButton>(IdRes.button_km)
                radio.setChecked(true)
                distance = StringUtils.formatAdaptive(d / 1000)
            } else {
                val radio = dialog.findViewById<RadioButton>(IdRes.button_m)
                radio.setChecked(true)
                distance = StringUtils.formatAdaptive(d)
            }
        }
        val editText = inputView as EditText
        editText.setText(distance.toString())
        // Selecting the whole text lets the first keystroke replace the shown value.
        editText.selectAll()
    }
}
