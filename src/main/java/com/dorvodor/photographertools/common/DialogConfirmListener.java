/*
 * Turns a dialog button press into one call of PositionDialogs.confirmDegreeInput, using the
 * values stored at construction. All fields are final and public, so the forwarded arguments stay
 * fixed for the listener's lifetime but other code can read them.
 */
package com.dorvodor.photographertools.common;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog click listener that captures the range, label and both callbacks when it is built. It
 * forwards them to PositionDialogs.confirmDegreeInput.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final double latitude, longitude;
    public final MainActivity activity;
    public final String label;
    public final Function1<Double, Unit> onPositive;
    public final Function1<Double, Unit> onNegative;

    public DialogConfirmListener(EditText editText, double latitude, double longitude, MainActivity activity, String label, Function1<Double, Unit> onPositive, Function1<Double, Unit> onNegative) {
        this.editText = editText;
        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
        this.label = label;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    /**
     * The dialog and button index passed in are ignored, so the same forwarding happens whichever
     * button this listener is attached to.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PositionDialogs.INSTANCE.confirmDegreeInput(this.editText, this.latitude, this.longitude, this.activity, this.label, this.onPositive, this.onNegative);
    }
}
