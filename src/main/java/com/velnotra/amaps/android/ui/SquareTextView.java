/*
 * onMeasure squares the view and records the space it added, and draw reads those offsets to shift
 * the content, so drawing uses the values from the latest measure pass.
 */
package com.velnotra.amaps.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

//calculate a square view: both sides take the larger measured size
//and the content is shifted to stay centered
public class SquareTextView extends TextView {

    /**
     * Extra pixels added on each axis by the last onMeasure; at least one of the two is 0.
     */
    private int offsetY = 0;
    private int offsetX = 0;

	public SquareTextView(Context context) {
		super(context);
	}

	@Override
    public void draw(Canvas canvas) {
        // Shifts by half the extra space; integer division drops an odd pixel, e.g. width 101 and
        // height 40 give offsetY 61 and a shift of 30.
        canvas.translate(offsetX/2, offsetY/2);
        super.draw(canvas);
    }
	
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int max = Math.max(width, height);

        // Example: 120 by 80 becomes 120 by 120 with offsetY 40; equal sides take the else branch
        // and leave both offsets at 0.
        if (width > height) {
        	offsetY = width - height;
        	offsetX = 0;
        }
        else {
        	offsetY = 0;
        	offsetX = height - width;
        }
        setMeasuredDimension(max, max);
    }

	public SquareTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
