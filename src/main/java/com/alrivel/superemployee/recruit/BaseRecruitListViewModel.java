/*
 * Drives a refresh/load-more list. The refresh layout calls onRefresh or onLoadMore, which set the
 * page number in the one shared PageQuery and call the subclass's requestData. The subclass must
 * route the reply to handleResponse or the failure to handleError, which settle the page number
 * and clear both busy flags. The page number is read when the reply arrives, so each request must
 * finish before the next page is asked for.
 */
package com.alrivel.superemployee.recruit;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alrivel.superemployee.common.RecyclerAdapter;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

import java.util.List;

/**
 * A paged list of recruit posts. Pages start at 1 with PAGE_SIZE posts each: page 1 replaces the
 * list, a later page is appended, a short page ends load-more, and an empty or failed later page
 * steps back so the next load-more asks for it again. A tapped post goes to the view.
 */
public abstract class BaseRecruitListViewModel<V extends RecruitInfoView> extends BaseViewModel<V>
        implements OnRefreshLoadMoreListener, RecyclerAdapter.OnItemClickListener<RecruitInfoModel.RecruitInfo> {
    private static final int PAGE_SIZE = 10;
    public final ObservableArrayList<RecruitInfoModel.RecruitInfo> recruitInfos = new ObservableArrayList<>();
    /**
     * refreshing and loadingMore are both cleared after every reply or failure, so bound spinners
     * stop either way.
     */
    public final ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> loadingMore = new ObservableField<>(false);
    /**
     * Set when the last page is reached; only onRefresh resets it.
     */
    public final ObservableField<Boolean> noMoreData = new ObservableField<>(false);
    /**
     * One query reused for every request; its page number is the only paging state.
     */
    private final PageQuery pageQuery = new PageQuery();

    public BaseRecruitListViewModel() {
        pageQuery.setPageNum(1);
        pageQuery.setPageSize(PAGE_SIZE);
    }

    /**
     * Only raises refreshing: the bound refresh layout then refreshes, which loads page 1.
     */
    @Override
    public void initData() {
        refreshing.set(true);
    }

    protected abstract void requestData(PageQuery pageQuery);

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Set here as well as in initData, because a pull-down starts a refresh without initData.
        refreshing.set(true);
        noMoreData.set(false);
        pageQuery.setPageNum(1);
        requestData(pageQuery);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore.set(true);
        // Advanced before the request; handleResponse or handleError steps it back if the page
        // brings nothing.
        pageQuery.setPageNum(pageQuery.getPageNum() + 1);
        requestData(pageQuery);
    }

    protected void handleResponse(ApiResponse<RecruitInfoModel> response) {
        RecruitInfoModel model = response.getBody();
        if (model != null && model.success()) {
            List<RecruitInfoModel.RecruitInfo> list = model.getRecruitInfoList();
            // Page 1: for example, a reply of 7 posts with page size 10 fills the list with those
            // 7 and sets noMoreData.
            if (pageQuery.getPageNum() == 1) {
                recruitInfos.clear();
                if (list != null) {
                    recruitInfos.addAll(list);
                }
                noMoreData.set(list == null || list.size() < pageQuery.getPageSize());
            } else if (list != null && !list.isEmpty()) {
                recruitInfos.addAll(list);
                if (list.size() < pageQuery.getPageSize()) {
                    noMoreData.set(true);
                }
            } else {
                noMoreData.set(true);
                pageQuery.setPageNum(pageQuery.getPageNum() - 1);
            }
        } else if (pageQuery.getPageNum() > 1) {
            pageQuery.setPageNum(pageQuery.getPageNum() - 1);
        }
        refreshing.set(false);
        loadingMore.set(false);
    }

    protected void handleError() {
        // a failed page 1 stays page 1
        if (pageQuery.getPageNum() > 1) {
            pageQuery.setPageNum(pageQuery.getPageNum() - 1);
        }
        refreshing.set(false);
        loadingMore.set(false);
    }

    @Override
    public void onItemClick(View view, int position, RecruitInfoModel.RecruitInfo item) {
        // If no view is attached, the tap is ignored.
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onRecruitClick(item);
        }
    }
}
