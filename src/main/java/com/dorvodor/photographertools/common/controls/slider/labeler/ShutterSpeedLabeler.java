/*
 * Labels an integer slider whose values index PanoramaCalculator's label table, read at
 * construction and again on each refresh. Start and end are the index, and indexes out of range
 * get an empty label.
 */
package com.dorvodor.photographertools.common.controls.slider.labeler;

import app.camera.PanoramaCalculator;
import com.dorvodor.photographertools.common.controls.slider.valueview.ValueObject;

public class ShutterSpeedLabeler extends Labeler<Integer> {
    public String[] mShutterSpeeds;

    public ShutterSpeedLabeler() {
        super(100, HEIGHT);
        refresh();
    }

    public void refresh() {
        mShutterSpeeds = PanoramaCalculator.INSTANCE.labelTable();
    }

    @Override
    protected ValueObject<Integer> createValueObjectFromValue(Integer shutterSpeed) {
        // Rebuilds the table lazily if it is null; add does not do this and returns null while the
        // array is null.
        if (mShutterSpeeds == null) {
            refresh();
        }
        return new ValueObject<Integer>(shutterSpeed >= 0 && shutterSpeed < mShutterSpeeds.length ? mShutterSpeeds[shutterSpeed] : "", shutterSpeed,
                shutterSpeed);
    }

    @Override
    public ValueObject<Integer> add(Integer val, int toAdd) {
        if (mShutterSpeeds != null && val != null && val + toAdd < mShutterSpeeds.length && val + toAdd >= 0) {
            return createValueObjectFromValue(val + toAdd);
        } else {
            return null;
        }
    }
}
