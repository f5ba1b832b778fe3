/*
 * Pages through the customer's salary withdraw records, ten at a time, into salaryWithdrawList for
 * a refresh and load-more list. onRefresh goes back to page 1 and onLoadMore moves to the next
 * page, and both then call loadData. Its callback replaces or appends rows, sets noMoreData and
 * clears both loading flags. currentPage is shared between these calls: it is changed before each
 * request and moved back when a later page fails.
 */
package com.alrivel.superemployee.profile;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.profile.model.SalaryWithdrawListModel;
import com.alrivel.superemployee.profile.model.SalaryWithdrawListModel.SalaryWithdraw;
import com.alrivel.superemployee.util.UserManager;

import java.util.List;

public class TakeOutMoneyDetailViewModel extends BaseViewModel<ViewModelOwner> implements OnRefreshLoadMoreListener {
    /**
     * Sent as the request size and also used as the cut-off: a page shorter than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    public ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingMore = new ObservableField<>(false);
    public final ObservableField<Boolean> noMoreData = new ObservableField<>(false);
    public final ObservableList<SalaryWithdraw> salaryWithdrawList = new ObservableArrayList<>();
    /**
     * Counts from 1. The callbacks read the field when the reply arrives, not the value that was
     * sent with the request.
     */
    private int currentPage = 1;

    @Override
    public void initData() {
        // Only raises the refresh flag. loadData is not called here, so the first request is made
        // by onRefresh.
        isRefreshing.set(true);
    }

    private void loadData() {
        // Sends the page, PAGE_SIZE and the customer number from UserManager. onRefresh and
        // onLoadMore both depend on this callback to clear their flags.
        ApiInvocationHandler.create(ApiEndpoints.class).listSalaryWithdraws(currentPage, PAGE_SIZE, UserManager.getCustomerNumber()).enqueue(SalaryWithdrawListModel.class, new ResponseCallback<SalaryWithdrawListModel>() {
            @Override
            public boolean onResponse(String replyCode, ApiResponse<SalaryWithdrawListModel> response) {
                SalaryWithdrawListModel body = response.getBody();
                if (body != null && body.success()) {
                    List<SalaryWithdraw> data = body.getDataList();
                    if (currentPage == 1) {
                        salaryWithdrawList.clear();
                        if (data != null) {
                            salaryWithdrawList.addAll(data);
                        }
                        // For example, 7 rows against a PAGE_SIZE of 10 sets noMoreData; no list
                        // sets it too.
                        if (data == null || data.size() < PAGE_SIZE) {
                            noMoreData.set(true);
                        }
                    } else if (data != null && !data.isEmpty()) {
                        salaryWithdrawList.addAll(data);
                        if (data.size() < PAGE_SIZE) {
                            noMoreData.set(true);
                        }
                    } else {
                        // empty page: nothing more to load, step back to the last loaded page
                        noMoreData.set(true);
                        currentPage--;
                    }
                } else if (currentPage > 1) {
                    // a missing or unsuccessful later page is asked for again by the next load-more
                    currentPage--;
                }
                // Both flags are cleared on every reply, whether a refresh or a load-more started
                // the request.
                isLoadingMore.set(false);
                isRefreshing.set(false);
                return false;
            }

            @Override
            public boolean onFailure(Throwable throwable) {
                // Example: a load-more for page 3 fails, so currentPage goes back to 2 and the
                // next load-more asks for page 3 again. A failed page 1 stays at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                isLoadingMore.set(false);
                isRefreshing.set(false);
                return false;
            }
        });
    }

    @Override
    public void attachView(ViewModelOwner viewModelOwner) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefreshing.set(true);
        // noMoreData is cleared before reloading, so load-more works again after the list had run
        // out.
        noMoreData.set(false);
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadingMore.set(true);
        // The page is advanced before loadData, so the request asks for the next page. The
        // callbacks undo this step when that page fails.
        currentPage++;
        loadData();
    }
}
