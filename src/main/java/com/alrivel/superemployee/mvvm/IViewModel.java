package com.alrivel.superemployee.mvvm;

/**
 * What BaseMVVMActivity.createViewModel returns; every view model is a BaseViewModel.
 */
public interface IViewModel {
}
