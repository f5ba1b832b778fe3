/*
 * Binding adapter that feeds a list into a RecyclerView through RecyclerAdapter. On the first bind
 * it builds and installs the adapter from the attributes; on later binds it swaps in the new items
 * and redraws the whole list.
 */
package com.alrivel.superemployee.mvvm.binding;

import android.databinding.BindingAdapter;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrivel.superemployee.common.RecyclerAdapter;

import java.util.List;

public class RecyclerBindingAdapters {
	/**
	 * requireAll is false, so any subset of the attributes may be set; unset ones arrive as null
	 * or zero.
	 */
	@BindingAdapter(
			requireAll = false,
			value = {"android:data", "android:itemLayout", "android:headerView", "android:itemClick", "android:ids"})
	public static <T> void bindRecyclerData(RecyclerView view,
											List<T> data,
											@LayoutRes int itemLayout,
											View headerView,
											RecyclerAdapter.OnItemClickListener listener,
											int... ids) {
		RecyclerView.Adapter adapter = view.getAdapter();
		if (adapter == null) {
			RecyclerAdapter recyclerAdapter;
			if (listener != null) {
				// An unset ids attribute arrives as null, so an empty array is passed instead.
				if (ids == null) {
					recyclerAdapter = new RecyclerAdapter<>(data, itemLayout, listener, new int[0]);
				} else {
					recyclerAdapter = new RecyclerAdapter<>(data, itemLayout, listener, ids);
				}
			} else {
				recyclerAdapter = new RecyclerAdapter<>(data, itemLayout);
			}
			if (headerView != null) {
				recyclerAdapter.setHeaderView(headerView);
			}
			view.setAdapter(recyclerAdapter);
		} else if (adapter instanceof RecyclerAdapter) {
			RecyclerAdapter recyclerAdapter = (RecyclerAdapter) adapter;
			recyclerAdapter.setItems(data);
			recyclerAdapter.notifyDataSetChanged();
		}
	}
}
