/*
 * Loads and exposes one month's salary detail for the bill page. The constructor routes the shared
 * message channel to the host's title listener, so each successful load sends the month reported
 * by the server, reformatted from year-month into a display form, to the screen title. Loading
 * starts only on a refresh: initData just raises the loading flag, and any reply or failure lowers
 * it.
 */
package com.alrivel.superemployee.profile;

import android.databinding.ObservableField;

import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.mvvm.TextChangeCallback;
import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.profile.model.SalaryDetailModel;
import com.alrivel.superemployee.util.UserManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PaySheetDetailViewModel extends BaseViewModel<ViewModelOwner>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public final ObservableField<Boolean> loading = new ObservableField<>();
    public final ObservableField<SalaryDetailModel> salaryDetail = new ObservableField<>();
    /**
     * Sent to the server as given; the title is built from the month in the reply instead.
     */
    private String month;

    public PaySheetDetailViewModel(TextChangeCallback titleListener, String month) {
        // Sends later messageLiveData values to the title listener passed in by the host activity.
        messageLiveData.setCallback(titleListener);
        this.month = month;
    }

    @Override
    public void initData() {
        loading.set(true);
    }

    /**
     * This model calls nothing on its owner, so the attached view is not kept.
     */
    @Override
    public void attachView(ViewModelOwner viewModelOwner) {

    }

    private void loadDetail() {
        ApiInvocationHandler.create(ApiEndpoints.class)
                .getSalaryDetail(month, UserManager.getCustomerNumber())
                .enqueue(SalaryDetailModel.class, new ResponseCallback<SalaryDetailModel>() {
                    @Override
                    public boolean onResponse(String replyCode, ApiResponse<SalaryDetailModel> response) {
                        SalaryDetailModel body = response.getBody();
                        // An unsuccessful or empty reply keeps the previous detail and title.
                        if (body != null && body.success()) {
                            salaryDetail.set(body);
                            String formatted = body.getMonth();
                            SimpleDateFormat inputFormat =
                                    new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                            SimpleDateFormat outputFormat =
                                    new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
                            try {
                                // If the month cannot be parsed, the server's raw text becomes the
                                // title.
                                formatted = outputFormat.format(inputFormat.parse(formatted));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            messageLiveData.setValue(formatted);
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

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loading.set(true);
        loadDetail();
    }
}
