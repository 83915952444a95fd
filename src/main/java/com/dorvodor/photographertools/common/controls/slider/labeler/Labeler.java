/*
 * Base for slider labelers. A subclass turns a value into a ValueObject and steps it with add,
 * returning null past its range, while this class builds the ValueTextView for each slot and
 * converts its size from dp to pixels.
 */
package com.dorvodor.photographertools.common.controls.slider.labeler;

import android.content.Context;

import com.dorvodor.photographertools.common.controls.slider.valueview.ValueObject;
import com.dorvodor.photographertools.common.controls.slider.valueview.ValueTextView;
import com.dorvodor.photographertools.common.controls.slider.valueview.ValueView;

public abstract class Labeler<T> {
    /**
     * Public and not final, so a change applies to every labeler; FONT_SIZE reaches ValueTextView
     * as raw pixels, not dp.
     */
    public static int HEIGHT = 24;
    public static int FONT_SIZE = 15;
    
    private final int viewWidthDP;
    private final int viewHeightDP;

    protected int minuteInterval = 1;

    public Labeler(int viewWidthDP, int viewHeightDP) {
        this.viewWidthDP = viewWidthDP;
        this.viewHeightDP = viewHeightDP;
    }


    protected abstract ValueObject<T> createValueObjectFromValue(T val);

    public ValueObject<T> getValueObject(T val) {
        return createValueObjectFromValue(val);
    }

    public abstract ValueObject<T> add(T val, int toAdd);

    public ValueView<T> createView(Context context, boolean highlighted) {
        return new ValueTextView<T>(context, highlighted, FONT_SIZE);
    }

    public int getPreferredViewWidth(Context context) {
        // Density scales dp to pixels and the cast truncates: 80 dp gives 120 at density 1.5 and
        // 106 at 1.33.
        return (int) (viewWidthDP * context.getResources().getDisplayMetrics().density);
    }

    public int getPreferredViewHeight(Context context) {
        return (int) (viewHeightDP * context.getResources().getDisplayMetrics().density);
    }

    public void setMinuteInterval(int minuteInterval) {
        this.minuteInterval = minuteInterval;
    }

}
