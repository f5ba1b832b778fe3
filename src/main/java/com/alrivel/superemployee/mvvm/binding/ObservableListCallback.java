/*
 * A list-change callback whose hooks all do nothing, so a subclass overrides only the events it
 * needs instead of all five.
 */
package com.alrivel.superemployee.mvvm.binding;

import android.databinding.ObservableList;

/**
 * T is bound to ObservableList, which is the sender type each hook receives.
 */
public class ObservableListCallback <T extends ObservableList> extends ObservableList.OnListChangedCallback<T> {
	@Override
	public void onChanged(T sender) {
	}

	@Override
	public void onItemRangeChanged(T sender, int positionStart, int itemCount) {
	}

	@Override
	public void onItemRangeInserted(T sender, int positionStart, int itemCount) {
	}

	@Override
	public void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount) {
	}

	@Override
	public void onItemRangeRemoved(T sender, int positionStart, int itemCount) {
	}
}
