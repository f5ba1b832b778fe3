/*
 * Drives the login form through data-bound fields: the typed phone number and SMS code, the
 * send-code button's label and enabled state, and a captcha image with its input. sendVerifyCode
 * asks for an SMS code and, on success, starts a 60-second countdown. login posts the encrypted
 * number, the code and any captcha answer, saves the customer number and token, and then finishes
 * the attached view. When a failed login answer carries CODE_400007, the captcha row is shown and
 * fetchCaptcha loads an image whose token the next login call sends back. sendVerifyCode and login
 * show a loading message and hide it in both callbacks, but fetchCaptcha shows none.
 */
package com.alrivel.superemployee.account;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.model.LoginModel;
import com.alrivel.superemployee.account.model.VerifyCodeModel;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ErrorCode;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.util.BitmapUtil;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.PhoneNumberEncryptor;
import com.alrivel.superemployee.util.PhoneNumberValidator;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;

public class LoginViewModel extends BaseViewModel<FinishableView> {
    private static final String TAG = "LoginViewModel";
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * The constructor sets the default label and true, and both fields are handed to
     * VerifyCodeCountDownTimer whenever an SMS send succeeds.
     */
    public final ObservableField<String> sendCodeText = new ObservableField<>();
    public final ObservableField<Boolean> sendCodeEnabled = new ObservableField<>();

    public final ObservableField<Bitmap> captchaImage = new ObservableField<>();
    /**
     * Stays hidden until a failed login answer carries CODE_400007.
     */
    public final ObservableField<Boolean> showCaptcha = new ObservableField<>(false);
    public final ObservableField<String> captchaInput = new ObservableField<>("");
    /**
     * Starts empty and is sent with every login call. Each successful fetchCaptcha replaces it,
     * and a failed fetch leaves the earlier token in place.
     */
    private String captchaToken = "";
    /**
     * Held weakly so that a pending request does not keep the view alive, and the callback checks
     * it for null before finishing the view.
     */
    private WeakReference<FinishableView> activityRef;

    public LoginViewModel() {
        sendCodeText.set(ResourceUtils.getString(R.string.get_identifying_code));
        sendCodeEnabled.set(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void attachView(FinishableView view) {
        // Stored for the success callback in login, which finishes the view through it.
        activityRef = new WeakReference<>(view);
    }

    public void login() {
        String encryptedNumber = PhoneNumberEncryptor.encrypt(phoneNumber.get());
        // Both checks run on the encrypted value in order, the empty check before
        // PhoneNumberValidator. msgResId stays -1 only when both pass, and otherwise the first
        // failing check picks the toast.
        int msgResId = -1;
        if (TextUtils.isEmpty(encryptedNumber)) {
            msgResId = R.string.phone_number_cannot_be_empty;
        } else if (!PhoneNumberValidator.isValid(encryptedNumber)) {
            msgResId = R.string.incorrect_phone_number;
        }

        if (msgResId != -1) {
            ToastUtils.show(msgResId);
        } else {
            // The dialog shown here is hidden in both callbacks, so every answer, including one
            // with a null body, closes it.
            showMessageRes(R.string.loading);
            ApiInvocationHandler.create(ApiEndpoints.class).
                    loginWithClient(captchaInput.get(),
                            captchaToken,
                            encryptedNumber,
                            verifyCode.get())
                    .enqueue(LoginModel.class, new ResponseCallback<LoginModel>() {
                        @Override
                        public boolean onResponse(String code, ApiResponse<LoginModel> response) {
                            Logger.error(TAG, "登录返回结果为--->" + response.getBody());
                            LoginModel model = response.getBody();
                            if (model != null) {
                                // A null body skips both branches and only hides the dialog.
                                if (model.success()) {
                                    // This is saved before the view is finished, so the customer
                                    // number and token are stored even if the view is already
                                    // gone.
                                    UserManager.saveLogin(model.getCustomerNumber(), model.getToken());
                                    if (activityRef != null && activityRef.get() != null) {
                                        activityRef.get().finish();
                                    }
                                } else if (TextUtils.equals(code, ErrorCode.CODE_400007)) {
                                    showCaptcha.set(true);
                                    fetchCaptcha();
                                }
                            }
                            hideDialog();
                            return false;
                        }

                        @Override
                        public boolean onFailure(Throwable cause) {
                            Logger.error(TAG, "登录失败--->" + cause.toString());
                            hideDialog();
                            return false;
                        }
                    });
        }
    }

    public void sendVerifyCode() {
        // Only emptiness of the raw number is checked before the request, and the number is
        // encrypted just for the call.
        String number = phoneNumber.get();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show(R.string.phone_number_cannot_be_empty);
        } else {
            showMessageRes(R.string.sending);
            ApiInvocationHandler.create(ApiEndpoints.class).
                    sendSmsVerifyCode(1, null, PhoneNumberEncryptor.encrypt(number))
                    .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                        @Override
                        public boolean onResponse(String code, ApiResponse<BaseModel> response) {
                            // A send counts only when a body exists and reports success; any other
                            // answer starts no countdown.
                            boolean sent = response.getBody() != null && response.getBody().success();
                            Logger.error(TAG, " 发送验证码结果--->" + sent);
                            if (sent) {
                                // The timer runs for 60 * 1000 = 60000 ms in 1000 ms steps, which
                                // is 60 ticks, and it receives the two button fields.
                                CountDownTimer timer = new VerifyCodeCountDownTimer(sendCodeText, sendCodeEnabled, 60 * 1000, 1000);
                                timer.start();
                            }
                            hideDialog();
                            return false;
                        }

                        @Override
                        public boolean onFailure(Throwable cause) {
                            Logger.error(TAG, " 发送验证码失败--->" + cause.getMessage());
                            hideDialog();
                            return false;
                        }
                    });
        }
    }

    public void fetchCaptcha() {
        // Runs without a loading dialog, so neither callback hides one.
        ApiInvocationHandler.create(ApiEndpoints.class).getCaptchaImage()
                .enqueue(VerifyCodeModel.class, new ResponseCallback<VerifyCodeModel>() {
                    @Override
                    public boolean onResponse(String code, ApiResponse<VerifyCodeModel> response) {
                        VerifyCodeModel model = response.getBody();
                        if (model != null && model.success()) {
                            // The token and the image come from the same response, which keeps the
                            // shown captcha paired with the token that login sends.
                            captchaToken = model.getCaptchaToken();
                            // The image arrives as Base64 text and is decoded to a Bitmap, and
                            // setting captchaImage updates any view bound to it.
                            Bitmap bitmap = BitmapUtil.base64ToBitmap(model.getCaptchaImg());
                            captchaImage.set(bitmap);
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable cause) {
                        // On failure the previous captchaToken and image stay in place.
                        Logger.error(TAG, " 获取图形验证码失败--->" + cause.getMessage());
                        return false;
                    }
                });
    }
}
