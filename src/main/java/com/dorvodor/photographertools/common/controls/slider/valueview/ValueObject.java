/*
 * Immutable label text plus start and end values; index labelers set both to the index, and focal
 * length sets bucket bounds.
 */
package com.dorvodor.photographertools.common.controls.slider.valueview;

public class ValueObject<T> {
    public final CharSequence text;
    public final T mStart;
    public final T mEnd;

    public ValueObject(CharSequence text, T start, T end) {
        this.text = text;
        this.mStart = start;
        this.mEnd = end;
    }

    
}
