/*
 * Binding adapter that attaches a TextWatcher from the layout to an EditText; each rebind adds
 * another watcher and keeps the earlier ones.
 */
package com.alrivel.superemployee.mvvm.binding;

import android.databinding.BindingAdapter;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextBindingAdapters {
	@BindingAdapter("android:textChanged")
	public static void setTextChanged(EditText view, TextWatcher watcher){
		view.addTextChangedListener(watcher);
	}
}
