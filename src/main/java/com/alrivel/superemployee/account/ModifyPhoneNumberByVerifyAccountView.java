package com.alrivel.superemployee.account;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * The old-number screen as its view model sees it: the two ways on from there.
 */
public interface ModifyPhoneNumberByVerifyAccountView extends ViewModelOwner {

    /**
     * Opens the new-number screen.
     */
    void findOrCreateFragment();

    /**
     * Opens the verify-account screen, for an old number that cannot receive the code.
     */
    void findOrCreateViewModel();
}
