/*
 * Wraps each observer so it runs only while a pending flag is set, and setValue raises that flag
 * before handing the value to LiveData. The first wrapper to see the flag clears it with
 * compareAndSet.
 */
package com.alrivel.superemployee.mvvm;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data for one-off events: a value set is delivered once, to one observer, and is not
 * delivered again when an observer subscribes later (e.g. after a configuration change).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag has to be set before super.setValue, which dispatches to active observers at
        // once. Setting it afterwards would let the wrappers skip the value.
        pending.set(true);
        super.setValue(t);
    }
}
