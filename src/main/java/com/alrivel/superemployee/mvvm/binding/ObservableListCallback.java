package com.alrivel.superemployee.mvvm.binding;

import android.databinding.n;

/**
 * All callbacks are empty, so a subclass overrides only the list changes it cares about.
 */
public class ObservableListCallback <T extends n> extends n.a_2<T> {
	@Override
	public void a(T sender) {
	}

	@Override
	public void a(T sender, int positionStart, int itemCount) {
	}

	@Override
	public void b(T sender, int positionStart, int itemCount) {
	}

	@Override
	public void a(T sender, int fromPosition, int toPosition, int itemCount) {
	}

	@Override
	public void c(T sender, int positionStart, int itemCount) {
	}
}
