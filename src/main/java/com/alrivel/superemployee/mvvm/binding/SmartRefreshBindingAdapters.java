/*
 * Binding adapters that connect view-model state to a SmartRefreshLayout: listeners for
 * pull-to-refresh and load-more, and flags that start or end the refresh and load-more animations.
 */
package com.alrivel.superemployee.mvvm.binding;

import android.databinding.BindingAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshBindingAdapters {
	@BindingAdapter("android:onRefreshListener")
	public static void setOnRefreshListener(SmartRefreshLayout view, com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
		view.setOnRefreshListener(listener);
	}

	@BindingAdapter("android:onRefreshLoadMoreListener")
	public static void setOnRefreshLoadMoreListener(SmartRefreshLayout view, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener listener) {
		view.setOnRefreshLoadMoreListener(listener);
	}

	@BindingAdapter("android:refreshing")
	public static void setRefreshing(SmartRefreshLayout view, boolean isRefreshing) {
		// True starts a refresh through autoRefresh; false ends it with no delay.
		if (isRefreshing) {
			view.autoRefresh();
		} else {
			view.finishRefresh(0);
		}
	}

	@BindingAdapter({"android:loadingMore", "android:noMoreData"})
	public static void setLoadingMore(SmartRefreshLayout view, boolean isLoading, boolean noMoreData) {
		// Nothing happens while loading is true; only the change to false ends the load-more and
		// passes noMoreData through.
		if (!isLoading) {
			// resetNoMoreData first clears an earlier end-of-data state once more data is
			// available again.
			if (!noMoreData) {
				view.resetNoMoreData();
			}
			view.finishLoadMore(0, true, noMoreData);
		}
	}

	@BindingAdapter("android:enableLoadMore")
	public static void setEnableLoadMore(SmartRefreshLayout view, boolean enable) {
		view.setEnableLoadMore(enable);
	}
}
