package com.alrivel.superemployee.other;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

/**
 * Interface for the invite screen views
 */
public interface InviteNavigator extends ViewModelOwner {
	/**
	 * Opens the Contact Picker
	 */
	void openContactPicker();

	/**
	 * Opens My Invites Screen
	 */
	void openMyInvitesScreen();

	/**
	 * open Login Screen
	 */
	void openLogin();
}
