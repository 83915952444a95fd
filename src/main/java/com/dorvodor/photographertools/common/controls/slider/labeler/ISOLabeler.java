/*
 * Labels an integer slider whose values index PanoramaCalculator's level strings, copied into an
 * array. An index outside it gets an empty label, and add returns null when a step would leave the
 * array.
 */
package com.dorvodor.photographertools.common.controls.slider.labeler;

import app.camera.PanoramaCalculator;
import com.dorvodor.photographertools.common.controls.slider.valueview.ValueObject;

public class ISOLabeler extends Labeler<Integer> {
    public String[] mISO;

    public ISOLabeler() {
        super(80, HEIGHT);
        refresh();
    }

    public void refresh() {
        // Rereads the stop step and the ISO range from ExposureCalculator, so call it again when these
        // change.
        mISO = PanoramaCalculator.INSTANCE.getLevelStrings().toArray(new String[0]);
    }

    @Override
    protected ValueObject<Integer> createValueObjectFromValue(Integer iso) {
        if (mISO == null) {
            refresh();
        }
        return new ValueObject<Integer>(iso >= 0 && iso < mISO.length ? mISO[iso] : "", iso, iso);
    }

    @Override
    public ValueObject<Integer> add(Integer val, int toAdd) {
        // With 10 strings, stepping 9 by 1 fails the length check and returns null, which a
        // ValueTextView shows as a blank out-of-bounds slot.
        if (mISO != null && val != null && val + toAdd < mISO.length && val + toAdd >= 0) {
            return createValueObjectFromValue(val + toAdd);
        } else {
            return null;
        }
    }
}
