/*
 * TextView that measures itself as a square of its larger measured side. It then shifts drawing by
 * half the added space so the content sits centered.
 */
package com.velnotra.maps.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
	private int offsetY = 0;
	private int offsetX = 0;

	public SquareTextView(Context context) {
		super(context);
	}

	public SquareTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void draw(Canvas canvas) {
		// Center the content inside the enlarged square bounds
		canvas.translate(offsetX / 2, offsetY / 2);

		// Integer division drops half a pixel when the offset is odd.
		super.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// For example, a measured size of 120x80 gives a size of 120 and an offsetY of 40, so draw
		// translates 20 down.
		int size = Math.max(width, height);

		if (width > height) {
			offsetY = width - height;
			offsetX = 0;
		} else {
			offsetY = 0;
			offsetX = height - width;
		}

		// Runs after super.onMeasure, so the square replaces the parent's measured result.
		setMeasuredDimension(size, size);
	}
}
