/*
 * Loads the followed posts through the base paging logic and adds an unfollow action to each item.
 * Both calls go to the server with the customer number from UserManager, and their replies come
 * back in ResponseCallback. The list reply is passed to handleResponse or handleError. The
 * unfollow reply removes the item only on success. A progress dialog covers the unfollow from the
 * tap until its reply or failure.
 */
package com.alrivel.superemployee.recruit;

import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;
import com.alrivel.superemployee.util.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The posts the logged-in customer follows, page by page. In an item the post opens the detail and
 * the unfollow text unfollows it.
 */
public class MyFollowingViewModel extends BaseRecruitListViewModel<MyRecruitListView> {
    /**
     * Ids of the clickable views in an item; onItemClick tells them apart by id.
     */
    public final int[] itemIds = {R.id.tv_unfollow, R.id.include_recruit_info};

    @Override
    protected void requestData(PageQuery pageQuery) {
        ApiInvocationHandler.create(ApiEndpoints.class).listRecruitFollows(UserManager.getCustomerNumber(), pageQuery).enqueue(RecruitInfoModel.class, new ResponseCallback<RecruitInfoModel>() {
            @Override
            public boolean onResponse(String identifier, ApiResponse<RecruitInfoModel> response) {
                MyFollowingViewModel.this.handleResponse(response);
                return false;
            }

            @Override
            public boolean onFailure(Throwable error) {
                MyFollowingViewModel.this.handleError();
                return false;
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, final RecruitInfoModel.RecruitInfo item) {
        // Any view other than the unfollow text, such as the post block, falls back to opening the
        // post.
        if (view.getId() != R.id.tv_unfollow) {
            super.onItemClick(view, position, item);
            return;
        }
        showMessageRes(R.string.in_progress);
        ApiInvocationHandler.create(ApiEndpoints.class).cancelFollowRecruit(UserManager.getCustomerNumber(), item.getRecruitId()).enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
            @Override
            public boolean onResponse(String identifier, ApiResponse<BaseModel> response) {
                BaseModel body = response.getBody();
                if (body != null && body.success()) {
                    // Removed from the observable list so the row goes without a reload; the page
                    // number stays as it was.
                    recruitInfos.remove(item);
                }
                // Hidden on every reply and on failure, so the dialog does not stay up.
                hideDialog();
                return false;
            }

            @Override
            public boolean onFailure(Throwable error) {
                hideDialog();
                return false;
            }
        });
    }

    /**
     * The empty list's button: back to the recruit tab (ViewTag 5 selects tab 0) and close.
     */
    public void openFinishAll() {
        EventBus.getDefault().post(new ViewTag(5, 0));
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().finish();
        }
    }
}
