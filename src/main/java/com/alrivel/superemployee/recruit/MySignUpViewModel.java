/*
 * Fills the base paged list with the customer's sign-ups. requestData asks the server, using the
 * customer number from UserManager and the shared page query. The callback hands the reply to
 * handleResponse or the failure to handleError, which keep the paging and busy flags right. Items
 * have no extra action, so every tap opens the post.
 */
package com.alrivel.superemployee.recruit;

import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;
import com.alrivel.superemployee.util.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The posts the logged-in customer signed up for, page by page.
 */
public class MySignUpViewModel extends BaseRecruitListViewModel<MyRecruitListView> {
    @Override
    protected void requestData(PageQuery pageQuery) {
        // Asynchronous: the result arrives later in the callback, so requestData returns before
        // the list changes.
        ApiInvocationHandler.create(ApiEndpoints.class).listRecruitEnrolls(UserManager.getCustomerNumber(), pageQuery).enqueue(RecruitInfoModel.class, new ResponseCallback<RecruitInfoModel>() {
            @Override
            public boolean onResponse(String identifier, ApiResponse<RecruitInfoModel> response) {
                MySignUpViewModel.this.handleResponse(response);
                return false;
            }

            @Override
            public boolean onFailure(Throwable error) {
                MySignUpViewModel.this.handleError();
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
