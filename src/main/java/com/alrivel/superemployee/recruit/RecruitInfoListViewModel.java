/*
 * Adds recruitment-info paging to the shared recruit list view model, plus a banner strip and an
 * agent lookup. requestData sends a single page request and passes the response to the inherited
 * handleResponse, or a failure to handleError. Banners load on their own, beside the list, from
 * both initData and onRefresh. Agent results are posted to agentResult for an observer. The
 * inherited viewRef listener is used to open the help and invite screens.
 */
package com.alrivel.superemployee.recruit;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.main.model.BannerModel;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.util.List;

public class RecruitInfoListViewModel extends BaseRecruitListViewModel<RecruitInfoListListener> {
    /**
     * Replaced only on a successful response. A failed or unsuccessful response keeps the old
     * banners, while a successful one with a null list leaves the strip empty.
     */
    public ObservableList<BannerModel.Banner> banners = new ObservableArrayList<>();
    /**
     * Receives every non-null agent response, including unsuccessful ones.
     */
    private final SafeLiveData<AgentModel> agentResult = new SafeLiveData<>();

    public SafeLiveData<AgentModel> getAgentResult() {
        return this.agentResult;
    }

    @Override
    public void initData() {
        super.initData();
        // Banners are loaded separately from the list, both on init and again in onRefresh.
        loadBanners();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Banners reload beside the list refresh, and neither waits for the other.
        loadBanners();
    }

    @Override
    protected void requestData(PageQuery pageQuery) {
        // The PageQuery comes from the base class unchanged; this override only chooses the
        // endpoint and the model type.
        ApiInvocationHandler.create(ApiEndpoints.class).listRecruitInfos(pageQuery).enqueue(RecruitInfoModel.class, new ResponseCallback<RecruitInfoModel>() {
            @Override
            public boolean onResponse(String identifier, ApiResponse<RecruitInfoModel> response) {
                RecruitInfoListViewModel.this.handleResponse(response);
                return false;
            }

            @Override
            public boolean onFailure(Throwable error) {
                RecruitInfoListViewModel.this.handleError();
                return false;
            }
        });
    }

    /**
     * Follows the same flow as the detail screen's agent lookup, but when logged out it shows a
     * toast and opens help through the listener instead of a login prompt.
     */
    public void loadAgent() {
        if (UserManager.isLoggedIn()) {
            showMessageRes(R.string.loading);
            ApiInvocationHandler.create(ApiEndpoints.class).getAgentInfo(UserManager.getCustomerNumber()).enqueue(AgentModel.class, new ResponseCallback<AgentModel>() {
                @Override
                public boolean onResponse(String identifier, ApiResponse<AgentModel> response) {
                    AgentModel agentModel = response.getBody();
                    if (agentModel != null) {
                        RecruitInfoListViewModel.this.agentResult.setValue(agentModel);
                        // An unsuccessful body is still posted above; this branch only hides the
                        // dialog and returns true instead of false.
                        if (!agentModel.success()) {
                            RecruitInfoListViewModel.this.hideDialog();
                            return true;
                        }
                    }
                    RecruitInfoListViewModel.this.hideDialog();
                    return false;
                }

                @Override
                public boolean onFailure(Throwable error) {
                    RecruitInfoListViewModel.this.hideDialog();
                    return false;
                }
            });
            return;
        }
        ToastUtils.show(R.string.not_login);
        if (this.viewRef != null && this.viewRef.get() != null) {
            this.viewRef.get().openHelp();
        }
    }

    /**
     * Does nothing if the listener was never set or has been collected.
     */
    public void onViewMoreClick() {
        if (this.viewRef != null && this.viewRef.get() != null) {
            this.viewRef.get().openInvite();
        }
    }

    private void loadBanners() {
        ApiInvocationHandler.create(ApiEndpoints.class).getBanners().enqueue(BannerModel.class, new ResponseCallback<BannerModel>() {
            @Override
            public boolean onResponse(String identifier, ApiResponse<BannerModel> response) {
                BannerModel bannerModel = response.getBody();
                if (bannerModel != null && bannerModel.success()) {
                    // Clearing happens only inside the success check, so a bad response never
                    // blanks banners that are already shown.
                    RecruitInfoListViewModel.this.banners.clear();
                    List<BannerModel.Banner> bannerList = bannerModel.getBannerList();
                    if (bannerList != null) {
                        RecruitInfoListViewModel.this.banners.addAll(bannerList);
                    }
                }
                return false;
            }

            @Override
            public boolean onFailure(Throwable error) {
                // Failures are ignored here: there is no loading flag or message, and the old
                // banners remain.
                return false;
            }
        });
    }
}
