package com.alrivel.superemployee.other;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * Interface for the MyInvite Screen Views
 */
public interface MyInviteNavigator extends ViewModelOwner {
	/**
	 * Closes the screen. MyInviteViewModel.closeView calls this only while the view is still
	 * referenced.
	 */
	void finish();
}
