/*
 * Carries every argument of a distance input dialog so that a button click can pass them, in the
 * same order, to PositionDialogs.confirmDistanceInput. The dialog and the button pressed are not
 * passed on, so every button given this listener runs the same confirmation.
 */
package com.dorvodor.photographertools.common;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog click listener that forwards its captured values to PositionDialogs.confirmDistanceInput.
 */
public final class DistanceInputClickListener implements DialogInterface.OnClickListener {

    /**
     * Fields hold every value the dialog needs, so onClick can hand them to a static helper
     * without outer-class references.
     */
    public final EditText editText;
    public final double min;
    public final double max;
    public final MainActivity activity;
    public final String title;
    public final double value;
    public final String altText;
    public final double defValue;
    public final Function1<Double, Unit> callback;

    /**
     * et becomes editText, and every other argument is kept in the field of its own name. All
     * fields are final, so each click sends the values captured when the dialog was built.
     */
    public DistanceInputClickListener(EditText et, double min, double max, MainActivity activity,
                                     String title, double value, String altText, double defValue, Function1<Double, Unit> callback) {
        editText = et;
        this.min = min;
        this.max = max;
        this.activity = activity;
        this.title = title;
        this.value = value;
        this.altText = altText;
        this.defValue = defValue;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PositionDialogs.INSTANCE.confirmDistanceInput(editText, min, max, activity, title, value, altText, defValue, callback);
    }
}
