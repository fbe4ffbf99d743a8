/*
 * Stores itself as a tag on the RecyclerView, so addTo and get find the same instance later and at
 * most one exists per list. Rows call onItemClick with their position, and a click is dropped when
 * no listener is set. setOnItemClickListener returns this so it can be chained after addTo.
 */
package com.utilities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolor.R;

/**
 * Keeps one item click listener per RecyclerView, reached by the rows' views.
 */
public class ItemClickSupport {

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // get reads this tag; without it, each addTo would create a fresh instance and lose the
        // listener.
        recyclerView.setTag(R.id.item_click_support, this);
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport support = get(recyclerView);
        return support != null ? support : new ItemClickSupport(recyclerView);
    }

    public static ItemClickSupport get(RecyclerView recyclerView) {
        return recyclerView == null ? null : (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public void onItemClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClicked(recyclerView, position, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
