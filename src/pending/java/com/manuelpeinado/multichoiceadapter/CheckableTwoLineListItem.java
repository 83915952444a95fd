/*
 * Checkable list item built on CheckableRelativeLayout. After inflation it caches the two child
 * TextViews with the platform ids text1 and text2 for getText1 and getText2.
 */
package com.manuelpeinado.multichoiceadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CheckableTwoLineListItem extends CheckableRelativeLayout {
    private TextView text1;
    private TextView text2;

    public CheckableTwoLineListItem(Context context) {
        super(context);
    }

    public CheckableTwoLineListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null before onFinishInflate runs, or when the layout has no child with that id.
     */
    public TextView getText1() {
        return text1;
    }

    public TextView getText2() {
        return text2;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        text1 = (TextView) findViewById(android.R.id.text1);
        text2 = (TextView) findViewById(android.R.id.text2);
    }
}
