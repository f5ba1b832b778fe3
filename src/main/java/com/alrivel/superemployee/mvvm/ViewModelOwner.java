package com.alrivel.superemployee.mvvm;

/**
 * What a view model is attached to: an activity or fragment, through its own view interface.
 */
public interface ViewModelOwner {
}
