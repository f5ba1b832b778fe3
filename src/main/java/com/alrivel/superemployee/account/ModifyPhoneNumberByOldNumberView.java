package com.alrivel.superemployee.account;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * The old-number screen as its view model sees it: the two ways on from there.
 */
public interface ModifyPhoneNumberByOldNumberView extends ViewModelOwner {

    /**
     * Opens the new-number screen.
     */
    void openVerifyNewNumber();

    /**
     * Opens the verify-account screen, for an old number that cannot receive the code.
     */
    void openVerifyAccount();
}
