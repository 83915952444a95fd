/*
 * Switches which value the exposure is solved for and recomputes it. selectMode stores the mode in
 * ExposureController and hands on to resetPanel, which runs the solve and then invalidates the
 * overlay so the tools are drawn again.
 */
package app.ephemeris

import android.view.View
import com.dorvodor.photographertools.common.MainActivity

/**
 * The exposure controls of the main screen (MapFragment.exposurePanel()): which value the
 * exposure is solved for, and the exposure worked out again after a value was set by hand.
 */
class ExposurePanel {
    /**
     * Makes mode the value the exposure is solved for (the "Auto" of its dialog), works the
     * exposure out again and redraws the tools. view is the control tapped, null from a dialog.
     */
    fun selectMode(view: View?, mode: ExposureController.PrimaryMode) {
        // Stored before resetPanel, so the apply() there works with the new mode.
        ExposureController.primary = mode
        resetPanel()
    }

    /** Works the exposure out again for the values as they stand and redraws the tools. */
    fun resetPanel() {
        ExposureController.apply()
        MainActivity.instance?.overlayView?.invalidate()
    }
}
