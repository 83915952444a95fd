package com.dorvodor.photographertools.common;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog click listener that forwards its captured values to PositionDialogs.confirmDistanceInput.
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
    public final Function1<Double, Unit> callback;

    public SaveLocationClickListener(EditText et, double lat, double lon, MainActivity activity,
                                     String str, double dbl, String str2, double dbl2, Function1<Double, Unit> callback) {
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
        PositionDialogs.INSTANCE.confirmDistanceInput(editText, latitude, longitude, activity, id, value, alertText, target, callback);
    }
}
