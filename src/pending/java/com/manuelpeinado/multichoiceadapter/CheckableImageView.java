/*
 * ImageView that tracks a checked flag and draws a style-supplied StateListDrawable over its
 * image. setChecked calls refreshDrawableState, which merges state_checked in
 * onCreateDrawableState. drawableStateChanged then pushes that state to stateDrawable and
 * invalidates, so onDraw paints the matching layer.
 */
package com.manuelpeinado.multichoiceadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import resources.Attr;
import resources.Style;
import resources.Styleable;

public class CheckableImageView extends ImageView implements Checkable {
    private StateListDrawable stateDrawable;
    private boolean checked;

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Reads no attributes, so stateDrawable stays null and nothing is drawn over the image.
     */
    public CheckableImageView(Context context) {
        super(context);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.CheckableImageView, Attr.checkableImageViewStyle,
                Style.MultiChoiceAdapter_DefaultCheckableImageViewStyle);
        // Index 0 is the first attribute of Styleable.CheckableImageView. The cast requires a
        // StateListDrawable, and when the attribute is unset the drawable is null and every
        // overlay step is skipped.
        stateDrawable = (StateListDrawable) attributes.getDrawable(0);
        // The drawable is read out before the TypedArray is recycled, since it can't be used after
        // recycling.
        attributes.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (stateDrawable != null) {
            int[] drawableState = getDrawableState();
            stateDrawable.setState(drawableState);
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the state_checked merge below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stateDrawable != null) {
            // Bounds are reset on every draw to the full canvas size, so the overlay covers the
            // whole canvas on top of the image.
            stateDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            stateDrawable.draw(canvas);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
