/*
 * Hosts the invite screen: it supplies the invite view model and fragment and carries out the
 * navigation the view model asks for. Picking a contact starts the phone picker with request code
 * 6. A CursorLoader then queries the returned URI for the phone number column, and when it
 * finishes, the first row's number is written into the view model's inviteePhone field.
 */
package com.alrivel.superemployee.other;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class InviteActivity extends BaseMVVMActivity implements Loader.OnLoadCompleteListener, InviteNavigator {
	@Override
	@NonNull
	protected IViewModel createViewModel() {
		// A new view model is made on each call, through getInviteViewModel, which a subclass can
		// override.
		return getInviteViewModel();
	}

	@Override
	@NonNull
	protected BaseFragment createFragment() {
		return getInviteFragment();
	}

	@Override
	public void onLoadComplete(@NonNull Loader loader, Object data) {
		onContactPicked(loader, (Cursor) data);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStyle(2);
	}

	/**
	 * open the phone's contact book
	 */
	@Override
	public void openContactPicker() {
		Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// Request code 6 must match the check in onActivityResult.
		startActivityForResult(contactPickerIntent, 6);
	}

	/**
	 * open the MyInvite Screen
	 */
	@Override
	public void openMyInvitesScreen() {
		Intent myInvitesIntent = new Intent(this, MyInviteActivity.class);
		startActivity(myInvitesIntent);
	}

	@Override
	public void openLogin() {
		startActivity(new Intent(this, LoginActivity.class));
	}

	@NonNull
	protected InviteFragment getInviteFragment() {
		return InviteFragment.newInstance();
	}

	@NonNull
	protected InviteViewModel getInviteViewModel() {
		return new InviteViewModel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and empty results are ignored.
		if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
			Uri pickedUri = data.getData();
			if (pickedUri != null) {
				CursorLoader cursorLoader = new CursorLoader(this,
															 pickedUri,
															 new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
															 null,
															 null,
															 null);
				// Registering this activity sends the finished cursor to onLoadComplete.
				cursorLoader.registerListener(1, this);
				cursorLoader.startLoading();
			}
		}
	}

	/**
	 * after getting the contact book's number, put it into the invitee's phone field
	 */
	public void onContactPicked(@NonNull Loader<Cursor> loader, Cursor cursor) {
		if (cursor != null) {
			// Only the first row is read; an empty cursor leaves the phone field unchanged.
			if (cursor.moveToFirst()) {
				String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				((InviteViewModel) viewModel).inviteePhone.set(phoneNumber);
			}
			// The cursor is closed here whether or not a row was found.
			cursor.close();
		}
	}
}
