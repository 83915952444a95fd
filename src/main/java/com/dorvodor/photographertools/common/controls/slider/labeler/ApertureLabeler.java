/*
 * Labels an integer slider whose values index a label array from PanoramaCalculator, built with
 * ExposureCalculator's stops per step and its maximum ISO as a double. Each value's start and end
 * are the index itself.
 */
package com.dorvodor.photographertools.common.controls.slider.labeler;

import app.camera.ExposureCalculator;
import app.camera.PanoramaCalculator;
import com.dorvodor.photographertools.common.controls.slider.valueview.ValueObject;

public class ApertureLabeler extends Labeler<Integer> {
    public CharSequence[] mApertures;
    
    public ApertureLabeler() {
        super(80, HEIGHT);
        refresh();
    }

    public void refresh() {
        mApertures = PanoramaCalculator.INSTANCE.getLabels(ExposureCalculator.INSTANCE.getStopsPerStep(), (double) ExposureCalculator.INSTANCE.getMaxIso());
    }
    
    @Override
    protected ValueObject<Integer> createValueObjectFromValue(Integer aVal) {
        if (mApertures == null) {
            refresh();
        }
        // An index outside the array, such as -1 or its length, still gets a ValueObject, only
        // with an empty label.
        return new ValueObject<Integer>(aVal >= 0 && aVal < mApertures.length ? mApertures[aVal] : "", aVal, aVal);
    }

    @Override
    public ValueObject<Integer> add(Integer val, int toAdd) {
        if (mApertures != null && val != null && val + toAdd < mApertures.length && val + toAdd >= 0) {
            return createValueObjectFromValue(val + toAdd);
        } else {
            return null;
        }
    }
}
