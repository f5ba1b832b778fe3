package com.alrivel.superemployee.mvvm.binding;

import android.databinding.BindingAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Maps layout attributes onto SmartRefreshLayout listeners and refresh/load-more states.
 */
public class SmartRefreshBindingAdapters {
	@BindingAdapter("android:onRefreshListener")
	public static void setOnRefreshListener(SmartRefreshLayout view, com.scwang.smartrefresh.layout.d.d listener) {
		view.a(listener);
	}

	@BindingAdapter("android:onRefreshLoadMoreListener")
	public static void setOnRefreshLoadMoreListener(SmartRefreshLayout view, com.scwang.smartrefresh.layout.d.e listener) {
		view.a(listener);
	}

	@BindingAdapter("android:refreshing")
	public static void setRefreshing(SmartRefreshLayout view, boolean isRefreshing) {
		if (isRefreshing) {
			view.s();
		} else {
			view.g(0);
		}
	}

	/**
	 * Acts only once loading has ended; while isLoading is true nothing is called.
	 */
	@BindingAdapter({"android:loadingMore", "android:noMoreData"})
	public static void setLoadingMore(SmartRefreshLayout view, boolean isLoading, boolean noMoreData) {
		if (!isLoading) {
			// When more data remains, an extra call runs before the finishing call.
			if (!noMoreData) {
				view.p();
			}
			view.a(0, true, noMoreData);
		}
	}

	@BindingAdapter("android:enableLoadMore")
	public static void setEnableLoadMore(SmartRefreshLayout view, boolean enable) {
		view.a(enable);
	}
}
