/*
 * Pages through the user's invites for a refreshable list. Refresh resets to page 1 and replaces
 * the list; load-more moves to the next page and appends to it. The shared PageQuery holds the
 * current page number, which steps back when a later page fails or comes back empty. noMoreData is
 * set once a page returns fewer than PAGE_SIZE items.
 */
package com.alrivel.superemployee.other;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.other.model.MyInviteModel;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyInviteViewModel extends BaseViewModel<MyInviteNavigator> implements OnRefreshLoadMoreListener {
	public final ObservableList<MyInviteModel.MyInvite> inviteList = new ObservableArrayList<>();
	public ObservableField<Boolean> loading = new ObservableField<>(false);
	public final ObservableField<Boolean> loadingMore = new ObservableField<>(false);
	public final ObservableField<Boolean> noMoreData = new ObservableField<>(false);
	private static final int PAGE_SIZE = 10;
	/**
	 * The callbacks read the page number when the reply arrives, not when the request was sent.
	 */
	private PageQuery request = new PageQuery();
	private WeakReference<MyInviteNavigator> viewRef;

	public MyInviteViewModel() {
		request.setPageNum(1);
		request.setPageSize(PAGE_SIZE);
	}

	@Override
	public void initData() {
		// No request is sent here; this only raises loading.
		loading.set(true);
	}

	/**
	 * save reference
	 */
	@Override
	public void attachView(MyInviteNavigator view) {
		viewRef = new WeakReference<>(view);
	}

	/**
	 * load more
	 */
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		loadingMore.set(true);
		// Advanced before the request so the callbacks see the page being loaded; after page 2,
		// load-more asks for page 3.
		request.setPageNum(request.getPageNum() + 1);
		loadInvites();
	}

	/**
	 * reload from the first page
	 */
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		loading.set(true);
		// Cleared so load-more works again after an earlier end of data.
		noMoreData.set(false);
		request.setPageNum(1);
		loadInvites();
	}

	/**
	 * load the current page of invites
	 */
	private void loadInvites() {
		ApiInvocationHandler.create(ApiEndpoints.class).listRecommendations(UserManager.getCustomerNumber(), request)
								  .enqueue(MyInviteModel.class, new ResponseCallback<MyInviteModel>() {
									  @Override
									  public boolean onResponse(String replyCode, ApiResponse<MyInviteModel> response) {
										  MyInviteModel model = response.getBody();
										  if (model != null && model.success()) {
											  List<MyInviteModel.MyInvite> dataList = model.getDataList();
											  // Page 1 replaces the list contents; later pages
											  // append.
											  if (request.getPageNum() == 1) {
												  inviteList.clear();
												  if (dataList != null) {
													  inviteList.addAll(dataList);
												  }

												  // With PAGE_SIZE 10, a first page of 7 items sets
												  // noMoreData, and so does a null list.
												  if (dataList == null || dataList.size() < request.getPageSize()) {
													  noMoreData.set(true);
												  }
											  } else {
												  if (dataList != null && !dataList.isEmpty()) {
													  inviteList.addAll(dataList);

													  if (dataList.size() < request.getPageSize()) {
														  noMoreData.set(true);
													  }
												  } else {
													  noMoreData.set(true);
													  // An empty later page means the end was passed, so
													  // the page number steps back and the next load-more
													  // asks for the same page again.
													  request.setPageNum(request.getPageNum() - 1);
												  }
											  }
										  } else if (request.getPageNum() > 1) {
											  // the next load-more asks for this page again
											  request.setPageNum(request.getPageNum() - 1);
										  }

										  // Both flags are cleared on every reply, whether refresh
										  // or load-more started it.
										  loadingMore.set(false);
										  loading.set(false);
										  return false;
									  }

									  @Override
									  public boolean onFailure(Throwable throwable) {
										  // A failed first page stays page 1.
										  if (request.getPageNum() > 1) {
											  request.setPageNum(request.getPageNum() - 1);
										  }
										  loadingMore.set(false);
										  loading.set(false);
										  return false;
									  }
								  });
	}

	public void closeView() {
		if (viewRef != null && viewRef.get() != null) {
			viewRef.get().finish();
		}
	}
}
