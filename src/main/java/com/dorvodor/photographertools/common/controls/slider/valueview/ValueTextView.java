/*
 * TextView that shows one slider slot. A highlighted view gets bold type, a coloured text and,
 * while in bounds, short tick marks on both edges; onDraw recognises highlighting only by the bold
 * typeface set in setupView. setVals fills the view from a ValueObject, and setValueView copies
 * another slot's text, range and out-of-bounds flag.
 */
package com.dorvodor.photographertools.common.controls.slider.valueview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ValueTextView<T> extends TextView implements ValueView<T> {
    protected T mStart;
    protected T mEnd;
    protected boolean isOutOfBounds = false;

    private final Paint mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ValueTextView(Context context, boolean highlighted, int fontSize) {
        super(context);
        mPaintLine.setColor(Color.DKGRAY);
        mPaintLine.setStrokeWidth(1);
        mPaintLine.setStyle(Paint.Style.STROKE);

        setupView(highlighted, fontSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getTypeface() == Typeface.DEFAULT_BOLD && !isOutOfBounds()) {
            // At height 48 each tick runs from y 32 to 48; the right one sits at width - 1 so it
            // stays inside the view.
            canvas.drawLine(0, 2 * getHeight() / 3, 0, getHeight(), mPaintLine);
            canvas.drawLine(getWidth() - 1, 2 * getHeight() / 3, getWidth() - 1, getHeight(), mPaintLine);
       }
    }

    protected void setupView(boolean highlighted, int fontSize) {
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        if (highlighted) {
            setTypeface(Typeface.DEFAULT_BOLD);
            setTextColor(0xFF39B54A);
        } else {
            setTypeface(Typeface.DEFAULT);
            setTextColor(0xFF666666);
        }
    }

    @Override
    public void setVals(ValueObject<T> val) {
        // A null value, as add returns past a labeler's range, blanks the slot and marks it out of
        // bounds, which also suppresses the ticks; the previous start and end are kept.
        if (val == null) {
            setOutOfBounds(true);
            setText("");
        } else {
            setOutOfBounds(false);
            setText(val.text);
            mStart = val.mStart;
            mEnd = val.mEnd;
        }
    }

    @Override
    public void setValueView(ValueView<T> valueView) {
        if (valueView == null) {
            setOutOfBounds(true);
            setText("");
        } else {
            // Copies the flag too, so an out-of-bounds source stays out of bounds here.
            setOutOfBounds(valueView.isOutOfBounds());
            setText(valueView.getValueText());
            mStart = valueView.getStartValue();
            mEnd = valueView.getEndValue();
        }
    }

    @Override
    public T getStartValue() {
        return mStart;
    }

    @Override
    public T getEndValue() {
        return mEnd;
    }

    @Override
    public CharSequence getValueText() {
        return getText();
    }

    @Override
    public boolean isOutOfBounds() {
        return isOutOfBounds;
    }

    @Override
    public void setOutOfBounds(boolean oob) {
        this.isOutOfBounds = oob;
    }
}
