/*
 * Keeps the salary list in step with the current user's stored salary. initData shows the stored
 * copy at once, and each successful refresh shows the server's salary and writes it back onto the
 * user object. Tapping a month passes that month's string to the attached view, which opens the
 * detail screen.
 */
package com.alrivel.superemployee.profile;

import android.databinding.ObservableField;
import android.view.View;

import com.alrivel.superemployee.common.RecyclerAdapter;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.model.SalaryModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;

/**
 * Month list of salary. It shows the user's cached salary and refreshes it from the server when onRefresh
 * runs.
 */
public class PaySheetViewModel extends BaseViewModel<PaySheetView>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        RecyclerAdapter.OnItemClickListener<SalaryModel.Salary.SalaryBarMonthListBean> {
    private WeakReference<PaySheetView> viewRef;
    public final ObservableField<SalaryModel.Salary> salary = new ObservableField<>();
    /**
     * Starts false, is raised in initData and on every refresh, and is lowered on both reply
     * paths.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>(false);

    @Override
    public void initData() {
        User user = UserManager.getCurrentUser();
        if (user != null) {
            // With no current user, the salary field keeps whatever it held, which is null on
            // first use.
            salary.set(user.getSalary());
        }
        loading.set(true);
    }

    @Override
    public void attachView(PaySheetView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onItemClick(View view, int position, SalaryModel.Salary.SalaryBarMonthListBean bean) {
        if (viewRef != null && viewRef.get() != null) {
            // Passed on unchanged; the detail screen parses it as a year-month string.
            String month = bean.getMonth();
            viewRef.get().openMonthDetail(month);
        }
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loading.set(true);
        loadSalary();
    }

    private void loadSalary() {
        ApiInvocationHandler.create(ApiEndpoints.class)
                .getSalary(UserManager.getCustomerNumber())
                .enqueue(SalaryModel.class, new ResponseCallback<SalaryModel>() {
                    @Override
                    public boolean onResponse(String replyCode, ApiResponse<SalaryModel> response) {
                        SalaryModel body = response.getBody();
                        if (body != null && body.success()) {
                            salary.set(body.getSalary());
                            User user = UserManager.getCurrentUser();
                            if (user != null) {
                                // Writes the fresh salary onto the current user, the same source
                                // that initData and loadCachedSalary read.
                                user.setSalary(body.getSalary());
                            }
                        }
                        loading.set(false);
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable throwable) {
                        loading.set(false);
                        return false;
                    }
                });
    }

    /**
     * Unlike initData, this clears the shown salary when there is no current user.
     */
    void loadCachedSalary() {
        User user = UserManager.getCurrentUser();
        salary.set(user != null ? user.getSalary() : null);
    }

    void clearSalary() {
        salary.set(null);
    }
}
