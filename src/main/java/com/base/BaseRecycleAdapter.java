/*
 * Subclasses supply a holder and a count, and the adapter forwards RecyclerView's create and bind
 * calls to them. It keeps the RecyclerView and the last parent so holders can inflate rows and
 * reach the list's click listener. getContext and performItemClick need onAttachedToRecyclerView
 * to have run first; inflateLayout works only during or after onCreateViewHolder.
 */
package com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.utilities.ItemClickSupport;

/**
 * A RecyclerView adapter whose rows bind themselves in setData. A row's clicks reach the list's
 * ItemClickSupport listener through performItemClick.
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {

    private RecyclerView recyclerView;
    private ViewGroup parent;

    public abstract BaseViewHolder getViewHolder();

    public abstract int getDataCount();

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored so that a subclass's argument-free getViewHolder can call inflateLayout with the
        // right parent; viewType is ignored, so every row uses one kind of holder.
        this.parent = parent;
        return getViewHolder();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(position);
    }

    public View inflateLayout(int layoutId) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public Context getContext() {
        // recyclerView is null until the adapter is attached, so this needs attachment first.
        return recyclerView.getContext();
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void setData(int position);

        /**
         * Empty by default; a subclass overrides it and calls performItemClick with the row's
         * position.
         */
        @Override
        public void onClick(View v) {
        }

        public void performItemClick(int position, View v) {
            // If no ItemClickSupport was added to the list, the click is dropped silently.
            ItemClickSupport itemClickSupport = ItemClickSupport.get(recyclerView);
            if (itemClickSupport != null) {
                itemClickSupport.onItemClick(position, v);
            }
        }

        public void updateViewVisibitity(View view, int visibility) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
