/*
 * Backs the add-bank-card screen. initData prefills the holder name from the current user, and
 * bindCard checks the bound name and card number and submits them to the server. A successful
 * reply is passed to the attached view through a weak reference, so attachView must have run
 * before the reply arrives for the view to hear of it. A loading message is shown before the
 * request and hidden on every reply or failure.
 */
package com.alrivel.superemployee.profile;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.util.PhoneNumberEncryptor;
import com.alrivel.superemployee.util.PhoneNumberValidator;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;

public class AddBandCardViewModel extends BaseViewModel<AddBankCardView> {
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> cardNumber = new ObservableField<>();
    /**
     * Weak so a pending network callback does not keep a closed screen alive; null until
     * attachView runs.
     */
    private WeakReference<AddBankCardView> viewRef;

    public void bindCard() {
        String name = userName.get();
        String card = cardNumber.get();
        // The formatted value, not the raw input, is what gets validated and sent. The name is
        // checked first, so an empty name shows only its own toast.
        card = PhoneNumberEncryptor.format(card);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.please_input_bank_card_user_name);
            return;
        }
        if (!PhoneNumberValidator.isValid((CharSequence) card)) {
            ToastUtils.show(R.string.please_input_correct_card_number);
            return;
        }
        showMessageRes(R.string.loading);
        ApiInvocationHandler.create(ApiEndpoints.class)
                .bindBankCard(1, card, null, UserManager.getCustomerNumber())
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String replyCode, ApiResponse<BaseModel> response) {
                        // A null or unsuccessful body skips the view callback, but the dialog
                        // below is still hidden.
                        if (response.getBody() != null && response.getBody().success()) {
                            if (viewRef != null && viewRef.get() != null) {
                                viewRef.get().onBankCardAdded();
                            }
                        }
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

    @Override
    public void initData() {
        User user = UserManager.getCurrentUser();
        if (user != null) {
            userName.set(user.getUserName());
        }
    }

    @Override
    public void attachView(AddBankCardView addBankCardView) {
        viewRef = new WeakReference<>(addBankCardView);
    }
}
