/*
 * Builds a three-row snapping picker on RecyclerView: items holds the data the inner adapter shows
 * as centred TextViews, and the custom layout manager reports which child reaches the middle row.
 * That report, a row tap or setSelectedItem ends in select, which stores selectedItem and tells
 * the listener. One row of padding at the top and bottom lets the first and last items reach the
 * middle row.
 */
package com.torvefen.valuepicker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.valueitem.ListItem;
import app.valueitem.ValueItemConfig;
import app.valueitem.ValueItemStyle;
import app.valueitem.ValueItemStylesKt;
import com.torvefen.valuepicker.layoutmanager.ValuePickerLayoutManager;
import fastadapter.registry.GlobalRegistry;
import ui.decoration.DividerDecorations;

/**
 * A vertical wheel of items: the item that stops in the middle row is the selected one. Three rows
 * show at a time, with a line above and below the middle row.
 */
public class ValuePickerView extends RecyclerView {
    private static final int MAX_VISIBLE_ITEMS = 3;

    /** Told the item that a scroll or setSelectedItem selected. */
    public interface OnItemSelectedListener {
        void onItemSelected(ListItem item);
    }

    private final List<ListItem> items = new ArrayList<>();
    private final ValueItemConfig config;
    private ListItem selectedItem;
    private OnItemSelectedListener onItemSelectedListener;

    public ValuePickerView(Context context) {
        this(context, null);
    }

    public ValuePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The style is read once here, so sizes, colours and the typeface stay fixed for the
        // view's life.
        ValueItemStyle style = ValueItemStylesKt.fromContext(context);
        config = new ValueItemConfig(ValueItemStylesKt.toValueItemSize(style), style.getTextColor(),
                style.getTextSize(), style.getValueItemTextTypeface());
        ValuePickerLayoutManager layoutManager =
                new ValuePickerLayoutManager(this, app.valueitem.Orientation.VERTICAL, GlobalRegistry.getInstance());
        // The layout manager passes the centred child. NO_POSITION covers a child not bound to the
        // adapter, and the identity check stops repeat notices while the same item stays centred.
        // Returning Unit.INSTANCE satisfies the Kotlin function type.
        layoutManager.setSelectionListener(view -> {
            int position = getChildAdapterPosition(view);
            if (position != NO_POSITION && items.get(position) != selectedItem) {
                select(items.get(position));
            }
            return kotlin.Unit.INSTANCE;
        });
        setLayoutManager(layoutManager);
        new LinearSnapHelper().attachToRecyclerView(this);
        GradientDrawable line = new GradientDrawable();
        line.setColor(style.getTextColor());
        // The line is a quarter of the style's padding thick, but at least 1 px: padding 10 gives
        // 2, padding 3 gives 1.
        line.setSize(1, Math.max(1, style.getPadding() / 4));
        addItemDecoration(DividerDecorations.createGrid(MAX_VISIBLE_ITEMS, line, () -> config));
        int rowHeight = config.getSize().getHeight();
        setPadding(0, rowHeight, 0, rowHeight);
        // Without this, children in the padding rows would be clipped and only the middle row
        // would show.
        setClipToPadding(false);
        setAdapter(new ItemsAdapter());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Height is always three rows, whatever the parent offers; width is at least one row's
        // width.
        int width = Math.max(getMeasuredWidth(), config.getSize().getWidth());
        setMeasuredDimension(width, config.getSize().getHeight() * MAX_VISIBLE_ITEMS);
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void setItems(List<? extends ListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        // The first item becomes selected without calling the listener, and an empty list clears
        // the selection.
        selectedItem = items.isEmpty() ? null : items.get(0);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(0);
    }

    public ListItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(ListItem item) {
        // An item not in the list (by equals) changes nothing; a known item is scrolled to and
        // reported even if it was already selected.
        int position = items.indexOf(item);
        if (position < 0) return;
        ((ValuePickerLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        select(item);
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void select(ListItem item) {
        selectedItem = item;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(item);
    }

    private class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    config.getSize().getHeight()));
            text.setMinWidth(config.getSize().getWidth());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(config.getTextColor());
            text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, config.getTextSize());
            text.setTypeface(config.getTextTypeface());
            return new RecyclerView.ViewHolder(text) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getTitle());
            // The position is read at tap time, not bind time, so it follows later moves; the
            // selection then comes from the layout manager's report.
            holder.itemView.setOnClickListener(v -> smoothScrollToPosition(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
