/*
 * Static helpers for list screens: one rotates an expand indicator, the other tints the status bar
 * from the theme.
 */
package com.dorvodor.common;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;

/** Small view helpers of the list screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Turns an expand button to point up while its panel is open (down when closed), animated or at once. */
    public static void animateView(boolean open, View view, boolean animate) {
        // The rotation is absolute, so calling twice with the same flag leaves the view where it
        // is.
        float rotation = open ? 180f : 0f;
        if (animate) {
            view.animate().rotation(rotation).start();
        } else {
            view.setRotation(rotation);
        }
    }

    /** Gives the status bar the theme's dark primary colour, as on the app's other screens. */
    public static void applyTheme(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimaryDark});
        // A colour of 0 marks a missing attribute. The TypedArray is recycled right after reading,
        // as Android requires.
        int color = a.getColor(0, 0);
        a.recycle();
        // When the theme gives no colour, the status bar keeps its current one.
        if (color != 0) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
