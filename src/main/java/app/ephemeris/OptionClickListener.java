/*
 * Binds a MapFragment, a view array, an index, a button, a label and a dialog at construction. On
 * each click it forwards them, with the clicked view last, to the static
 * MapFragment.handleOptionClick.
 */
package app.ephemeris;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * The array is held by reference, so the handler sees any later change to its elements.
     */
    public OptionClickListener(MapFragment controller, View[] views, int index, ImageButton button, TextView label, AlertDialog dialog) {
        this.controller = controller;
        this.views = views;
        this.index = index;
        this.button = button;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MapFragment.handleOptionClick(this.controller, this.views, this.index, this.button, this.label, this.dialog, view);
    }

    public final MapFragment controller;
    public final View[] views;
    public final int index;
    public final ImageButton button;
    public final TextView label;
    public final AlertDialog dialog;
}
