/*
 * Adapts a list to a RecyclerView. Every adapter position after the optional header maps to the
 * list item one index lower. onCreateViewHolder builds either the header holder or a binding
 * holder with its click listeners, and onBindViewHolder pushes the item into the binding. The
 * click handler turns the holder's position back into a list index before calling the listener.
 * headerCount is worked out on each call rather than stored, so it always follows the header that
 * is currently set.
 */
package com.alrivel.superemployee.common;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrivel.superemployee.BR;

import java.util.List;

/**
 * List adapter that inflates one data-bound layout per item and hands the item to it under the
 * variable BR.item. An optional header view takes position 0.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values. Position 0 gets TYPE_HEADER only while a header view is set.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    private List<T> items;
    private final int itemLayout;
    private final OnItemClickListener<T> listener;
    /**
     * Ids of the child views that receive clicks. Because it is a varargs parameter, it is an
     * empty array rather than null when a caller passes none.
     */
    private final int[] ids;
    private View headerView;

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RecyclerAdapter(List<T> items, @LayoutRes int itemLayout) {
        this(items, itemLayout, null);
    }

    /**
     * With ids, a click on the child views of those ids reaches the listener; without, a click on
     * the whole item does.
     */
    public RecyclerAdapter(List<T> items, @LayoutRes int itemLayout, OnItemClickListener<T> listener, int... ids) {
        this.items = items;
        this.itemLayout = itemLayout;
        this.listener = listener;
        this.ids = ids;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * The list is kept by reference; the caller notifies the change.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    private int headerCount() {
        return headerView != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so a header alone gives a count of 1, and no header
        // with no list gives 0.
        return headerCount() + (items != null ? items.size() : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the one headerView, so only a single header row can exist.
            // It is never bound to data.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        final BindingHolder holder = new BindingHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayout, parent, false));
        if (listener != null) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the holder is made, so
                    // it follows moves. With a header, adapter position 3 is list index 2.
                    // NO_POSITION (-1) becomes -2 and is ignored, as is any index past the end of
                    // a list that has since shrunk.
                    int position = holder.getAdapterPosition() - headerCount();
                    if (position >= 0 && items != null && position < items.size()) {
                        listener.onItemClick(v, position, items.get(position));
                    }
                }
            };
            // Listeners are attached once per holder and reused across binds. Ids missing from the
            // layout are skipped without error.
            if (ids == null || ids.length == 0) {
                holder.itemView.setOnClickListener(clickListener);
            } else {
                for (int id : ids) {
                    View child = holder.itemView.findViewById(id);
                    if (child != null) {
                        child.setOnClickListener(clickListener);
                    }
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingHolder) {
            ViewDataBinding binding = ((BindingHolder) holder).binding;
            // Subtracts the header offset; with a header, position 1 binds items.get(0).
            // executePendingBindings applies the new item right away, so a recycled row does not
            // show its old item for a frame.
            binding.setVariable(BR.item, items.get(position - headerCount()));
            binding.executePendingBindings();
        }
    }
}
