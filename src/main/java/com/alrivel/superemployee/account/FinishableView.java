/*
 * Implemented by ModifyPhoneNumberVerifyNewNumberActivity, so finish there is Activity.finish.
 */
package com.alrivel.superemployee.account;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * Lets a view model ask the screen that owns it to close.
 */
public interface FinishableView extends ViewModelOwner {
    void finish();
}
