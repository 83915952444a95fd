/*
 * Passes touches on the street view to its own handler, unless the touch was used to close the
 * open FAB menus.
 */
package com.dorvodor.photographertools.common

import android.view.MotionEvent
import android.view.View

class StreetViewTouchListener(private val activity: MainActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        // When closeFabMenus returns true the touch is not forwarded, and false reports it as
        // unhandled. Otherwise the street view's result is returned; a null street view or a null
        // event throws.
        if (!activity.closeFabMenus()) {
            return activity.getStreetView()!!.handleTouch(activity, e!!)
        }
        return false
    }
}
