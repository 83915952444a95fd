package com.dorvodor.photographertools.common.controls.slider.labeler;

import com.dorvodor.b.CameraParams;
import com.dorvodor.b.LabelFormatter;
import com.dorvodor.photographertools.common.controls.slider.valueview.ValueObject;

/**
 * The Integer value is an index into mISO, and an index outside the table gets an empty label.
 */
public class ISOLabeler extends Labeler<Integer> {
    public String[] mISO;

    public ISOLabeler() {
        super(80, HEIGHT);
        refresh();
    }

    public void refresh() {
        // Rereads camera, ISO steps and count from CameraParams, so call it again when these
        // change.
        mISO = LabelFormatter.formatIso(CameraParams.getCamera(), CameraParams.getIsoSteps(), CameraParams.getIsoCount());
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
        // Gives null when the step leaves the table, which views mark out of bounds.
        if (mISO != null && val != null && val + toAdd < mISO.length && val + toAdd >= 0) {
            return createValueObjectFromValue(val + toAdd);
        } else {
            return null;
        }
    }
}
