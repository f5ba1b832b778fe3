/*
 * One submit button serves both halves of the check, chosen on each click by whether verifyCode is
 * empty, so clearing the code and submitting again resends. Both requests use businessType 2, the
 * stored customer number and the encrypted phone number. A successful send rewrites the title with
 * that same phone value, and a successful check asks the view to open the new-number step.
 */
package com.alrivel.superemployee.account;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.util.PhoneNumberEncryptor;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.UserManager;

/**
 * Verifies the account by the phone number it is bound to (SMS businessType 2): submitting with no
 * code sends one to that number, submitting with a code checks it and opens the new-number step.
 */
public class ModifyPhoneNumberByVerifyAccountViewModel extends BaseViewModel<ModifyPhoneNumberByVerifyAccountView> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();

    public ModifyPhoneNumberByVerifyAccountViewModel() {
        title.set(ResourceUtils.getString(R.string.verify_account_tip));
    }

    @Override
    public void initData() {

    }

    public void onSubmitClick() {
        final String phone = PhoneNumberEncryptor.encrypt(phoneNumber.get());
        // TextUtils.isEmpty treats null and "" alike, so a code field that was never typed in also
        // counts as sending.
        final boolean sending = TextUtils.isEmpty(verifyCode.get());
        showMessageRes(sending ? R.string.sending : R.string.in_progress);
        // One callback serves either call; sending is final so the callback can tell which request
        // answered.
        ApiEndpoints api = ApiInvocationHandler.create(ApiEndpoints.class);
        (sending ? api.sendSmsVerifyCode(2, UserManager.getCustomerNumber(), phone)
                : api.checkSmsVerifyCode(2, UserManager.getCustomerNumber(), phone, verifyCode.get()))
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String code, ApiResponse<BaseModel> response) {
                        BaseModel model = response.getBody();
                        // A null body or an unsuccessful model changes nothing except closing the
                        // dialog.
                        if (model != null && model.success()) {
                            if (sending) {
                                title.set(String.format(ResourceUtils.getString(R.string.verify_code_sent_to), phone));
                            } else if (viewRef != null && viewRef.get() != null) {
                                viewRef.get().openVerifyNewNumber();
                            }
                        }
                        // Runs whether or not the call succeeded, so the progress message never
                        // outlives the reply.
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
}
