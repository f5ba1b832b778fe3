/*
 * Lets the detail view model reach its screen: it can open the image preview at a position with
 * shared-element pairs, or ask the user to log in.
 */
package com.alrivel.superemployee.recruit;

import android.support.v4.util.Pair;
import android.view.View;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

import java.util.ArrayList;

public interface RecruitDetailView extends ViewModelOwner {
    void showImagePreview(ArrayList<String> picUrls, int position, Pair<View, String>... pairs);

    void showLoginPrompt();
}
