package app.ephemeris

import android.widget.TextView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity

/**
 * Listener for range seekbar changes: reports the value while dragging and
 * recenters the range around it when the drag ends.
 */
class RangeSeekListener(private val callback: (Double) -> Unit, private val textView: TextView, private val seekBar: com.jaygoo.widget.RangeSeekBar) : OnRangeChangedListener {
    /**
     * Holds the last user-dragged value so that recentering on release uses where the thumb
     * stopped.
     */
    private var currentValue: Float = 0f

    override fun onRangeChanged(view: com.jaygoo.widget.RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        // Programmatic changes, including the setRange and setProgress calls below, are ignored so
        // they do not echo back into the callback.
        if (isFromUser) {
            currentValue = leftValue
            callback(leftValue.toDouble())
            // The value is multiplied by 1000 for display, so 1.5 is formatted as 1500.
            textView.setText(StringUtils.formatAltitude(MainActivity.getUnitNames(), leftValue * 1000.0))
        }
    }

    override fun onStartTrackingTouch(view: com.jaygoo.widget.RangeSeekBar, isFromUser: Boolean) {
        // No action needed on start tracking
    }

    override fun onStopTrackingTouch(view: com.jaygoo.widget.RangeSeekBar, isFromUser: Boolean) {
        if (isFromUser) {
            // Recenters a 400-wide window on the released value; for example, 350 gives a range of
            // 150 to 550. There is no clamp, so it can go negative.
            seekBar.setRange(currentValue - 200f, currentValue + 200f)
            seekBar.setProgress(currentValue)
        }
    }
}
