/*
 * A view the view model calls back with a file to fill; by its annotation the file is never null.
 */
package com.alrivel.superemployee.mvvm;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * A view that is asked to fill the given file, e.g. with a camera picture.
 */
public interface FileResultListener extends ViewModelOwner {
    void onFileSelected(@NonNull File file);
}
