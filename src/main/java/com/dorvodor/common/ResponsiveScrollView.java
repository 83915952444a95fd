/*
 * Vertical counterpart of the horizontal responsive scroller. onScrolled is forwarded for every
 * change, while a check posted 200 ms after each y-axis change reports onScrollSettled once a
 * touch drag has moved the view and the finger is up. HelpActivity uses onScrolled to slide its
 * bottom bar.
 */
package com.dorvodor.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ResponsiveScrollView extends ScrollView
{
    public interface OnScrollListener
    {
        void onScrolled(ResponsiveScrollView vScrollView, int vX, int vY, int vOldX, int vOldY);
        void onScrollSettled(ResponsiveScrollView vScrollView);
    }

    public ResponsiveScrollView(final Context context)
    {
        this(context, null, 0);
    }

    public ResponsiveScrollView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ResponsiveScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr)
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
        // Changes that move only x still reach onScrolled below, but they neither schedule nor
        // postpone the settle check.
        if (Math.abs(vOldY - vY) > 0)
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
                    // moved is set only in ACTION_MOVE, so a programmatic scroll with no drag
                    // since the last check leaves it false, and the check then just clears its
                    // state.
                    if (moved && !touching && scrollListener != null)
                    {
                        scrollListener.onScrollSettled(ResponsiveScrollView.this);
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
            // touching is set only by ACTION_MOVE, which also sets moved. This branch therefore
            // fires when the posted check cleared moved while the finger was still down, and the
            // release then reports settled.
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
