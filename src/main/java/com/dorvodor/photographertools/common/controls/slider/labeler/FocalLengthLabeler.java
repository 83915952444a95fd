/*
 * Groups focal lengths into buckets whose label, start and end all come from the value by integer
 * division, with no table and no bounds.
 */
package com.dorvodor.photographertools.common.controls.slider.labeler;

import com.dorvodor.photographertools.common.controls.slider.valueview.ValueObject;

public class FocalLengthLabeler extends Labeler<Integer> {

    public FocalLengthLabeler() {
        super(60, HEIGHT);
        refresh();
    }

    public void refresh() {
    }

    @Override
    protected ValueObject<Integer> createValueObjectFromValue(Integer fl) {
        // below 200 the range is split into steps of 20, above into steps of 100, labelled by their midpoint
        if (fl < 200) {
            // For 47, 47/20 is 2, which gives label "50" and range 40 to 60; for 250, the range is
            // 200 to 300, labelled "250".
            return new ValueObject<Integer>("" + (10 + 20 * (fl / 20)), 20 * (fl / 20), 20 * ((fl / 20) + 1));
        } else {
            return new ValueObject<Integer>("" + (50 + 100 * (fl / 100)), 100 * (fl / 100), 100 * ((fl / 100) + 1));
        }
    }

    @Override
    public ValueObject<Integer> add(Integer val, int toAdd) {
        // Never returns null, so unlike the index labelers this slider has no end.
        return createValueObjectFromValue(val + toAdd);
    }
}
