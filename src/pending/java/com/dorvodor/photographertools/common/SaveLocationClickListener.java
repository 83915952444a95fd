package com.dorvodor.photographertools.common;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Dialog click listener that forwards its captured values to PositionDialogs.
 */
public final class SaveLocationClickListener implements DialogInterface.OnClickListener {

    /**
     * Fields hold every value the dialog needs, so onClick can hand them to a static helper
     * without outer-class references.
     */
    public final EditText editText;
    public final double latitude;
    public final double longitude;
    public final MainActivity activity;
    public final String id;
    public final double value;
    public final String alertText;
    public final double target;
    public final callbacks.Callback callback;

    public SaveLocationClickListener(EditText et, double lat, double lon, MainActivity activity,
                                     String str, double dbl, String str2, double dbl2, callbacks.Callback callback) {
        editText = et;
        latitude = lat;
        longitude = lon;
        this.activity = activity;
        id = str;
        value = dbl;
        alertText = str2;
        target = dbl2;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are appended after the captured values, in the order the
        // helper expects.
        PositionDialogs.onSaveLocationClick(editText, latitude, longitude, activity, id, value, alertText, target, callback, dialog, which);
    }
}
