/*
 * Backs the phone-number change step that checks an SMS code sent to the logged-in user's current
 * number. sendVerifyCode asks for the code and starts a 60-second countdown on the two button
 * fields. verifyAndProceed checks the typed code and, on success, asks the view to open the
 * new-number screen. navigateToVerifyAccount moves to the other route without any request. Both
 * requests first pass checkLogin, and the countdown timer is kept in a field so that a resend
 * replaces it and onDestroy cancels it.
 */
package com.alrivel.superemployee.account;

import android.databinding.ObservableField;
import android.os.CountDownTimer;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;

public class ModifyPhoneNumberByOldNumberViewModel extends BaseViewModel<ModifyPhoneNumberByOldNumberView> {
    /**
     * Weak so that pending callbacks don't keep the view alive; each use checks it for null.
     */
    private WeakReference<ModifyPhoneNumberByOldNumberView> viewRef;
    public final ObservableField<User> currentUser = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();
    public final ObservableField<String> sendCodeText = new ObservableField<>();
    public final ObservableField<Boolean> sendCodeEnabled = new ObservableField<>();
    /**
     * The running countdown, if there is one, kept so that a resend can replace it and onDestroy
     * can stop it.
     */
    private CountDownTimer countDownTimer;

    public ModifyPhoneNumberByOldNumberViewModel() {
        sendCodeText.set(ResourceUtils.getString(R.string.get_identifying_code));
        sendCodeEnabled.set(true);
        // When logged out, this opens login and leaves currentUser unset. sendVerifyCode and
        // verifyAndProceed then ask for login again (checkLogin) instead of reading a null user.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.show(R.string.not_login);
            UIHelper.openLogin();
        } else {
            currentUser.set(UserManager.getCurrentUser());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void attachView(ModifyPhoneNumberByOldNumberView view) {
        viewRef = new WeakReference<>(view);
    }

    public void sendVerifyCode() {
        if (!checkLogin()) {
            return;
        }
        showMessageRes(R.string.sending);
        // The code goes to the mobile number stored for currentUser, not to anything typed, and
        // checkLogin above ensures currentUser is set.
        ApiInvocationHandler.create(ApiEndpoints.class).
                sendSmsVerifyCode(2, UserManager.getCustomerNumber(), currentUser.get().getMobilePhone())
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String code, ApiResponse<BaseModel> response) {
                        BaseModel model = response.getBody();
                        if (model != null && model.success()) {
                            // Each successful send cancels the running timer and starts a new one.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new VerifyCodeCountDownTimer(sendCodeText, sendCodeEnabled, 60 * 1000, 1000);
                            countDownTimer.start();
                        }
                        // Hidden on every response, successful or not.
                        hideDialog();
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable cause) {
                        hideDialog();
                        return false;
                    }
                });
    }

    public void verifyAndProceed() {
        if (!checkLogin()) {
            return;
        }
        showMessageRes(R.string.in_progress);
        // verifyCode is sent as typed, with no empty check here.
        ApiInvocationHandler.create(ApiEndpoints.class).
                checkSmsVerifyCode(2, UserManager.getCustomerNumber(), currentUser.get().getMobilePhone(), verifyCode.get())
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String code, ApiResponse<BaseModel> response) {
                        BaseModel model = response.getBody();
                        // Only a successful body moves on. A failed check just closes the dialog
                        // and shows no message.
                        if (model != null && model.success()) {
                            if (viewRef != null && viewRef.get() != null) {
                                viewRef.get().openVerifyNewNumber();
                            }
                        }
                        hideDialog();
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable cause) {
                        hideDialog();
                        return false;
                    }
                });
    }

    /**
     * Takes the user of a login made since this screen opened; with none, opens login again.
     */
    private boolean checkLogin() {
        if (currentUser.get() == null && UserManager.isLoggedIn()) {
            currentUser.set(UserManager.getCurrentUser());
        }
        if (currentUser.get() == null) {
            ToastUtils.show(R.string.not_login);
            UIHelper.openLogin();
            return false;
        }
        return true;
    }

    /**
     * Needs no login check and no request; it only forwards to the view if the view is still
     * attached.
     */
    public void navigateToVerifyAccount() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().openVerifyAccount();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking on after the view model is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
