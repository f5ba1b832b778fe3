/*
 * Navigation callbacks of the weekly spend screen, opening the pay sheet detail, work card or
 * clock-in page.
 */
package com.alrivel.superemployee.weekly;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

public interface WeeklySpendView extends ViewModelOwner {
    void openPaySheetDetail();
    void openWorkCard(String name, String imgUrl, int status, String message);
    void openClockIn();
}
