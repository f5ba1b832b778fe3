/*
 * Hosts the clock-in photo screen: the base activity's factory hooks return a ClockInViewModel and
 * a ClockInAttentionFragment, and the activity itself is the ClockInView the model calls back.
 * When the model hands over a photo file, the activity opens the camera with request code 5. A
 * successful result for that code tells the view model to compress and upload the captured file.
 */
package com.alrivel.superemployee.weekly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;
import com.alrivel.superemployee.ui.UIHelper;

import java.io.File;

public class ClockInActivity extends BaseMVVMActivity implements ClockInView {

    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return findOrCreateViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return findOrCreateFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle(2);
    }

    @Override
    public void onFileSelected(@NonNull File file) {
        // request code 5 is handled in onActivityResult
        UIHelper.openCamera(this, file, 5);
    }

    /**
     * Always returns a new fragment rather than looking one up, so createFragment yields a fresh
     * instance each time it is called; overriding this or findOrCreateViewModel swaps what the
     * base activity receives.
     */
    @NonNull
    protected ClockInAttentionFragment findOrCreateFragment() {
        return ClockInAttentionFragment.newInstance();
    }

    @NonNull
    protected ClockInViewModel findOrCreateViewModel() {
        return new ClockInViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or any other request code leaves the model untouched. The cast relies
        // on createViewModel having supplied a ClockInViewModel.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            ((ClockInViewModel) viewModel).compressAndUpload();
        }
    }
}
