/*
 * Keeps a title text, a phone-number input, a verify-code input and a submit button in step with a
 * ModifyPhoneNumberByVerifyAccountViewModel. Setting the view model, or a change in one of its
 * three ObservableField<String> fields, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. Edits in the two inputs flow back into phoneNumber and verifyCode through inverse
 * listeners, and a submit tap calls onSubmitClick. Instances come from the static inflate and bind
 * methods; bind first checks the root view's tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.ModifyPhoneNumberByVerifyAccountViewModel;
import com.alrivel.superemployee.ui.widget.EditTextEx;

public class FragmentModifyPhoneNumberByVerifyAccountBinding extends ViewDataBinding
    implements OnClickListener.Listener  {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-index map, and each of
     * the five views is taken from the bindings array by its fixed index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final Button btnSubmit;

    private final EditTextEx etPhoneNumber;
    private final EditTextEx etVerifyCode;
    private final LinearLayout rootLayout;
    private final TextView tvTitle;
    // variables
    private ModifyPhoneNumberByVerifyAccountViewModel viewModel;
    /**
     * Click listener with source id 1, attached to btnSubmit. _internalCallbackOnClick ignores the
     * id because this is the only callback.
     */
    private final View.OnClickListener mCallback0;
    /**
     * Bits: 0x1 verifyCode, 0x2 title, 0x4 phoneNumber, 0x8 the view model, 0x10 full rebind. The
     * -1 start is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public FragmentModifyPhoneNumberByVerifyAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots: 0 verifyCode, 1 title, 2 phoneNumber, 3 the
        // view model. onFieldChange and the updateRegistration calls use the same numbering.
        super(bindingComponent, root, 4);
        // The five views sit at index 0 root, 1 title, 2 phone, 3 code and 4 submit. Each
        // setTag(null) below clears the tag that marked the view for binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.etPhoneNumber = (EditTextEx) bindings[2];
        this.etPhoneNumber.setTag(null);
        this.etVerifyCode = (EditTextEx) bindings[3];
        this.etVerifyCode.setTag(null);
        this.btnSubmit = (Button) bindings[4];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Runs last, after mCallback0 exists, because the first executeBindings attaches
        // mCallback0 to btnSubmit under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c)
                // includes 0x10. One pass therefore rebinds all three texts and also attaches the
                // watchers and the click listener, which run only under 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. executeBindings clears all bits
            // under the same lock.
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
                setViewModel((ModifyPhoneNumberByVerifyAccountViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ModifyPhoneNumberByVerifyAccountViewModel viewModel) {
        // Registers the new view model in slot 3 and replaces any listener on the previous one, so
        // whole-object changes reach onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every field mask, so the next pass re-reads and re-registers all three
            // fields from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public ModifyPhoneNumberByVerifyAccountViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot number passed to updateRegistration to the handler for that field. An
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ModifyPhoneNumberByVerifyAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(ObservableField<String> viewModelVerifyCode, int fieldId) {
        // Only field id 0 counts, here and in the three handlers below, because ObservableField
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
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelPhoneNumber(ObservableField<String> viewModelPhoneNumber, int fieldId) {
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
    private boolean onChangeViewModel(ModifyPhoneNumberByVerifyAccountViewModel viewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // set adds new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read viewModel.verifyCode
        ObservableField<String> viewModelVerifyCode = null;
        String viewModelVerifyCodeGet = null;
        final ModifyPhoneNumberByVerifyAccountViewModel viewModel = this.viewModel;
        String viewModelPhoneNumberGet;
        String viewModelTitleGet;

        // Example: a title change sets only 0x2. That passes 0x1f and 0x1a but not 0x19 or 0x1c,
        // so only title is read and only tvTitle is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                if((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    // Re-registers slot 0 on each read, so a replaced verifyCode field is
                    // followed. A null field clears the registration.
                    updateRegistration(0, viewModelVerifyCode);
                    if(viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.title
                    ObservableField<String> viewModelTitle;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    } else {
                        viewModelTitle = null;
                    }
                    updateRegistration(1, viewModelTitle);
                    if(viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    } else {
                        viewModelTitleGet = null;
                    }
                } else {
                    // The null values assigned when a block is skipped are never applied, because
                    // each setter below is guarded by the same mask as its read.
                    viewModelTitleGet = null;
                }
                if((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.phoneNumber
                    ObservableField<String> viewModelPhoneNumber;
                    if (viewModel != null) {
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    } else {
                        viewModelPhoneNumber = null;
                    }
                    updateRegistration(2, viewModelPhoneNumber);
                    if(viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    } else {
                        viewModelPhoneNumberGet = null;
                    }
                } else {
                    viewModelPhoneNumberGet = null;
                }
        } else {
            viewModelTitleGet = null;
            viewModelPhoneNumberGet = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing view model or a null title passes null, so tvTitle shows no text.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneNumberGet);
        }
        // Watchers and the click listener are attached only on a full rebind (0x10), not on each
        // field change.
        if ((dirtyFlags & 0x10L) != 0) {

            // On each text change, the watcher calls etPhoneNumberInverseBindingListener, which
            // writes the typed text back into phoneNumber.
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeInverseBindingListener);
            this.btnSubmit.setOnClickListener(mCallback0);
        }
        // 0x19 covers verifyCode, the view model and full rebind.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.etVerifyCode, viewModelVerifyCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Reads the field once into a local, so the null check and the call use the same object. A
        // tap before any view model is set does nothing.
        final ModifyPhoneNumberByVerifyAccountViewModel viewModel = this.viewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClick();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneNumberInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            // is viewModel.phoneNumber.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhoneNumber);
            // With no view model, or a null phoneNumber field, the typed text is dropped. Setting
            // the field fires slot 2, which sets 0x4 and schedules another pass.
            ModifyPhoneNumberByVerifyAccountViewModel viewModel = FragmentModifyPhoneNumberByVerifyAccountBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneNumber = viewModel.phoneNumber;
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etVerifyCodeInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            // is viewModel.verifyCode.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            // This follows the same path as the phone listener, through verifyCode, slot 0 and bit
            // 0x1.
            ModifyPhoneNumberByVerifyAccountViewModel viewModel = FragmentModifyPhoneNumberByVerifyAccountBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelVerifyCode = viewModel.verifyCode;
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCode.set(callbackArg_0);
                }
            }
        }
    };


    public static FragmentModifyPhoneNumberByVerifyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPhoneNumberByVerifyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // With a parent given, DataBindingUtil inflates the layout and creates this binding for
        // it.
        return (FragmentModifyPhoneNumberByVerifyAccountBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_modify_phone_number_by_verify_account, root, attachToRoot, component);
    }
    public static FragmentModifyPhoneNumberByVerifyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPhoneNumberByVerifyAccountBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_modify_phone_number_by_verify_account, null, false), component);
    }
    public static FragmentModifyPhoneNumberByVerifyAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPhoneNumberByVerifyAccountBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag. Any other view throws a RuntimeException that
        // shows the tag it found.
        if (!"layout/fragment_modify_phone_number_by_verify_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentModifyPhoneNumberByVerifyAccountBinding(component, view);
    }

}
