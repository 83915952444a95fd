package com.dorvodor.photographertools.common;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Dialog click listener that captures the position, label and both callbacks when it is built. It
 * forwards them, with the dialog and the button index, to PositionDialogs.onPositionDialogClick.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final double latitude, longitude;
    public final MainActivity activity;
    public final String label;
    public final functions.Callback onPositive;
    public final functions.Callback onNegative;

    public DialogConfirmListener(EditText editText, double latitude, double longitude, MainActivity activity, String label, functions.Callback onPositive, functions.Callback onNegative) {
        this.editText = editText;
        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
        this.label = label;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is passed through unchanged, so the handler decides which of
        // onPositive or onNegative to run.
        PositionDialogs.onPositionDialogClick(this.editText, this.latitude, this.longitude, this.activity, this.label, this.onPositive, this.onNegative, dialogInterface, i);
    }
}
