/*
 * Hosts the screen where the current phone number is confirmed by SMS, pairing
 * ModifyPhoneNumberByOldNumberViewModel with its fragment. The view model calls back through
 * openVerifyNewNumber or openVerifyAccount, and each one starts the matching activity on top of
 * this one. From onCreate until onDestroy the activity is subscribed to the default EventBus, and
 * it closes itself when a ViewTag with key 12 is posted.
 */
package com.alrivel.superemployee.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyPhoneNumberByOldNumberActivity extends BaseMVVMActivity implements ModifyPhoneNumberByOldNumberView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return findOrCreateViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return findOrCreateFragment();
    }

    @Override
    public void openVerifyNewNumber() {
        Intent intent = new Intent(this, ModifyPhoneNumberVerifyNewNumberActivity.class);
        startActivity(intent);
    }

    @Override
    public void openVerifyAccount() {
        Intent intent = new Intent(this, ModifyPhoneNumberByVerifyAccountActivity.class);
        startActivity(intent);
    }

    @NonNull
    protected ModifyPhoneNumberByOldNumberFragment findOrCreateFragment() {
        return ModifyPhoneNumberByOldNumberFragment.newInstance();
    }

    @NonNull
    protected ModifyPhoneNumberByOldNumberViewModel findOrCreateViewModel() {
        return new ModifyPhoneNumberByOldNumberViewModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy. Without the matching unregister, the bus would keep
        // a reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ViewTag viewTag) {
        // Every ViewTag posted to the default bus arrives here. Key 12 closes this screen and
        // other keys are ignored, so ModifyPhoneNumberByVerifyAccountActivity, which subscribes
        // the same way, closes on the same post.
        switch (viewTag.getKey()) {
            case 12:
                finish();
                break;
            default:
                break;
        }
    }
}
