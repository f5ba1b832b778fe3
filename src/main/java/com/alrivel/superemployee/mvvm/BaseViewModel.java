/*
 * Shared base that view models extend. It holds a weak link to the view, a loading flag with the
 * message to show, and a text channel for the title. onStateChanged turns lifecycle events into
 * onCreate, onResume and onDestroy hooks. Subclasses raise the flag with showDialog or
 * showMessageRes and lower it with hideDialog.
 */
package com.alrivel.superemployee.mvvm;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;

import com.alrivel.superemployee.util.ResourceUtils;

import java.lang.ref.WeakReference;

/**
 * Base of the view models. The screen that shows a view model observes it through the fragment's
 * lifecycle, which calls onCreate, onResume and onDestroy once each. showDialog tells the screen's
 * LoadingView to show message or to hide.
 */
public abstract class BaseViewModel<N extends ViewModelOwner> extends BaseObservable implements IViewModel, GenericLifecycleObserver {
    public String message;
    public final LoadingField showDialog = new LoadingField();
    protected final MessageLiveData messageLiveData = new MessageLiveData();
    /**
     * Null until attachView is called. Because the reference is weak, get() may still return null
     * once the view has been collected.
     */
    protected WeakReference<N> viewRef;

    public abstract void initData();

    public void attachView(N view) {
        viewRef = new WeakReference<>(view);
    }

    protected void onCreate() {
    }

    protected void onResume() {
    }

    protected void onDestroy() {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only these three events reach the hooks; start, pause, stop and any others are ignored.
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    protected void showMessageRes(@StringRes int res) {
        // The message is set before the flag, so a callback fired by the flag reads the new text.
        // ObservableField notifies only when the stored value changes, so calling this while the
        // dialog already shows updates the text without sending a new notification.
        message = ResourceUtils.getString(res);
        showDialog.set(true);
    }

    protected void showDialog(@StringRes int res) {
        showMessageRes(res);
    }

    protected void hideDialog() {
        showDialog.set(false);
    }

    /**
     * The loading state. It has one callback at a time: setCallback replaces the one before.
     */
    public static class LoadingField extends ObservableField<Boolean> {
        private Observable.OnPropertyChangedCallback callback;

        public void setCallback(Observable.OnPropertyChangedCallback callback) {
            if (this.callback != null) {
                removeOnPropertyChangedCallback(this.callback);
            }
            this.callback = callback;
            if (callback != null) {
                addOnPropertyChangedCallback(callback);
            }
        }
    }

    /**
     * A text (e.g. the month of a page) passed on to the screen's title.
     */
    public static class MessageLiveData {
        private TextChangeCallback callback;

        public void setCallback(TextChangeCallback callback) {
            this.callback = callback;
        }

        /**
         * Nothing is stored. A value set while no callback is attached is dropped, and a callback
         * attached later does not receive it.
         */
        public void setValue(String value) {
            if (callback != null) {
                callback.onTextChanged(value);
            }
        }
    }
}
