/*
 * Drives one row, which setView and setContext must both supply before the first scroll or fling.
 * Scrolling moves the row's translationX with the finger, within -85 dp to 0. A fling animates the
 * row to either end over 150 ms and records the outcome on the row's SwipeState tag when it has
 * one.
 */
package com.solriza.downloadlib;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slides a row of the download list left to show its delete button (85 dp) and back.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	/** Where a row stands: its position and whether it is slid open. */
	public static class SwipeState {
		int position;
		boolean open;

		public void setPosition(int position) {
			this.position = position;
		}

		public void setOpen(boolean open) {
			this.open = open;
		}
	}

	/** 1 while the row is being dragged open, 0 otherwise. */
	int state;
	private View view;
	private Context context;

	public void setView(View view) {
		this.view = view;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public static float dpToPx(Context context, int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		float width = dpToPx(context, 85);
		// distanceX is positive when the finger moves left, so subtracting it slides the row left:
		// at -40 px a distanceX of 20 gives -60, and the clamp stops the row at -width and at 0.
		float x = Math.max(-width, Math.min(0, view.getTranslationX() - distanceX));
		view.setTranslationX(x);
		state = distanceX > 0 ? 1 : 0;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A rightward fling closes the row; any other, a zero velocity included, opens it.
		finishSwipe(velocityX > 0);
		return true;
	}

	/** Slides the row closed, or open, to its end. */
	public void finishSwipe(boolean close) {
		float width = dpToPx(context, 85);
		ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), close ? 0 : -width).setDuration(150).start();
		Object tag = view.getTag();
		if (tag instanceof SwipeState) ((SwipeState) tag).setOpen(!close);
		state = 0;
	}
}
