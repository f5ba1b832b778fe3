/*
 * Backs the wage card screen. Observable fields for work, week, user and salary, plus a list of
 * homes, are filled from the locally saved user and from the user-info request, and clicks become
 * either navigation on the attached view or one-shot prompts. ViewTag events received while
 * registered on EventBus reload, refresh or clear that state. A refresh runs the user-info and
 * available-salary requests together. Withdrawing salary posts key 10, which this instance handles
 * by fetching user info again.
 */
package com.alrivel.superemployee.main;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.Week;
import com.alrivel.superemployee.db.bean.Work;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ErrorCode;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.model.AvailableSalaryModel;
import com.alrivel.superemployee.main.model.SalaryModel;
import com.alrivel.superemployee.main.model.UserInfoModel;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.util.AmountFormatter;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WageCardViewModel extends BaseViewModel<WageCardView> implements OnRefreshListener, Serializable {
    private static final String TAG = "WageCardViewModel";

    @Override
    public void initData() {
        // Saved values are shown first, and the user-info request starts only when a saved user
        // with a token exists.
        restoreUser();

        User user = UserManager.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            showMessageRes(R.string.loading);
            fetchUserInfo();
        }
    }

    @Override
    protected void onCreate() {
        // Registering is what lets onEvent receive ViewTags; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ViewTag viewTag) {
        // Keys 2 and 3 clear all fields. Keys 4, 7 and 10 set loading before fetching, so the
        // fetch callbacks are what reset it. withdrawSalary posts key 10. Other keys are ignored.
        switch (viewTag.getKey()) {
            case 1:
                initData();
                break;
            case 2:
            case 3:
                clearUser();
                break;
            case 6:
                restoreUser();
                break;
            case 4:
                loading.set(true);
                fetchUserInfo();
                break;
            case 7:
                loading.set(true);
                restoreUser();
                fetchUserInfo();
                break;
            case 10:
                loading.set(true);
                fetchUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the saved user's fields into the observables, or clears them all when there is no
     * user or no token. When the saved homes are null, the previous followWorkHomes is kept.
     */
    private void restoreUser() {
        User user = UserManager.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            this.user.set(user);
            work.set(user.getWork());
            week.set(user.getWeek());
            salary.set(user.getSalary());
            if (user.getHomes() != null) {
                followWorkHomes = new ArrayList<>(user.getHomes());
            }
        } else {
            clearUser();
        }
    }

    private void clearUser() {
        user.set(null);
        work.set(null);
        week.set(null);
        salary.set(null);
        followWorkHomes = null;
    }

    /**
     * Not logged in leads to a toast and the login screen. Logged in without a loaded user asks
     * for a pull to refresh. An isEntry other than 1 fires entryPrompt, and 1 opens the user
     * contact.
     */
    public void onEntryClick() {
        if (UserManager.isLoggedIn()) {
            if (user.get() != null) {
                if (1 != user.get().getIsEntry()) {
                    entryPrompt.setValue(true);
                } else {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().openUserContact();
                    }
                }
            } else {
                ToastUtils.show(R.string.please_pull_to_refresh);
            }
        } else {
            ToastUtils.show(R.string.not_login);
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().openLogin();
            }
        }
    }

    public final ObservableField<Work> work = new ObservableField<>();
    public final ObservableField<Week> week = new ObservableField<>();
    public final ObservableField<User> user = new ObservableField<>();
    public final ObservableField<SalaryModel.Salary> salary = new ObservableField<>();
    /**
     * Holds null until the first set, because no initial value is given.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>();
    private final SafeLiveData<Boolean> entryPrompt = new SafeLiveData<>();
    private final SafeLiveData<Double> availableSalary = new SafeLiveData<>();
    private final SafeLiveData<Boolean> identityPrompt = new SafeLiveData<>();

    public SafeLiveData<Boolean> getEntryPrompt() {
        return entryPrompt;
    }

    public SafeLiveData<Double> getAvailableSalary() {
        return availableSalary;
    }

    public SafeLiveData<Boolean> getIdentityPrompt() {
        return identityPrompt;
    }

    /**
     * On a successful body, all five pieces of state are replaced together and the body is handed
     * to UserManager.updateUserInfo.
     */
    private void fetchUserInfo() {
        ApiEndpoints api = ApiInvocationHandler.create(ApiEndpoints.class);
        api.getUserInfo(UserManager.getCustomerNumber()).enqueue(UserInfoModel.class, new ResponseCallback<UserInfoModel>() {
            @Override
            public boolean onResponse(String code, ApiResponse<UserInfoModel> response) {
                // A null or unsuccessful body leaves every field untouched. loading and the
                // dialog are reset in all cases.
                UserInfoModel body = response.getBody();
                if (body != null) {
                    if (body.success()) {
                        work.set(body.getWork());
                        week.set(body.getWeek());
                        user.set(body.getUser());
                        salary.set(body.getSalary());
                        // Assigned as returned, null included, whereas restoreUser keeps the old
                        // list when the saved homes are null.
                        followWorkHomes = body.getFollowWorkHomeList();
                        UserManager.updateUserInfo(body);
                    }
                }
                loading.set(false);
                hideDialog();
                return false;
            }

            @Override
            public boolean onFailure(Throwable throwable) {
                loading.set(false);
                hideDialog();
                return false;
            }
        });
    }

    private void fetchAvailableSalary() {
        ApiEndpoints api = ApiInvocationHandler.create(ApiEndpoints.class);
        api.getAvailableSalary(UserManager.getCustomerNumber()).enqueue(AvailableSalaryModel.class, new ResponseCallback<AvailableSalaryModel>() {
            @Override
            public boolean onResponse(String code, ApiResponse<AvailableSalaryModel> response) {
                AvailableSalaryModel body = response.getBody();
                if (body != null) {
                    double availableSalary = body.getAvailableSalary();
                    // Only a successful body with an amount above zero publishes it; zero or a
                    // negative amount publishes nothing.
                    if (body.success() && availableSalary > 0) {
                        Logger.e(TAG, "有可领取的工资--->" + availableSalary);
                        WageCardViewModel.this.availableSalary.setValue(availableSalary);
                    } else if (TextUtils.equals(code, ErrorCode.CODE_400016) || TextUtils.equals(code, ErrorCode.CODE_400014)) {
                        // For these two codes it returns before the reset below, so loading and
                        // the dialog keep their current state.
                        return true;
                    }
                }
                loading.set(false);
                hideDialog();
                return false;
            }

            @Override
            public boolean onFailure(Throwable throwable) {
                loading.set(false);
                hideDialog();
                return false;
            }
        });
    }

    /**
     * Shows the loading message, then reacts to any response the same way, whatever the body
     * holds. A failure only hides the dialog and leaves availableSalary as it was.
     */
    public void withdrawSalary() {
        showMessageRes(R.string.loading);
        ApiEndpoints api = ApiInvocationHandler.create(ApiEndpoints.class);
        api.receiveAvailableSalary(UserManager.getCustomerNumber()).enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
            @Override
            public boolean onResponse(String code, ApiResponse<BaseModel> response) {
                // This instance receives key 10 itself in onEvent, which sets loading and fetches
                // user info again.
                EventBus.getDefault().post(new ViewTag(10));
                // 0.0 is non-null, so observers registered through SafeLiveData do receive it.
                availableSalary.setValue(0.0);
                hideDialog();
                return false;
            }

            @Override
            public boolean onFailure(Throwable throwable) {
                hideDialog();
                return false;
            }
        });
    }

    /**
     * Held weakly so the view is not kept alive by this model; every use checks get() for null
     * first.
     */
    private WeakReference<WageCardView> viewRef;
    private ArrayList<FollowWorkHome> followWorkHomes;

    @Override
    public void attachView(WageCardView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Does nothing without a live view. An identity tag other than 1 fires identityPrompt, and 1
     * opens the withdrawal screen with the formatted available balance.
     */
    public void onBalanceClick() {
        if (viewRef != null && null != viewRef.get()) {
            if (null != user.get()) {
                if (user.get().getIdentityTag() != 1) {
                    identityPrompt.setValue(true);
                } else {
                    viewRef.get().openTakeOutMoney(AmountFormatter.formatBalance(user.get().getAvailableBalance(), 0.0));
                }
            } else {
                ToastUtils.show(R.string.please_refresh);
            }
        }
    }

    /**
     * Only Activity.RESULT_OK shows the success toast and refetches; any other result code does
     * nothing.
     */
    void onSignResult(int resultCode) {
        if (Activity.RESULT_OK == resultCode) {
            loading.set(true);
            ToastUtils.show(R.string.sign_success);
            fetchUserInfo();
        }
    }

    public void onPaySheetClick() {
        // The view is checked before login, so without a live view not even the not-logged-in
        // toast appears.
        if (viewRef != null && viewRef.get() != null) {
            if (UserManager.isLoggedIn()) {
                viewRef.get().openPaySheet();
            } else {
                ToastUtils.show(R.string.not_login);
                viewRef.get().openLogin();
            }
        }
    }

    public void onDetailsClick() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().openWeeklySpend();
        }
    }

    public void onPaySheetDetailClick() {
        if (viewRef != null && viewRef.get() != null) {
            if (UserManager.isLoggedIn()) {
                viewRef.get().openPaySheetDetail();
            } else {
                ToastUtils.show(R.string.not_login);
                viewRef.get().openLogin();
            }
        }
    }

    /**
     * Passes the current list, which is null after clearUser or after a response carrying no
     * homes.
     */
    public final void pushHomesToView() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().openLocation(followWorkHomes);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loading.set(true);

        // Both requests run at once and each resets loading when it completes, so it can turn
        // false while the other is still pending.
        if (UserManager.isLoggedIn()) {
            fetchUserInfo();
            fetchAvailableSalary();
        } else {
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().openLogin();
            }
            // loading is reset right away because no request will complete to do it.
            loading.set(false);
        }
    }
}
