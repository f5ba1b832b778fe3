/*
 * Fetches data for the main screen and publishes the results through two live data fields: the
 * newest app version from a classify list, and the salary the logged-in user can withdraw.
 * initData fetches the salary, while checkVersion and withdrawSalary run only when called. A
 * withdrawal reply resets the salary to 0.0 and posts a ViewTag for other listeners.
 */
package com.alrivel.superemployee.main;

import android.text.TextUtils;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ErrorCode;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.model.AvailableSalaryModel;
import com.alrivel.superemployee.model.VersionModel;
import com.alrivel.superemployee.model.VersionModel.Version;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.util.AmountFormatter;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.UserManager;
import com.tencent.bugly.beta.Beta;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainViewModel extends BaseViewModel {
  private static final String TAG = "MainViewModel";

  private SafeLiveData<Version> versionLiveData = new SafeLiveData<>();
  private SafeLiveData<Double> salaryLiveData = new SafeLiveData<>();

  public SafeLiveData<Version> getVersionLiveData() {
    return versionLiveData;
  }

  public SafeLiveData<Double> getSalaryLiveData() {
    return salaryLiveData;
  }

  @Override public void initData() {
    fetchAvailableSalary();
  }

  /**
   * Keeps no reference to the view; results reach it only through the live data fields.
   */
  @Override public void attachView(ViewModelOwner view) {
  }

  void checkVersion() {
    // Bugly's upgrade check runs first, and then the server's version list is queried
    // independently.
    Beta.checkUpgrade(false, true);

    ApiInvocationHandler.create(ApiEndpoints.class)
        .listClassifyItems("super_employee_version")
        .enqueue(VersionModel.class, new ResponseCallback<VersionModel>() {
          @Override public boolean onResponse(String errorCode, ApiResponse<VersionModel> response) {
            VersionModel model = response.getBody();
            if (model != null && model.success()) {
              List<Version> versionList = model.getDataList();
              if (versionList != null && !versionList.isEmpty()) {
                Version version = versionList.get(0);
                // Only the first entry counts. Its versionCode is parsed with 0 as the fallback,
                // so "71" is published, while "70", empty or non-numeric text is not.
                if (AmountFormatter.parseInt(version.getVersionCode(), 0) > 70) {
                  versionLiveData.setValue(version);
                }
              }
            }
            // Both callbacks return true whatever the outcome, unlike the salary request below.
            return true;
          }

          @Override public boolean onFailure(Throwable throwable) {
            return true;
          }
        });
  }

  private void fetchAvailableSalary() {
    // A logged-out user sends no request, and the salary stays unset.
    if (UserManager.isLoggedIn()) {
      ApiInvocationHandler.create(ApiEndpoints.class)
          .getAvailableSalary(UserManager.getCustomerNumber())
          .enqueue(AvailableSalaryModel.class, new ResponseCallback<AvailableSalaryModel>() {
            @Override public boolean onResponse(String errorCode, ApiResponse<AvailableSalaryModel> response) {
              AvailableSalaryModel model = response.getBody();
              if (model != null) {
                double availableSalary = model.getAvailableSalary();
                // A successful reply of 0 or less posts nothing, so observers keep their last
                // value; 125.5 is posted, 0.0 is not.
                if (model.success() && availableSalary > 0) {
                  Logger.e(TAG, "有可领取的工资--->" + availableSalary);
                  salaryLiveData.setValue(availableSalary);
                } else if (TextUtils.equals(errorCode, ErrorCode.CODE_400016) || TextUtils.equals(errorCode, ErrorCode.CODE_400014)) {
                  return true;
                }
              }

              return false;
            }

            @Override public boolean onFailure(Throwable throwable) {
              return false;
            }
          });
    }
  }

  public void withdrawSalary() {
    showMessageRes(R.string.loading);
    ApiInvocationHandler.create(ApiEndpoints.class)
        .receiveAvailableSalary(UserManager.getCustomerNumber())
        .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
          @Override public boolean onResponse(String errorCode, ApiResponse<BaseModel> response) {
            // Any reply, whatever its body or error code, posts ViewTag(10), resets the salary to
            // 0.0 and closes the loading dialog. A failure only closes the dialog and leaves the
            // salary unchanged.
            EventBus.getDefault().post(new ViewTag(10));
            salaryLiveData.setValue(0.0);
            hideDialog();
            return false;
          }

          @Override public boolean onFailure(Throwable throwable) {
            hideDialog();
            return false;
          }
        });
  }
}
