/*
 * View contract for clock-in: file-selection callbacks plus finish.
 */
package com.alrivel.superemployee.weekly;

import com.alrivel.superemployee.mvvm.FileResultListener;

public interface ClockInView extends FileResultListener {

    void finish();
}
