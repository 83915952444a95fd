/*
 * Horizontal scroller that forwards every scroll change to an optional listener and adds a settled
 * callback. Each change on the x axis replaces the pending check with one posted 200 ms ahead, so
 * the check runs 200 ms after the last horizontal move. It reports settled only if a finger drag
 * moved the view and the finger has since lifted. Touch events set and clear the touching and
 * moved flags that the check and ACTION_UP both read.
 */
package com.dorvodor.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ResponsiveHorizontalScrollView extends HorizontalScrollView
{
    public interface OnScrollListener
    {
        void onScrolled(ResponsiveHorizontalScrollView vScrollView, int vX, int vY, int vOldX, int vOldY);
        void onScrollSettled(ResponsiveHorizontalScrollView vScrollView);
    }

    public ResponsiveHorizontalScrollView(final Context context)
    {
        this(context, null, 0);
    }

    public ResponsiveHorizontalScrollView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ResponsiveHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollListener getOnScrollListener()
    {
        return scrollListener;
    }

    @Override
    protected void onScrollChanged(final int vX, final int vY, final int vOldX, final int vOldY)
    {
        super.onScrollChanged(vX, vY, vOldX, vOldY);
        // The previous runnable is cancelled before a new one is posted, so at most one check is
        // queued and a fling produces a single settle report.
        if (Math.abs(vOldX - vX) > 0)
        {
            if (settleCheck != null)
            {
                removeCallbacks(settleCheck);
            }
            settleCheck = new Runnable()
            {
                @Override
                public void run()
                {
                    if (moved && !touching && scrollListener != null)
                    {
                        scrollListener.onScrollSettled(ResponsiveHorizontalScrollView.this);
                    }
                    moved = false;
                    settleCheck = null;
                }
            };
            postDelayed(settleCheck, 200);
        }

        if (scrollListener != null)
        {
            scrollListener.onScrolled(this, vX, vY, vOldX, vOldY);
        }

    }

    private Runnable settleCheck;
    private OnScrollListener scrollListener;
    private boolean touching;
    private boolean moved;

    @Override
    public boolean onTouchEvent(final MotionEvent vEvent)
    {
        final int action = vEvent.getAction();

        if (action == MotionEvent.ACTION_MOVE)
        {
            touching = true;
            moved = true;
        }
        else if (action == MotionEvent.ACTION_UP)
        {
            // Handles a drag that stopped before the finger lifted. If the finger rests for more
            // than 200 ms, the posted check runs while touching is still true, reports nothing and
            // clears moved, so this release reports settled instead.
            if (touching && !moved && scrollListener != null)
            {
                scrollListener.onScrollSettled(this);
            }
            touching = false;
        }

        return super.onTouchEvent(vEvent);
    }

    public void setOnScrollListener(final OnScrollListener vListener)
    {
        this.scrollListener = vListener;
    }

}
