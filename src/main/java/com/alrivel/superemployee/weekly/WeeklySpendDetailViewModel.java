/*
 * Loads one week-pay detail record for the current customer and a query key. It exposes the total
 * salary, the per-factory list and a loading flag. initData only marks loading. onRefresh marks
 * loading and calls loadDetail. A successful response replaces the list and sends a reformatted
 * month title through messageLiveData to the callback given at construction. A failed request only
 * clears the loading flag and keeps earlier data.
 */
package com.alrivel.superemployee.weekly;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.mvvm.TextChangeCallback;
import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.util.UserManager;
import com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WeeklySpendDetailViewModel extends BaseViewModel
        implements OnRefreshListener {

    public ObservableArrayList<WeeklySpendDetailModel.FactoryWeekSpend> factoryWeekSpends = new ObservableArrayList<>();
    public ObservableField<Integer> totalWeekSalary = new ObservableField<>();
    public ObservableField<Boolean> loading = new ObservableField<>();
    /**
     * May be null; it is set once and passed unchanged to the request.
     */
    private String queryKey;

    public WeeklySpendDetailViewModel(TextChangeCallback messageCallback, @Nullable String queryKey) {
        // Routes values set on the base class's messageLiveData, here the month title, to the
        // caller's callback.
        messageLiveData.setCallback(messageCallback);
        this.queryKey = queryKey;
    }

    @Override
    public void initData() {
        // No request is made here, so loading stays true until the first refresh returns.
        loading.set(true);
    }

    @Override
    public void attachView(ViewModelOwner viewModelOwner) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loading.set(true);
        loadDetail();
    }

    private void loadDetail() {
        ApiInvocationHandler.create(ApiEndpoints.class)
                .getWeekPayDetails(UserManager.getCustomerNumber(), queryKey)
                .enqueue(WeeklySpendDetailModel.class, new ResponseCallback<WeeklySpendDetailModel>() {
                    @Override
                    public boolean onResponse(String requestTag, ApiResponse<WeeklySpendDetailModel> apiResponse) {
                        WeeklySpendDetailModel model = apiResponse.getBody();
                        if (model != null && model.success()) {
                            totalWeekSalary.set(model.getTotalWeekSalary());
                            // Clearing first makes each refresh replace the list instead of
                            // appending. A null list from the server leaves it empty.
                            factoryWeekSpends.clear();
                            if (model.getDataList() != null) {
                                factoryWeekSpends.addAll(model.getDataList());
                            }

                            String month = model.getMonth();
                            // Turns a year-dash-month string into the year, the year character,
                            // the two-digit month, then the month character, keeping the month's
                            // zero padding.
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
                            try {
                                month = outputFormat.format(inputFormat.parse(month));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            messageLiveData.setValue(month);
                        }
                        // Reached for unsuccessful bodies too, so the spinner always stops once a
                        // response arrives.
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
}
