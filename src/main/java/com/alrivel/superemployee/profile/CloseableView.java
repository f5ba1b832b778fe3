/*
 * View contract whose only operation is finish, added to ViewModelOwner.
 */
package com.alrivel.superemployee.profile;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

interface CloseableView extends ViewModelOwner {
    void finish();
}
