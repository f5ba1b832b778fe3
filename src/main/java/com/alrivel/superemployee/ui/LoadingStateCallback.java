/*
 * Drives a LoadingView from a Boolean ObservableField. Each change shows the view model's message
 * while the field is true, and hides the view when the field is false or null.
 */
package com.alrivel.superemployee.ui;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.alrivel.superemployee.mvvm.BaseViewModel;

public class LoadingStateCallback extends Observable.OnPropertyChangedCallback {
    private BaseViewModel viewModel;
    private LoadingView loadingView;

    public LoadingStateCallback(@NonNull LoadingView loadingView, BaseViewModel viewModel) {
        this.loadingView = loadingView;
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Registering this on any other kind of Observable fails at the first change, before any
        // bad cast can happen.
        if (!(sender instanceof ObservableField)) {
            throw new IllegalArgumentException("只有ObservableField类型可以添加该监听，实际类型是：" + sender.getClass().getSimpleName());
        }
        ObservableField<Boolean> loadingField = (ObservableField<Boolean>) sender;
        Object value = loadingField.get();
        if (value != null && !(value instanceof Boolean)) {
            throw new IllegalArgumentException("ObservableField泛型必须是Boolean，实际类型是：" + value.getClass().getSimpleName());
        }
        // A null value counts as not loading, so a field that was never set hides the view.
        boolean isLoading = value != null && (Boolean) value;
        if (isLoading) {
            loadingView.showMessage(viewModel.message);
        } else {
            loadingView.hide();
        }
    }
}
