/*
 * A slider slot showing a ValueObject's text, holding its start and end, flagged when out of
 * bounds.
 */
package com.dorvodor.photographertools.common.controls.slider.valueview;

public interface ValueView<T> {

    void setVals(ValueObject<T> val);

    void setValueView(ValueView<T> valueView);

    T getStartValue();

    T getEndValue();

    CharSequence getValueText();

    boolean isOutOfBounds();

    void setOutOfBounds(boolean oob);
}
