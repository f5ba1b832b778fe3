/*
 * Lets an owner inject the view model into a screen part.
 */
package com.alrivel.superemployee.mvvm;

/**
 * A screen part that is handed its view model from outside.
 */
public interface ViewModelConsumer<VM> {
    void consume(VM viewModel);
}
