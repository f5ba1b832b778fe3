/*
 * Holds the state and network actions of a recruitment detail screen for the single recruit id
 * given at construction. onRefresh sets loading and calls loadDetail. loadDetail sorts the
 * returned images into banner and gallery lists, rebuilds picUrls from the gallery, stores the
 * model and clears loading. Follow, unfollow and sign-up first check login through isLoggedIn and
 * show an in-progress message; every callback then hides that dialog. Agent lookups and sign-up
 * success are posted to LiveData that the fragment observes, while the view itself is reached
 * through a weak reference set by attachView.
 */
package com.alrivel.superemployee.recruit;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.recruit.model.RecruitDetailModel;
import com.alrivel.superemployee.ui.widget.banner.BannerItem;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecruitDetailViewModel extends BaseViewModel<RecruitDetailView> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    /**
     * Stays null until a successful detail response, which is why the follow and unfollow
     * callbacks check it before mutating.
     */
    public final ObservableField<RecruitDetailModel> detail;
    public final ObservableList<BannerItem> topBanners;
    public final ObservableList<BannerItem> contentImages;
    /**
     * A plain list, not observable, kept in the same order as contentImages; the fragment hands it
     * to the picture preview.
     */
    public final ArrayList<String> picUrls;
    /**
     * Starts unset (null) rather than false, and becomes false once any detail response or failure
     * arrives.
     */
    public final ObservableField<Boolean> loading;
    /**
     * Starts true. It is false while a follow or unfollow request is in flight, and both callbacks
     * set it back on success and on failure.
     */
    public final ObservableField<Boolean> actionEnabled;
    private final SafeLiveData<AgentModel> agentResult;
    /**
     * Only ever receives true, and only when enrolment succeeds.
     */
    private final SafeLiveData<Boolean> signUpResult;
    private String recruitId;
    /**
     * Null until attachView. It is weak so that this view model does not keep a destroyed screen
     * in memory.
     */
    private WeakReference<RecruitDetailView> viewReference;

    public RecruitDetailViewModel(String id) {
        this.detail = new ObservableField<>();
        this.topBanners = new ObservableArrayList<>();
        this.contentImages = new ObservableArrayList<>();
        this.picUrls = new ArrayList<>();
        this.loading = new ObservableField<>();
        this.actionEnabled = new ObservableField<>(true);
        this.agentResult = new SafeLiveData<>();
        this.signUpResult = new SafeLiveData<>();
        this.recruitId = id;
    }

    public SafeLiveData<AgentModel> getAgentResult() {
        return this.agentResult;
    }

    public SafeLiveData<Boolean> getSignUpResult() {
        return this.signUpResult;
    }

    @Override
    public void initData() {
        // Only raises the loading flag. The detail request itself is sent from onRefresh.
        this.loading.set(true);
    }

    @Override
    public void attachView(RecruitDetailView view) {
        this.viewReference = new WeakReference<>(view);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        this.loading.set(true);
        loadDetail();
    }

    private void loadDetail() {
        ApiInvocationHandler.create(ApiEndpoints.class).getRecruitDetail(UserManager.getCustomerNumber(), this.recruitId).enqueue(RecruitDetailModel.class, new ResponseCallback<RecruitDetailModel>() {
            @Override
            public boolean onResponse(String identifier, ApiResponse<RecruitDetailModel> response) {
                RecruitDetailModel model = response.getBody();
                if (model != null && model.success()) {
                    List<RecruitDetailModel.ImageListBean> imageList = model.getImageList();
                    // With a null image list, the banner and gallery keep their previous contents,
                    // although detail is still replaced below.
                    if (imageList != null) {
                        // Image type 1 feeds the banner, type 2 the picture gallery
                        List<RecruitDetailModel.ImageListBean> topBannersList = new ArrayList<>();
                        List<RecruitDetailModel.ImageListBean> contentList = new ArrayList<>();
                        // Any image type other than 1 or 2 is dropped; types [1, 2, 2, 3] give one
                        // banner and two gallery images.
                        for (RecruitDetailModel.ImageListBean image : imageList) {
                            if (image.getImageType() == 1) {
                                topBannersList.add(image);
                            } else if (image.getImageType() == 2) {
                                contentList.add(image);
                            }
                        }
                        // Each ImageListBean is stored as a BannerItem. picUrls is rebuilt only
                        // after contentImages is refilled, so preview index i always points at
                        // gallery image i.
                        RecruitDetailViewModel.this.topBanners.clear();
                        RecruitDetailViewModel.this.topBanners.addAll(topBannersList);
                        RecruitDetailViewModel.this.contentImages.clear();
                        RecruitDetailViewModel.this.contentImages.addAll(contentList);
                        RecruitDetailViewModel.this.picUrls.clear();
                        for (BannerItem item : RecruitDetailViewModel.this.contentImages) {
                            RecruitDetailViewModel.this.picUrls.add(item.getPicUrl());
                        }
                    }
                    RecruitDetailViewModel.this.detail.set(model);
                }
                // Runs whether or not the body was successful, so the loading flag never stays
                // stuck after a response.
                RecruitDetailViewModel.this.loading.set(false);
                return false;
            }

            @Override
            public boolean onFailure(Throwable error) {
                RecruitDetailViewModel.this.loading.set(false);
                return false;
            }
        });
    }

    /**
     * Has a side effect: when the user is logged out it asks the view, if it is still alive, to
     * show the login prompt, and then returns false.
     */
    private boolean isLoggedIn() {
        if (UserManager.isLoggedIn()) {
            return true;
        }
        if (this.viewReference != null && this.viewReference.get() != null) {
            this.viewReference.get().showLoginPrompt();
        }
        return false;
    }

    public void onFollowClick(View view) {
        if (isLoggedIn()) {
            // Blocks repeated taps until a callback re-enables the action.
            this.actionEnabled.set(false);
            showMessageRes(R.string.in_progress);
            ApiInvocationHandler.create(ApiEndpoints.class).followRecruit(UserManager.getCustomerNumber(), this.recruitId).enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                @Override
                public boolean onResponse(String identifier, ApiResponse<BaseModel> response) {
                    BaseModel body = response.getBody();
                    // The held model is changed in place, which does not fire ObservableField's
                    // callbacks, so notifyChange is needed to refresh bound views.
                    if (body != null && body.success() && RecruitDetailViewModel.this.detail.get() != null) {
                        RecruitDetailViewModel.this.detail.get().setIsFollowed(1);
                        RecruitDetailViewModel.this.detail.notifyChange();
                    }
                    RecruitDetailViewModel.this.actionEnabled.set(true);
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }

                @Override
                public boolean onFailure(Throwable error) {
                    RecruitDetailViewModel.this.actionEnabled.set(true);
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }
            });
        }
    }

    public void onUnfollowClick(View view) {
        if (isLoggedIn()) {
            this.actionEnabled.set(false);
            showMessageRes(R.string.in_progress);
            ApiInvocationHandler.create(ApiEndpoints.class).cancelFollowRecruit(UserManager.getCustomerNumber(), this.recruitId).enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                @Override
                public boolean onResponse(String identifier, ApiResponse<BaseModel> response) {
                    BaseModel body = response.getBody();
                    if (body != null && body.success() && RecruitDetailViewModel.this.detail.get() != null) {
                        // Mirrors the follow callback, but sets the state to 0.
                        RecruitDetailViewModel.this.detail.get().setIsFollowed(0);
                        RecruitDetailViewModel.this.detail.notifyChange();
                    }
                    RecruitDetailViewModel.this.actionEnabled.set(true);
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }

                @Override
                public boolean onFailure(Throwable error) {
                    RecruitDetailViewModel.this.actionEnabled.set(true);
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }
            });
        }
    }

    /**
     * Unlike follow and unfollow, this does not touch actionEnabled, so repeated taps can send
     * repeated enrolments. Failures and unsuccessful bodies only hide the dialog.
     */
    public void onSignUpClick() {
        if (isLoggedIn()) {
            showMessageRes(R.string.in_progress);
            ApiInvocationHandler.create(ApiEndpoints.class).enrollRecruit(UserManager.getCustomerNumber(), this.recruitId).enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                @Override
                public boolean onResponse(String identifier, ApiResponse<BaseModel> response) {
                    BaseModel body = response.getBody();
                    if (body != null && body.success()) {
                        RecruitDetailViewModel.this.signUpResult.setValue(true);
                    }
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }

                @Override
                public boolean onFailure(Throwable error) {
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }
            });
        }
    }

    /**
     * Paging applies only when the adapter has more than three pages; with three or fewer, both
     * buttons do nothing. The adapter must be set, or getCount throws. Stops at the first page.
     */
    public void onPreviousPage(ViewPager carousel) {
        if (carousel.getAdapter().getCount() > 3) {
            int position = carousel.getCurrentItem();
            if (position != 0) {
                carousel.setCurrentItem(position - 1, true);
            }
        }
    }

    /**
     * Stops at the last page; with 5 pages, position 2 moves to 3, while position 4 stays put.
     */
    public void onNextPage(ViewPager carousel) {
        if (carousel.getAdapter().getCount() > 3) {
            int position = carousel.getCurrentItem();
            if (position < carousel.getAdapter().getCount() - 1) {
                carousel.setCurrentItem(position + 1, true);
            }
        }
    }

    /**
     * Any non-null body is posted, whether it succeeded or not, so the fragment can choose which
     * dialog to show. The non-success branch returns true after hiding the dialog. When logged
     * out, this shows a toast and then the login prompt itself rather than going through
     * isLoggedIn.
     */
    public void loadAgent() {
        if (UserManager.isLoggedIn()) {
            showMessageRes(R.string.loading);
            ApiInvocationHandler.create(ApiEndpoints.class).getAgentInfo(UserManager.getCustomerNumber()).enqueue(AgentModel.class, new ResponseCallback<AgentModel>() {
                @Override
                public boolean onResponse(String identifier, ApiResponse<AgentModel> response) {
                    AgentModel agentModel = response.getBody();
                    if (agentModel != null) {
                        RecruitDetailViewModel.this.agentResult.setValue(agentModel);
                        if (!agentModel.success()) {
                            RecruitDetailViewModel.this.hideDialog();
                            return true;
                        }
                    }
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }

                @Override
                public boolean onFailure(Throwable error) {
                    RecruitDetailViewModel.this.hideDialog();
                    return false;
                }
            });
            return;
        }
        ToastUtils.show(R.string.not_login);
        if (this.viewReference != null && this.viewReference.get() != null) {
            this.viewReference.get().showLoginPrompt();
        }
    }
}
