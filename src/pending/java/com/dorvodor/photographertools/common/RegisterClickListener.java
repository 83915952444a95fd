/*
 * Forwards each click to the static RegisterActivity.onToggleClick, passing the activity and four
 * EditText fields captured at construction plus the view that was clicked. It keeps no other
 * state, so all of the click behaviour lives in that handler.
 */
package com.dorvodor.photographertools.common;

import android.view.View;
import android.widget.EditText;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final EditText firstField;
    public final EditText secondField;
    public final EditText thirdField;
    public final EditText fourthField;

    public RegisterClickListener(RegisterActivity activity, EditText firstField, EditText secondField, EditText thirdField, EditText fourthField) {
        this.activity = activity;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
    }

    @Override
    public final void onClick(View view) {
        // The fields are final, so every click passes the same activity and EditText instances.
        RegisterActivity.onToggleClick(this.activity, this.firstField, this.secondField, this.thirdField, this.fourthField, view);
    }
}
