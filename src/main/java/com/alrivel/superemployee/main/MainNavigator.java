/*
 * Navigation calls that a child tab makes on its parent MainFragment.
 */
package com.alrivel.superemployee.main;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

public interface MainNavigator extends ViewModelOwner {
    void openPaySheet();

    void openWeeklySpend();

    void finishHost();
}
