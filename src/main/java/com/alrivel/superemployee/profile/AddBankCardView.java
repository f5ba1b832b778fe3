package com.alrivel.superemployee.profile;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * View contract for the add-card flow with a single callback, onBankCardAdded.
 */
public interface AddBankCardView extends ViewModelOwner {
    void onBankCardAdded();
}
