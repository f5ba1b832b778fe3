/*
 * Keeps a phone input and a code input, plus a send-code button's text and enabled state, in step
 * with a ModifyPhoneNumberVerifyNewNumberViewModel, and enables the confirm button from the
 * lengths of code and phone. Observable changes and setViewModel set bits in mDirtyFlags and
 * schedule a rebind. executeBindings takes those bits and updates only the views that depend on
 * them, reading phone a second time when the code length test needs it. Text edits in both inputs
 * and on the send-code button flow back into the view model's fields through inverse listeners,
 * which set bits for the next pass. Taps on the two buttons call onSendCodeClick and
 * onConfirmClick.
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

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.ModifyPhoneNumberVerifyNewNumberViewModel;
import com.alrivel.superemployee.ui.widget.EditTextEx;

/**
 * Binds the phone and code inputs, the send-code button (text from sendCodeText, enabled from
 * sendCodeEnabled) and the confirm button to a ModifyPhoneNumberVerifyNewNumberViewModel. Dirty
 * bits: 0x1 phone, 0x2 sendCodeText, 0x4 sendCodeEnabled, 0x8 code, 0x10 the view model, 0x20 full
 * rebind. 0x40 and 0x80 exist only inside executeBindings.
 */
public class FragmentModifyPhoneNumberVerifyNewNumberBinding extends ViewDataBinding
    implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llTop has an id but no binding expression. It is listed here so it lands at index 5 of the
     * bindings array, after the five tagged views at indexes 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static  {
        sViewsWithIds.put(R.id.ll_top, 5);
    }

    // views
    private final Button btnConfirm;
    private final Button btnSendCode;
    private final ConstraintLayout rootLayout;
    /**
     * Public, the only view that callers of this binding can reach directly. Its tag is left
     * untouched, unlike the other views.
     */
    public final LinearLayout llTop;

    private final EditTextEx etPhoneNumber;
    private final EditText etVerifyCode;
    // variables
    private ModifyPhoneNumberVerifyNewNumberViewModel viewModel;
    /**
     * mCallback1 has source id 2 and goes to btnConfirm; mCallback0 has id 1 and goes to
     * btnSendCode. _internalCallbackOnClick switches on these ids.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback0;
    /**
     * The -1 start is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public FragmentModifyPhoneNumberVerifyNewNumberBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots: 0 phone, 1 sendCodeText, 2 sendCodeEnabled, 3 code, 4 the view model.
        super(bindingComponent, root, 5);
        // Six entries: indexes 0 to 4 are the tagged views, and index 5 is llTop, placed through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llTop = (LinearLayout) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etPhoneNumber = (EditTextEx) bindings[1];
        this.etPhoneNumber.setTag(null);
        this.etVerifyCode = (EditText) bindings[2];
        this.etVerifyCode.setTag(null);
        this.btnSendCode = (Button) bindings[3];
        this.btnSendCode.setTag(null);
        this.btnConfirm = (Button) bindings[4];
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        mCallback0 = new OnClickListener(this, 1);
        // Called after both callbacks exist, because the first pass attaches them under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings includes 0x20. One pass
                // therefore reads all four fields, sets every bound view and wires the watchers
                // and click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left; executeBindings clears all bits
            // under this lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 7 is the view model; any other id returns false and changes nothing.
            case 7 :
                setViewModel((ModifyPhoneNumberVerifyNewNumberViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ModifyPhoneNumberVerifyNewNumberViewModel viewModel) {
        // Slot 4 watches the view model object itself. Passing a new one moves the listener off
        // the previous view model.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask, so the next pass re-reads and re-registers all four
            // fields from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public ModifyPhoneNumberVerifyNewNumberViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendCodeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCodeEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((ModifyPhoneNumberVerifyNewNumberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
        // Only field id 0 counts, here and in the four handlers below, because ObservableField
        // reports a value change with it. Other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeText(ObservableField<String> viewModelSendCodeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeEnabled(ObservableField<Boolean> viewModelSendCodeEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> viewModelCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ModifyPhoneNumberVerifyNewNumberViewModel viewModel, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // Read once, so every field read in this pass comes from the same view model.
        final ModifyPhoneNumberVerifyNewNumberViewModel viewModel = this.viewModel;
        // Each local keeps a real value only when its block runs; otherwise it falls back to null
        // or false. The setter for each view is guarded by the same mask as its read, so those
        // fallbacks are never applied.
        boolean viewModelCodeLengthint4;
        boolean sendCodeEnabledGetValue;
        String code;
        String sendCodeText;
        String phone;

        // 0x3f covers every bit a field read depends on. 0x31 is phone, 0x32 sendCodeText and 0x34
        // sendCodeEnabled, each together with the view model and full-rebind bits.
        if ((dirtyFlags & 0x3fL) != 0) {

                if((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelPhone = viewModel.phone;
                    } else {
                        viewModelPhone = null;
                    }
                    // Points slot 0 at the current phone field, so later changes to it set 0x1. A
                    // null field clears the slot.
                    updateRegistration(0, viewModelPhone);
                    if(viewModelPhone != null) {
                        // read viewModel.phone.get()
                        phone = viewModelPhone.get();
                    } else {
                        phone = null;
                    }
                } else {
                    // Clearing viewModelPhone here means a later 0x80 read takes phone straight
                    // from the view model, not from a stale field.
                    phone = null;
                    viewModelPhone = null;
                }
                if((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.sendCodeText
                    ObservableField<String> viewModelSendCodeText;
                    if (viewModel != null) {
                        viewModelSendCodeText = viewModel.sendCodeText;
                    } else {
                        viewModelSendCodeText = null;
                    }
                    // Points slot 1 at the current sendCodeText field; a null field clears the
                    // slot.
                    updateRegistration(1, viewModelSendCodeText);
                    if(viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        sendCodeText = viewModelSendCodeText.get();
                    } else {
                        sendCodeText = null;
                    }
                } else {
                    sendCodeText = null;
                }
                if((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.sendCodeEnabled
                    ObservableField<Boolean> viewModelSendCodeEnabled;
                    if (viewModel != null) {
                        viewModelSendCodeEnabled = viewModel.sendCodeEnabled;
                    } else {
                        viewModelSendCodeEnabled = null;
                    }
                    // Points slot 2 at the current sendCodeEnabled field; a null field clears the
                    // slot.
                    updateRegistration(2, viewModelSendCodeEnabled);
                    // A null field or a null value unboxes to false, so send-code stays disabled
                    // until sendCodeEnabled holds true.
                    sendCodeEnabledGetValue = DynamicUtil.safeUnbox(viewModelSendCodeEnabled != null ? viewModelSendCodeEnabled.get() : null);
                } else {
                    sendCodeEnabledGetValue = false;
                }
                // 0x39 also includes the phone bit, because the confirm state worked out here
                // depends on phone as well as code.
                if((dirtyFlags & 0x39L) != 0) {

                    // read viewModel.code
                    ObservableField<String> viewModelCode;
                    if (viewModel != null) {
                        viewModelCode = viewModel.code;
                    } else {
                        viewModelCode = null;
                    }
                    // Points slot 3 at the current code field, so typing that changes code sets
                    // 0x8.
                    updateRegistration(3, viewModelCode);
                    if(viewModelCode != null) {
                        // read viewModel.code.get()
                        code = viewModelCode.get();
                    } else {
                        code = null;
                    }

                    // read viewModel.code.get().length() >= 4
                    viewModelCodeLengthint4 = (code != null ? code.length() : 0) >= 4;
                    // the phone length is only read when the code is long enough
                    if((dirtyFlags & 0x39L) != 0) {
                        // Example: code "1234" sets 0x80 and phone is checked below. Code "123"
                        // leaves 0x80 clear, so confirmEnabled ends up false without reading
                        // phone.
                        if (viewModelCodeLengthint4) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                } else {
                    code = null;
                    // With 0x39 clear, the confirm button is not touched in this pass, so this
                    // false is never applied.
                    viewModelCodeLengthint4 = false;
                }
        } else {
            sendCodeText = null;
            code = null;
            phone = null;
            viewModelCodeLengthint4 = false;
            sendCodeEnabledGetValue = false;
        }

        boolean viewModelPhoneLengthint13;
        // Example: typing "1234" sets only 0x8. The phone block was skipped (0x8 & 0x31 is 0), so
        // phone is null until it is read again here. A 13-character phone then makes
        // confirmEnabled true.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                // Registers slot 0 to the field just read. This is the same field as under 0x31
                // when both blocks run.
                updateRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    phone = viewModelPhone.get();
                }

                // read viewModel.phone.get().length() == 13
                viewModelPhoneLengthint13 = (phone != null ? phone.length() : 0) == 13;
        } else {
            // Stays false when code is shorter than 4 characters or no confirm update is due,
            // which keeps confirmEnabled false.
            viewModelPhoneLengthint13 = false;
        }

        // read viewModelCodeLengthint4 ? viewModel.phone.length() == 13 : false
        boolean confirmEnabled = (dirtyFlags & 0x39L) != 0 ? ((viewModelCodeLengthint4) ? (viewModelPhoneLengthint13) : (false)) : false;

        // 0x31 means a phone change, a new view model or a full rebind. A null phone leaves the
        // input empty.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.etPhoneNumber, phone);
        }
        // Wiring runs only on a full rebind (0x20), not again on field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // On each text change in the two inputs, these watchers call their inverse listeners,
            // which write to phone and code.
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeInverseBindingListener);
            // Taps reach _internalCallbackOnClick with source id 1.
            this.btnSendCode.setOnClickListener(mCallback0);
            // This watcher copies the send-code button's text back into sendCodeText, so sendCodeText
            // and the button text are bound both ways.
            TextViewBindingAdapter.setTextWatcher(this.btnSendCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, btnSendCodeInverseBindingListener);
            // Taps reach _internalCallbackOnClick with source id 2.
            this.btnConfirm.setOnClickListener(mCallback1);
        }
        // 0x38 leaves out the phone bit. The code text does not depend on phone; only the confirm
        // state does.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.etVerifyCode, code);
        }
        // 0x34 means a sendCodeEnabled change, a new view model or a full rebind.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnSendCode.setEnabled(sendCodeEnabledGetValue);
        }
        // 0x32 means a sendCodeText change, a new view model or a full rebind. A null value leaves
        // the button without text.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.btnSendCode, sendCodeText);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Confirm is enabled only when code has at least 4 characters and phone exactly 13. For
            // example, "1234" with a 13-character phone enables it; a 12-character phone or code
            // "123" disables it.
            this.btnConfirm.setEnabled(confirmEnabled);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneNumberInverseBindingListener = new InverseBindingListener() {
        // Writes the etPhoneNumber text into phone. That marks 0x1 and reruns the phone text and
        // confirm bindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            // is viewModel.phone.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // viewModel.phone
            ObservableField<String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ModifyPhoneNumberVerifyNewNumberViewModel viewModel = FragmentModifyPhoneNumberVerifyNewNumberBinding.this.viewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            // With no view model, or a null phone field, the typed text is dropped and no bit is
            // set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes the etVerifyCode text into code. That marks 0x8 and recomputes the length test and
     * the confirm state.
     */
    private InverseBindingListener etVerifyCodeInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            // is viewModel.code.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // viewModel.code
            ObservableField<String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ModifyPhoneNumberVerifyNewNumberViewModel viewModel = FragmentModifyPhoneNumberVerifyNewNumberBinding.this.viewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            // With no view model, or a null code field, the typed text is dropped and no bit is
            // set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes the send-code button text into sendCodeText. With no view model or a null
     * sendCodeText the change is dropped.
     */
    private InverseBindingListener btnSendCodeInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sendCodeText.get()
            // is viewModel.sendCodeText.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(btnSendCode);
            // localize variables for thread safety
            // viewModel.sendCodeText
            ObservableField<String> viewModelSendCodeText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ModifyPhoneNumberVerifyNewNumberViewModel viewModel = FragmentModifyPhoneNumberVerifyNewNumberBinding.this.viewModel;
            // viewModel.sendCodeText != null
            boolean viewModelSendCodeTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSendCodeText = viewModel.sendCodeText;

                viewModelSendCodeTextJavaLangObjectNull = (viewModelSendCodeText) != (null);
                if (viewModelSendCodeTextJavaLangObjectNull) {

                    viewModelSendCodeText.set(callbackArg_0);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // One local serves both cases. Each case reads this.viewModel once and does nothing when
        // it is null. Source ids other than 1 and 2 do nothing.
        final ModifyPhoneNumberVerifyNewNumberViewModel viewModel;
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = this.viewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = this.viewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSendCodeClick();
                }
                break;
            }
        }
    }


    public static FragmentModifyPhoneNumberVerifyNewNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPhoneNumberVerifyNewNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // With a parent given, DataBindingUtil inflates the layout and creates this binding for
        // it.
        return (FragmentModifyPhoneNumberVerifyNewNumberBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_modify_phone_number_verify_new_number, root, attachToRoot, component);
    }
    public static FragmentModifyPhoneNumberVerifyNewNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPhoneNumberVerifyNewNumberBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_modify_phone_number_verify_new_number, null, false), component);
    }
    public static FragmentModifyPhoneNumberVerifyNewNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPhoneNumberVerifyNewNumberBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag. Any other view throws a RuntimeException that
        // shows the tag it found.
        if (!"layout/fragment_modify_phone_number_verify_new_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentModifyPhoneNumberVerifyNewNumberBinding(component, view);
    }

}
