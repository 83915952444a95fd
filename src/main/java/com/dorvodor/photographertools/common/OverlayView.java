package com.dorvodor.photographertools.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The transparent view above the map (R.id.tools) that the shooting tools draw on; the main
 * screen's dialogs anchor to it.
 */
public class OverlayView extends View {
    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
