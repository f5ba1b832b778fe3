/*
 * Connects the add-bank-card layout to AddBandCardViewModel in both directions. Observable changes
 * reach onFieldChange, which sets a dirty bit, and setViewModel sets its own bit. executeBindings
 * then re-registers the current fields, reads them and writes the edit texts. Typing flows back
 * through the two inverse listeners into the same fields, and a button tap arrives at
 * _internalCallbackOnClick, which calls bindCard. The click listener and text watchers are
 * installed only on a full invalidate.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.profile.AddBandCardViewModel;

/**
 * Binding for fragment_add_bank_card: two-way name and card number, and the bind button. Dirty
 * bits: 0x1 userName, 0x2 cardNumber, 0x4 the view model, 0x8 a full invalidate.
 */
public class FragmentAddBankCardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button btnBindCard;
    public final EditText etCardNumber;
    public final EditText etUserName;
    private final LinearLayout rootLayout;
    private AddBandCardViewModel viewModel;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener bindClickListener;
    /**
     * Runs after each edit and copies the text into userName. While no view model or field is set,
     * the typed text goes nowhere.
     */
    private InverseBindingListener userNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etUserName);
            AddBandCardViewModel viewModel = FragmentAddBankCardBinding.this.viewModel;
            if (viewModel != null && viewModel.userName != null) {
                viewModel.userName.set(text);
            }
        }
    };
    /**
     * The same as userNameWatcher, but for etCardNumber into cardNumber.
     */
    private InverseBindingListener cardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etCardNumber);
            AddBandCardViewModel viewModel = FragmentAddBankCardBinding.this.viewModel;
            if (viewModel != null && viewModel.cardNumber != null) {
                viewModel.cardNumber.set(text);
            }
        }
    };

    public FragmentAddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three local fields: slot 0 is userName, slot 1 is cardNumber and slot 2 is the view
        // model itself.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etUserName = (EditText) bindings[1];
        this.etUserName.setTag(null);
        this.etCardNumber = (EditText) bindings[2];
        this.etCardNumber.setTag(null);
        this.btnBindCard = (Button) bindings[3];
        this.btnBindCard.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick. With only one button it is not
        // checked there.
        this.bindClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((AddBandCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AddBandCardViewModel viewModel) {
        // Registering slot 2 lets property changes on the view model itself reach onFieldChange as
        // bit 0x4, the same bit this setter sets.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public AddBandCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n marks dirty bit 1 << n, on a whole-value change (field id 0) only.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For example, a change on cardNumber (slot 1) sets 0x2, and one on the view model
            // (slot 2) sets 0x4, which refreshes both texts.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddBandCardViewModel viewModel = this.viewModel;
        String userName = null;
        String cardNumber = null;
        // 0xd is 0x1 | 0x4 | 0x8, so a userName change, a new view model or a full invalidate
        // refreshes the name. Re-registering slot 0 moves the listener to the current view model's
        // field. A null view model unregisters it and writes null.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> viewModelUserName = viewModel != null ? viewModel.userName : null;
            updateRegistration(0, viewModelUserName);
            userName = viewModelUserName != null ? viewModelUserName.get() : null;
        }
        // 0xe is 0x2 | 0x4 | 0x8 and does the same for the card number through slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> viewModelCardNumber = viewModel != null ? viewModel.cardNumber : null;
            updateRegistration(1, viewModelCardNumber);
            cardNumber = viewModelCardNumber != null ? viewModelCardNumber.get() : null;
        }
        // Runs only on a full invalidate, which the constructor triggers, so the click listener
        // and text watchers are set once rather than on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnBindCard.setOnClickListener(bindClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etUserName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, userNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etCardNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, cardNumberWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. A
            // value that came from typing through the watcher therefore does not loop back and
            // move the cursor.
            TextViewBindingAdapter.setText(this.etUserName, userName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etCardNumber, cardNumber);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AddBandCardViewModel viewModel = this.viewModel;
        // A tap before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.bindCard();
        }
    }

    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_card, root, attachToRoot, bindingComponent);
    }

    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_add_bank_card, null, false), bindingComponent);
    }

    public static FragmentAddBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the fragment_add_bank_card layout tag. Any other view throws before
        // the constructor can cast a view to the wrong type.
        if (!"layout/fragment_add_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddBankCardBinding(bindingComponent, view);
    }
}
