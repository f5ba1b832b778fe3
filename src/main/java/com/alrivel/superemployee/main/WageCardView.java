/*
 * Navigation callbacks for the wage card screen. openTakeOutMoney receives the balance to draw
 * from, and openLocation receives the followed homes to show.
 */
package com.alrivel.superemployee.main;

import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.mvvm.ViewModelOwner;

import java.util.ArrayList;

/**
 * What WageCardViewModel asks of the wage card screen.
 */
public interface WageCardView extends ViewModelOwner {
    void openTakeOutMoney(double balance);

    void openPaySheet();

    void openUserContact();

    void openLocation(ArrayList<FollowWorkHome> workHomes);

    void openWeeklySpend();

    void openPaySheetDetail();

    void finishHost();

    void openLogin();
}
