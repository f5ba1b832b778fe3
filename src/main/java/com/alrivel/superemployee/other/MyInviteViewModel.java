package com.alrivel.superemployee.other;

import android.databinding.k;
import android.databinding.m;
import android.databinding.n;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.e;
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

public class MyInviteViewModel extends BaseViewModel<MyInviteNavigator> implements e {
	public final n<MyInviteModel.MyInvite> inviteList = new k<>();
	public m<Boolean> loading5 = new m<>(false);
	public final m<Boolean> loadingMore = new m<>(false);
	public final m<Boolean> noMoreData = new m<>(false);
	private static final int PAGE_SIZE = 10;
	private PageQuery request = new PageQuery();
	private WeakReference<MyInviteNavigator> viewRef;

	/**
	 * Pages start at 1 with PAGE_SIZE (10) items each.
	 */
	public MyInviteViewModel() {
		request.setPageNum(1);
		request.setPageSize(PAGE_SIZE);
	}

	@Override
	public void initData() {
		// No request is sent here; this only raises loading5.
		loading5.a(true);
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
	public void a(h refreshLayout) {
		loadingMore.a(true);
		// The page advances before the request, and an empty later page rolls it back.
		request.setPageNum(request.getPageNum() + 1);
		loadInvites();
	}

	/**
	 * reload from the first page
	 */
	@Override
	public void a_(h refreshLayout) {
		loading5.a(true);
		noMoreData.a(false);
		// Resetting to page 1 makes the response replace the list rather than append to it.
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
									  public boolean onResponse(String url, ApiResponse<MyInviteModel> response) {
										  MyInviteModel model = response.getBody();
										  if (model != null && model.success()) {
											  List<MyInviteModel.MyInvite> dataList = model.getDataList();
											  // Page 1 replaces the list. Fewer than 10 items,
											  // such as 7, marks the end.
											  if (request.getPageNum() == 1) {
												  inviteList.clear();
												  inviteList.addAll(dataList);

												  if (dataList.size() < request.getPageSize()) {
													  noMoreData.a(true);
												  }
											  } else {
												  if (dataList != null && !dataList.isEmpty()) {
													  inviteList.addAll(dataList);

													  if (dataList.size() < request.getPageSize()) {
														  noMoreData.a(true);
													  }
												  } else {
													  // Stepping back means the next load-more asks for
													  // this same page again.
													  noMoreData.a(true);
													  request.setPageNum(request.getPageNum() - 1);
												  }
											  }
										  }

										  // Both flags are cleared whichever kind of request ran.
										  loadingMore.a(false);
										  loading5.a(false);
										  return false;
									  }

									  @Override
									  public boolean onFailure(Throwable throwable) {
										  request.setPageNum(request.getPageNum() - 1);
										  loadingMore.a(false);
										  loading5.a(false);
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
