/*
 * Lets the pay sheet view model ask its screen to open one month.
 */
package com.alrivel.superemployee.profile;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * The pay sheet screen as its view model sees it: a tapped month opens its detail.
 */
interface PaySheetView extends ViewModelOwner {
    void openMonthDetail(String month);
}
