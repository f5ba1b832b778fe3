/*
 * Keeps the views of the phone change screen and its view model in step in both directions.
 * Changes in the five observable slots set dirty bits and request a rebind, and executeBindings
 * re-reads only the flagged fields and writes them to the views. Edits to the input and to the
 * send code button text go back through the two InverseBindingListener fields into the model's
 * ObservableFields, whose set in turn marks the field dirty for the next pass. Three numbered
 * click listeners forward to the current view model. Build instances through inflate or bind,
 * which check the root's layout tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.ModifyPhoneNumberByOldNumberViewModel;
import com.alrivel.superemployee.db.bean.User;

/**
 * Binds the phone change screen. It shows the old phone, two-way binds the verify code and the send
 * code button text, and enables Next once at least 4 characters are entered.
 */
public class FragmentModifyPhoneNumberByOldNumberBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression; filled in by the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public, found by id at index 6, and given no bound values.
     */
    public final LinearLayout llTop;
    private final ConstraintLayout rootLayout;
    private final TextView oldPhoneText;
    private final EditText verifyCodeInput;
    private final Button sendCodeButton;
    private final Button nextButton;
    private final TextView bottomText;
    private ModifyPhoneNumberByOldNumberViewModel viewModel;
    // Writes the edited input text back into the view model
    private InverseBindingListener verifyCodeInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; with no view model or no verifyCode field the
            // edit is dropped.
            String verifyCodeInputStr = TextViewBindingAdapter.getTextString(FragmentModifyPhoneNumberByOldNumberBinding.this.verifyCodeInput);
            ModifyPhoneNumberByOldNumberViewModel updatePhoneViewModel = FragmentModifyPhoneNumberByOldNumberBinding.this.viewModel;
            boolean viewModelNotNull = updatePhoneViewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> verifyCode = updatePhoneViewModel.verifyCode;
                boolean verifyCodeNotNull = verifyCode != null;
                if (verifyCodeNotNull) {
                    // Setting the field calls onChangeViewModelVerifyCode, which marks bit 8 and
                    // schedules a pass that re-sets the input and recomputes Next.
                    verifyCode.set(verifyCodeInputStr);
                }
            }
        }
    };
    // Writes the send code button text back into the view model
    private InverseBindingListener sendCodeButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String sendCodeButtonText = TextViewBindingAdapter.getTextString(FragmentModifyPhoneNumberByOldNumberBinding.this.sendCodeButton);
            ModifyPhoneNumberByOldNumberViewModel modifyPhoneNumberByOldNumberViewModel = FragmentModifyPhoneNumberByOldNumberBinding.this.viewModel;
            boolean viewModelNotNull = modifyPhoneNumberByOldNumberViewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> sendCodeText = modifyPhoneNumberByOldNumberViewModel.sendCodeText;
                boolean sendCodeTextNotNull = sendCodeText != null;
                if (sendCodeTextNotNull) {
                    // Marks bit 2 in turn, so the button text is written again on the next pass.
                    sendCodeText.set(sendCodeButtonText);
                }
            }
        }
    };
    // Dirty bits: 1 user, 2 send code text, 4 send code enabled, 8 verify code, 16 view model, 32 listeners
    private long dirtyFlags;
    private final View.OnClickListener nextListener;
    private final View.OnClickListener bottomTextListener;
    private final View.OnClickListener sendCodeListener;

    static {
        // llTop has an id but no binding, so it is mapped to index 6 by id rather than by tag.
        sViewsWithIds.put(R.id.ll_top, 6);
    }

    public FragmentModifyPhoneNumberByOldNumberBinding(DataBindingComponent bindingComponent, View root) {
        // 5 observable slots: 0 user, 1 send code text, 2 send code enabled, 3 verify code, 4
        // view model.
        super(bindingComponent, root, 5);
        // -1 sets every bit; invalidateAll at the end of the constructor replaces this with bit 32
        // alone.
        this.dirtyFlags = -1;
        // Index 6 is llTop from sViewsWithIds; indexes 0 to 5 are tagged views whose tags are
        // cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llTop = (LinearLayout) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPhoneText = (TextView) bindings[1];
        this.oldPhoneText.setTag(null);
        this.verifyCodeInput = (EditText) bindings[2];
        this.verifyCodeInput.setTag(null);
        this.sendCodeButton = (Button) bindings[3];
        this.sendCodeButton.setTag(null);
        this.nextButton = (Button) bindings[4];
        this.nextButton.setTag(null);
        this.bottomText = (TextView) bindings[5];
        this.bottomText.setTag(null);
        setRootTag(root);
        // Each number here matches a case in _internalCallbackOnClick(): 1 send code, 2 next, 3 bottom text.
        this.nextListener = new OnClickListener(this, 2);
        this.bottomTextListener = new OnClickListener(this, 3);
        this.sendCodeListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask in executeBindings, so this alone re-reads all fields and
            // attaches the watchers and listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes during this pass set fresh
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String oldPhone = null;
        ObservableField<User> userData = null;
        ModifyPhoneNumberByOldNumberViewModel viewModel = this.viewModel;
        boolean nextEnabled;
        boolean sendCodeEnabled;
        String sendCodeTextValue;
        String verifyCodeValue;
        // Each mask pairs one field bit with view model (16) and full rebind (32). 49 is user, 50
        // send code text, 52 send code enabled, 56 verify code.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    userData = viewModel.currentUser;
                }
                // Slot 0 follows whatever currentUser field the model holds now; with no model it
                // registers null and stops observing.
                updateRegistration(0, userData);
                User user = userData != null ? userData.get() : null;
                if (user != null) {
                    // A null user leaves oldPhone null, which clears the old phone text.
                    oldPhone = user.getMobilePhoneEncrypted();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<String> sendCodeText = null;
                if (viewModel != null) {
                    sendCodeText = viewModel.sendCodeText;
                }
                updateRegistration(1, sendCodeText);
                if (sendCodeText != null) {
                    sendCodeTextValue = sendCodeText.get();
                } else {
                    sendCodeTextValue = null;
                }
            } else {
                sendCodeTextValue = null;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<Boolean> sendCodeButtonEnabled = null;
                if (viewModel != null) {
                    sendCodeButtonEnabled = viewModel.sendCodeEnabled;
                }
                updateRegistration(2, sendCodeButtonEnabled);
                // safeUnbox turns a null Boolean into false, so a missing flag leaves the send
                // code button disabled.
                sendCodeEnabled = DynamicUtil.safeUnbox(sendCodeButtonEnabled != null ? sendCodeButtonEnabled.get() : null);
            } else {
                sendCodeEnabled = false;
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> verifyCode = null;
                if (viewModel != null) {
                    verifyCode = viewModel.verifyCode;
                }
                updateRegistration(3, verifyCode);
                if (verifyCode != null) {
                    verifyCodeValue = verifyCode.get();
                } else {
                    verifyCodeValue = null;
                }
                // A null code counts as length 0. For example, "138" (3 characters) leaves Next
                // disabled, and "1380" (4) enables it.
                int verifyCodeLength = verifyCodeValue != null ? verifyCodeValue.length() : 0;
                nextEnabled = verifyCodeLength >= 4;
            } else {
                // When bits 8, 16 and 32 are all clear, Next is not written below, so this false
                // never reaches the button.
                nextEnabled = false;
                verifyCodeValue = null;
            }
        } else {
            sendCodeTextValue = null;
            verifyCodeValue = null;
            oldPhone = null;
            nextEnabled = false;
            sendCodeEnabled = false;
        }
        // 49 is user, view model or full rebind.
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.oldPhoneText, oldPhone);
        }
        if ((dirtyFlags & 56) != 0) {
            // On the first pass the input's watcher is not attached yet, so setting the initial
            // value does not echo back into verifyCode.
            TextViewBindingAdapter.setText(this.verifyCodeInput, verifyCodeValue);
            this.nextButton.setEnabled(nextEnabled);
        }
        // Watchers and click listeners are attached once per full rebind; clicks read
        // this.viewModel when they fire, so a new model needs no reattachment.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.verifyCodeInputAttrChanged);
            this.sendCodeButton.setOnClickListener(this.sendCodeListener);
            // Any change to the button's text, whatever sets it, is written back to sendCodeText
            // through the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.sendCodeButton, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.sendCodeButtonAttrChanged);
            this.nextButton.setOnClickListener(this.nextListener);
            this.bottomText.setOnClickListener(this.bottomTextListener);
        }
        if ((dirtyFlags & 52) != 0) {
            this.sendCodeButton.setEnabled(sendCodeEnabled);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case forwards to the current view model; clicks are ignored while none is set.
        switch (sourceId) {
            case 1: {
                ModifyPhoneNumberByOldNumberViewModel model = this.viewModel;
                if (model != null) {
                    model.sendVerifyCode();
                    return;
                }
                return;
            }
            case 2: {
                ModifyPhoneNumberByOldNumberViewModel model = this.viewModel;
                if (model != null) {
                    model.verifyAndProceed();
                    return;
                }
                return;
            }
            case 3: {
                ModifyPhoneNumberByOldNumberViewModel model = this.viewModel;
                if (model != null) {
                    model.navigateToVerifyAccount();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slots 0 to 4, as registered in executeBindings and setViewModel, to dirty bits 1,
        // 2, 4, 8 and 16; true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUser((ObservableField<User>) object, fieldId);
            case 1:
                return onChangeViewModelSendCodeText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelSendCodeEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModel((ModifyPhoneNumberByOldNumberViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUser(ObservableField<User> field, int fieldId) {
        // Only fieldId 0, a whole-value change, marks bit 1; other ids return false and cause no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSendCodeText(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSendCodeEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelVerifyCode(ObservableField<String> field, int fieldId) {
        // Only fieldId 0, the whole-object change from ObservableField.set, marks the code
        // dirty. This re-sets the input text and the Next state.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModel(ModifyPhoneNumberByOldNumberViewModel viewModel, int fieldId) {
        // A whole-object change of the model marks bit 16, which re-reads every field as if the
        // model had been replaced.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is the binding id of the view model variable
        if (7 != variableId) {
            return false;
        }
        setViewModel((ModifyPhoneNumberByOldNumberViewModel) variable);
        return true;
    }

    public void setViewModel(ModifyPhoneNumberByOldNumberViewModel viewModel) {
        // Slot 4 plus bit 16 makes the next pass re-read the user, both send code fields and the
        // verify code from the new model.
        updateRegistration(4, viewModel);
        // Stored after registration; executeBindings, both inverse listeners and the click handler
        // read this field.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Tells observers of this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ModifyPhoneNumberByOldNumberViewModel getViewModel() {
        return this.viewModel;
    }

    public static FragmentModifyPhoneNumberByOldNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentModifyPhoneNumberByOldNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return (FragmentModifyPhoneNumberByOldNumberBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_modify_phone_number_by_old_number, root, attachToRoot, bindingComponent);
    }

    public static FragmentModifyPhoneNumberByOldNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentModifyPhoneNumberByOldNumberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_modify_phone_number_by_old_number, null, false), bindingComponent);
    }

    public static FragmentModifyPhoneNumberByOldNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentModifyPhoneNumberByOldNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one with no tag, throws instead of being
        // bound.
        if ("layout/fragment_modify_phone_number_by_old_number_0".equals(view.getTag())) {
            return new FragmentModifyPhoneNumberByOldNumberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
