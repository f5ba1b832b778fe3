/*
 * Adds to SingleLiveEvent an observe overload whose observer is called only with non-null values;
 * a null value set on the event never reaches it.
 */
package com.alrivel.superemployee.main;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrivel.superemployee.mvvm.SingleLiveEvent;

public class SafeLiveData<T> extends SingleLiveEvent<T> {
    public interface NonNullObserver<T> {
        void onChanged(@NonNull T t);
    }

    // Forwards only non-null values to the observer
    public void observe(LifecycleOwner owner, NonNullObserver<T> observer) {
        // Each call registers a new wrapping Observer that is not returned, so the caller holds
        // nothing that could be passed to removeObserver.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if(t != null) {
                    observer.onChanged(t);
                }
            }
        });
    }
}
