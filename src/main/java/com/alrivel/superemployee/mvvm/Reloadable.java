package com.alrivel.superemployee.mvvm;

public interface Reloadable extends ViewModelOwner {
    void findOrCreateFragment();
}
