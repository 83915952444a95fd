/*
 * Click callback given the view, adapter, item and position; returns a boolean.
 */
package fastadapter.events;

import android.view.View;

import fastadapter.AdapterItem;
import fastadapter.FastItem;

public interface OnClickListener {
    public abstract boolean onClick(View v, FastItem adapter, AdapterItem item, int position);
}
