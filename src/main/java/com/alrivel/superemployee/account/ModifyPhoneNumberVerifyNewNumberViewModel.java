/*
 * Holds the new number and code as bound fields and runs two requests, both with businessType 3
 * and the stored customer number. onSendCodeClick asks for a code and, on success, restarts the
 * resend countdown. onConfirmClick checks the code and, on success, writes the encrypted number
 * into the saved user before posting the event and closing. onDestroy stops any countdown still
 * running.
 */
package com.alrivel.superemployee.account;

import android.databinding.ObservableField;
import android.os.CountDownTimer;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.util.PhoneNumberEncryptor;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a new number (SMS businessType 3): onSendCodeClick sends its code, onConfirmClick checks the
 * code, which makes it the account's number, then posts ViewTag(12) (closing the earlier steps) and
 * closes this step.
 */
public class ModifyPhoneNumberVerifyNewNumberViewModel extends BaseViewModel<FinishableView> {
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    /**
     * Label and enabled state of the send-code button. They start as the get-code text and true,
     * and both are handed to VerifyCodeCountDownTimer with each successful send.
     */
    public final ObservableField<String> sendCodeText = new ObservableField<>();
    public final ObservableField<Boolean> sendCodeEnabled = new ObservableField<>();
    /**
     * Null until the first successful send; it is kept so that a resend or onDestroy can cancel
     * it.
     */
    private CountDownTimer countDownTimer;

    public ModifyPhoneNumberVerifyNewNumberViewModel() {
        sendCodeText.set(ResourceUtils.getString(R.string.get_identifying_code));
        sendCodeEnabled.set(true);
    }

    @Override
    public void initData() {

    }

    public void onSendCodeClick() {
        showMessageRes(R.string.sending);
        ApiInvocationHandler.create(ApiEndpoints.class)
                .sendSmsVerifyCode(3, UserManager.getCustomerNumber(), PhoneNumberEncryptor.encrypt(phone.get()))
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String replyCode, ApiResponse<BaseModel> response) {
                        BaseModel model = response.getBody();
                        if (model != null && model.success()) {
                            // Each successful send cancels the running timer and starts a new one.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // 60 * 1000 = 60000 ms in total with a tick every 1000 ms, so one
                            // countdown spans about 60 ticks.
                            countDownTimer = new VerifyCodeCountDownTimer(sendCodeText, sendCodeEnabled, 60 * 1000, 1000);
                            countDownTimer.start();
                        }
                        // Hidden after the timer starts; a failure also hides it and leaves the
                        // button as it was.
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

    public void onConfirmClick() {
        // Encrypted once and used for both the check and the saved user, so the stored number is
        // the same value the server checked.
        final String newPhone = PhoneNumberEncryptor.encrypt(phone.get());
        showMessageRes(R.string.in_progress);
        ApiInvocationHandler.create(ApiEndpoints.class)
                .checkSmsVerifyCode(3, UserManager.getCustomerNumber(), newPhone, code.get())
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String replyCode, ApiResponse<BaseModel> response) {
                        BaseModel model = response.getBody();
                        // Hidden before the success branch so the dialog is gone before the screen
                        // may close.
                        hideDialog();
                        if (model != null && model.success()) {
                            // The user is updated and saved before the event goes out, so any
                            // handler of ViewTag(12) that reads UserManager sees the new number.
                            User user = UserManager.getCurrentUser();
                            user.setMobilePhone(newPhone);
                            UserManager.saveUser(user);
                            EventBus.getDefault().post(new ViewTag(12));
                            // The view reference may be unset or gone; the number is still saved
                            // and the event still posted.
                            if (viewRef != null && viewRef.get() != null) {
                                viewRef.get().finish();
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable cause) {
                        hideDialog();
                        return false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button fields after the view model is
        // destroyed; the field is null when no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
