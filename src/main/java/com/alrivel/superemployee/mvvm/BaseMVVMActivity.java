/*
 * Builds the screen in onCreate in a fixed order. The view model comes first, then a loading
 * dialog bound to its showDialog field, then the fragment, which receives the model before it is
 * placed in fl_content. On destroy, the loading view is released after the base activity's own
 * teardown.
 */
package com.alrivel.superemployee.mvvm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alrivel.superemployee.BaseActivity;
import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.ui.LoadingStateCallback;
import com.alrivel.superemployee.ui.ProgressLoadingView;

/**
 * A screen made of a view model and the fragment that shows it in fl_content. The view model is
 * attached to the activity when the activity is its view, and its loading state shows as a
 * progress dialog.
 */
public abstract class BaseMVVMActivity extends BaseActivity {
    protected IViewModel viewModel;
    protected BaseFragment fragment;
    private ProgressLoadingView loadingView;

    @NonNull
    protected abstract IViewModel createViewModel();

    @NonNull
    protected abstract BaseFragment createFragment();

    @Nullable
    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        // The raw cast requires every createViewModel result to extend BaseViewModel. Any other
        // IViewModel throws ClassCastException here.
        BaseViewModel model = (BaseViewModel) viewModel;
        if (this instanceof ViewModelOwner) {
            model.attachView((ViewModelOwner) this);
        }
        loadingView = new ProgressLoadingView(this);
        loadingView.bindLoadingState(model.showDialog);
        // setCallback replaces any callback the field already had, so this LoadingStateCallback
        // becomes the only one.
        model.showDialog.setCallback(new LoadingStateCallback(loadingView, model));
        fragment = createFragment();
        // The fragment gets the model before the transaction commits, so the model is already set
        // when the fragment's own lifecycle starts.
        fragment.consume(model);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingView.onDestroy();
    }
}
