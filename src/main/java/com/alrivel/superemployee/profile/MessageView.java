package com.alrivel.superemployee.profile;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * A view that only needs to display a text message.
 */
interface MessageView extends ViewModelOwner {
    void showMessage(String message);
}
