/*
 * Lets the verify-account view model open the new-number step once the code checks out.
 */
package com.alrivel.superemployee.account;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

public interface ModifyPhoneNumberByVerifyAccountView extends ViewModelOwner {
    void openVerifyNewNumber();
}
