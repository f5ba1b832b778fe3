/*
 * Binds the fragment_login layout to a LoginViewModel through the Android data-binding runtime.
 * ObservableField values from the view model flow into the phone, code and password edit texts,
 * the get-code button's text and enabled state, the captcha image and its container's visibility,
 * and the login button's enabled state. Text watchers push user edits back into the matching
 * fields, and three click listeners forward to the view model's actions. Observable changes and
 * setViewModel set bits in the shared dirtyFlags under a lock. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks overlap them; invalidateAll also
 * makes the next pass attach the watchers and click listeners.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.LoginViewModel;

public class LoginFragmentBinding extends android.databinding.ViewDataBinding     implements android.databinding.generated.callback.OnClickListener.Listener  {
    
    /**
     * No layouts are included, so null is what mapBindings receives for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids of the four plain TextViews to binding slots 9 through 12; mapBindings
        // finds these views by id, and their tags are never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_number, 9);
        sViewsWithIds.put(R.id.tv_check_code, 10);
        sViewsWithIds.put(R.id.tv_identifying_code, 11);
        sViewsWithIds.put(R.id.tv_user_protocol, 12);
    }
    // views
    public final android.widget.Button btnLogin;
    /**
     * Each view field is filled from the mapBindings slot array in the constructor and is final,
     * so the views are fixed for the life of the binding.
     */
    public final android.widget.Button btnGetCode;
    public final com.alrivel.superemployee.ui.widget.EditTextEx etPassword;
    public final com.alrivel.superemployee.ui.widget.EditTextEx etCheckCode;
    public final com.alrivel.superemployee.ui.widget.EditTextEx etPhoneNumber;
    public final android.widget.ImageView ivCaptcha;
    private final android.widget.LinearLayout llTopContainer;
    private final android.widget.LinearLayout llBottomContainer;
    private final android.support.constraint.ConstraintLayout clCaptcha;
    public final android.widget.TextView tvCheckCode;
    public final android.widget.TextView tvIdentifyingCode;
    public final android.widget.TextView tvPhoneNumber;
    public final android.widget.TextView tvUserProtocol;
    // variables
    private com.alrivel.superemployee.account.LoginViewModel viewModel;
    // values
    private android.databinding.InverseBindingListener getCodeTextWatcher = new android.databinding.InverseBindingListener(){
        // Reverse half of the two-way binding on btnGetCode: when the button's text changes, the
        // new string is copied into viewModel.sendCodeText. Nothing happens if no view model is
        // set or that field is null.
        @Override
        public void onChange() {
            // getTextString reads the button's current text as a String.
            String s = TextViewBindingAdapter.getTextString(btnGetCode);
            // Reads the outer field once into a local, so the null check and the write use the
            // same instance even if setViewModel runs in between.
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelNotNull) {
                // viewModel.sendCodeText != null
                boolean sendCodeTextNotNull = (viewModel.sendCodeText) != (null);
                // viewModel.sendCodeText
                ObservableField<java.lang.String> viewModelSendCodeText = null;
                if (sendCodeTextNotNull) {
                    // viewModel.sendCodeText != null
                    // viewModel.sendCodeText
                    viewModelSendCodeText = viewModel.sendCodeText;
                    // Once executeBindings has registered this field in slot 3, set notifies
                    // onGetCodeTextChanged, which marks bit 0x8 so the next pass writes the text
                    // back to the button.
                    viewModelSendCodeText.set(s);
                }
            }
        }
    };
    /**
     * Same pattern for etPassword, but its edits go into viewModel.captchaInput, the field that
     * executeBindings reads back into etPassword under mask 0x1a0.
     */
    private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelNotNull) {
                // viewModel.captchaInput != null
                boolean captchaInputNotNull = (viewModel.captchaInput) != (null);
                // viewModel.captchaInput
                ObservableField<java.lang.String> viewModelCaptchaInput = null;
                if (captchaInputNotNull) {
                    // viewModel.captchaInput != null
                    // viewModel.captchaInput
                    viewModelCaptchaInput = viewModel.captchaInput;
                    viewModelCaptchaInput.set(s);
                }
            }
        }
    };
    /**
     * Copies etCheckCode edits into viewModel.verifyCode; the resulting 0x40 bit re-runs the
     * four-character check that gates the login button.
     */
    private android.databinding.InverseBindingListener checkCodeWatcher = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(etCheckCode);
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelNotNull) {
                // viewModel.verifyCode != null
                boolean verifyCodeNotNull = (viewModel.verifyCode) != (null);
                // viewModel.verifyCode
                ObservableField<java.lang.String> viewModelVerifyCode = null;
                if (verifyCodeNotNull) {
                    // viewModel.verifyCode != null
                    // viewModel.verifyCode
                    viewModelVerifyCode = viewModel.verifyCode;
                    viewModelVerifyCode.set(s);
                }
            }
        }
    };
    /**
     * Copies etPhoneNumber edits into viewModel.phoneNumber; bit 0x4 then refreshes both the field
     * text and the 13-character check for the login button.
     */
    private android.databinding.InverseBindingListener phoneNumberWatcher = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(etPhoneNumber);
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelNotNull) {
                // viewModel.phoneNumber != null
                boolean phoneNumberNotNull = (viewModel.phoneNumber) != (null);
                // viewModel.phoneNumber
                ObservableField<java.lang.String> viewModelPhoneNumber = null;
                if (phoneNumberNotNull) {
                    // viewModel.phoneNumber != null
                    // viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                    viewModelPhoneNumber.set(s);
                }
            }
        }
    };
    /**
     * The constructor builds these click listeners with source ids 2, 3 and 1; a click calls back
     * into _internalCallbackOnClick with that id.
     */
    private final android.view.View.OnClickListener getCodeClickListener;
    private final android.view.View.OnClickListener loginClickListener;
    private final android.view.View.OnClickListener captchaClickListener;
    /**
     * Bits: 0x1 showCaptcha, 0x2 captchaImage, 0x4 phoneNumber, 0x8 sendCodeText, 0x10
     * sendCodeEnabled, 0x20 captchaInput, 0x40 verifyCode, 0x80 the view model itself, 0x100 full
     * invalidation. Starting at -1, with all bits set, keeps hasPendingBindings true until the
     * constructor's invalidateAll replaces it with 0x100; later reads and writes happen under
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    public LoginFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 reserves observable slots 0 to 7, matching the localFieldId cases of
        // onFieldChange.
        super(bindingComponent, root, 8);
        // Collects 13 views into an array indexed by binding slot: tagged views at 0 to 8 and the
        // id-mapped TextViews at 9 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[8];
        // Clears the lookup tag the layout gave this view once the view has been captured.
        this.btnLogin.setTag(null);
        this.btnGetCode = (android.widget.Button) bindings[7];
        this.btnGetCode.setTag(null);
        this.etPassword = (com.alrivel.superemployee.ui.widget.EditTextEx) bindings[4];
        this.etPassword.setTag(null);
        this.etCheckCode = (com.alrivel.superemployee.ui.widget.EditTextEx) bindings[6];
        this.etCheckCode.setTag(null);
        this.etPhoneNumber = (com.alrivel.superemployee.ui.widget.EditTextEx) bindings[2];
        this.etPhoneNumber.setTag(null);
        this.ivCaptcha = (android.widget.ImageView) bindings[5];
        this.ivCaptcha.setTag(null);
        this.llTopContainer = (android.widget.LinearLayout) bindings[0];
        this.llTopContainer.setTag(null);
        this.llBottomContainer = (android.widget.LinearLayout) bindings[1];
        this.llBottomContainer.setTag(null);
        this.clCaptcha = (android.support.constraint.ConstraintLayout) bindings[3];
        this.clCaptcha.setTag(null);
        this.tvCheckCode = (android.widget.TextView) bindings[10];
        this.tvIdentifyingCode = (android.widget.TextView) bindings[11];
        this.tvPhoneNumber = (android.widget.TextView) bindings[9];
        this.tvUserProtocol = (android.widget.TextView) bindings[12];
        // Tags the root view so the data-binding library can find this binding from the view
        // later.
        setRootTag(root);
        // listeners
        this.getCodeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.loginClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.captchaClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, which also attaches the
        // watchers and click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x100 is part of every mask in executeBindings, so any
                // bits it overwrites are covered anyway.
                dirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings to run later rather than binding at once.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted, and its value must be a LoginViewModel or the cast
        // throws ClassCastException; any other id returns false so the caller knows this layout
        // has no such variable.
        switch(variableId) {
            case 7 :
                setViewModel((com.alrivel.superemployee.account.LoginViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.alrivel.superemployee.account.LoginViewModel viewModel) {
        // Registers the view model itself in observable slot 7, so its own change notifications
        // land in onViewModelChanged.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask except the listener-installing 0x100 one, so a new view
            // model re-reads and re-registers all of its fields on the next pass.
            dirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 7 changed.
        notifyPropertyChanged(7);
        // Only schedules the rebind; the views update later, not inside this call.
        super.requestRebind();
    }
    public com.alrivel.superemployee.account.LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 showCaptcha, 1 captchaImage, 2
        // phoneNumber, 3 sendCodeText, 4 sendCodeEnabled, 5 captchaInput, 6 verifyCode, 7 the view
        // model. A true result makes the base class schedule a rebind, and unknown slots return
        // false. The casts depend on executeBindings registering exactly these types in these
        // slots.
        switch (localFieldId) {
            case 0 :
                return onCaptchaVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onCaptchaImageChanged((ObservableField<Bitmap>) object, fieldId);
            case 2 :
                return onPhoneNumberChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onGetCodeTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onGetCodeEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onPasswordChanged((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onCheckCodeChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onViewModelChanged((com.alrivel.superemployee.account.LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id an ObservableField reports when set, and
     * ORs in its own bit, here 0x1 for showCaptcha; any other field id returns false and causes no
     * rebind.
     */
    private boolean onCaptchaVisibleChanged(ObservableField<Boolean> viewModelShowCaptcha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2, which redraws only the captcha bitmap.
     */
    private boolean onCaptchaImageChanged(ObservableField<Bitmap> viewModelCaptchaImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, which falls in masks 0x184 and 0x1c4, so both the phone text and the login-enabled
     * check are refreshed.
     */
    private boolean onPhoneNumberChanged(ObservableField<java.lang.String> viewModelPhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x8, which rewrites the get-code button text.
     */
    private boolean onGetCodeTextChanged(ObservableField<java.lang.String> viewModelSendCodeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10, which re-applies the get-code button's enabled state.
     */
    private boolean onGetCodeEnabledChanged(ObservableField<Boolean> viewModelSendCodeEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x20, which rewrites etPassword from captchaInput.
     */
    private boolean onPasswordChanged(ObservableField<java.lang.String> viewModelCaptchaInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40, which falls in masks 0x1c4 and 0x1c0, so both the check-code text and the
     * login-enabled check are refreshed.
     */
    private boolean onCheckCodeChanged(ObservableField<java.lang.String> viewModelVerifyCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x80, which matches every field mask, so any notification from the view model itself
     * re-reads all of its fields.
     */
    private boolean onViewModelChanged(com.alrivel.superemployee.account.LoginViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them inside one lock, so a change arriving mid-pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the view model once; every block below uses this local, so a single pass sees one
        // instance.
        com.alrivel.superemployee.account.LoginViewModel viewModel = this.viewModel;
        java.lang.String phoneNumberViewModelPhoneNumberGet = null;
        java.lang.String sendCodeTextViewModelSendCodeText = null;
        java.lang.String checkCodeViewModelVerifyCodeGet = null;
        boolean loginEnabled = false;
        int captchaVisibleViewModelShowCaptchaGetViewVISIBLEViewGONE = 0;
        android.graphics.Bitmap captchaImageViewModelCaptchaImageGet = null;
        ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String passwordViewModelCaptchaInputGet = null;
        int verifyCodeLength = 0;
        ObservableField<java.lang.String> viewModelPhoneNumber = null;
        boolean verifyCodeLongEnough = false;
        boolean getCodeEnabledViewModelSendCodeEnabledGet = false;
        int phoneNumberLength = 0;
        ObservableField<java.lang.String> viewModelSendCodeText = null;
        ObservableField<java.lang.String> viewModelCaptchaInput = null;
        ObservableField<Boolean> viewModelSendCodeEnabled = null;
        boolean viewModelShowCaptchaGet = false;
        ObservableField<Bitmap> viewModelCaptchaImage = null;
        ObservableField<Boolean> viewModelShowCaptcha = null;
        // 0x1ff covers the nine source bits; when any is set, values are read from the view model
        // before any view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is showCaptcha 0x1, view model 0x80 and invalidation 0x100; each block below
            // follows the same pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCaptcha
                    viewModelShowCaptcha = viewModel.showCaptcha;
                }
                // Registration is redone on each pass, so if the view model now returns a
                // different ObservableField, notifications come from the new one; with no view
                // model, null is registered.
                updateRegistration(0, viewModelShowCaptcha);

                // read viewModel.showCaptcha.get()
                viewModelShowCaptchaGet = DynamicUtil.safeUnbox(viewModelShowCaptcha != null ? viewModelShowCaptcha.get() : null);


                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelShowCaptchaGet) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // A null showCaptcha field or null value unboxes to false, so clCaptcha is GONE
                // unless the field holds true.
                if (viewModelShowCaptchaGet) {
                    captchaVisibleViewModelShowCaptchaGetViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    captchaVisibleViewModelShowCaptchaGetViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            // 0x184 is phoneNumber, view model or invalidation; a null view model or field leaves
            // the text null.
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateRegistration(2, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    phoneNumberViewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
            }
            // 0x188 reads sendCodeText for the get-code button label.
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendCodeText
                    viewModelSendCodeText = viewModel.sendCodeText;
                }
                updateRegistration(3, viewModelSendCodeText);

                if (viewModelSendCodeText != null) {
                    // read viewModel.sendCodeText.get()
                    sendCodeTextViewModelSendCodeText = viewModelSendCodeText.get();
                }
            }
            // sendCodeEnabled unboxes like showCaptcha, so a null field or value leaves the
            // get-code button disabled.
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendCodeEnabled
                    viewModelSendCodeEnabled = viewModel.sendCodeEnabled;
                }
                updateRegistration(4, viewModelSendCodeEnabled);

                // read viewModel.sendCodeEnabled.get()
                getCodeEnabledViewModelSendCodeEnabledGet = DynamicUtil.safeUnbox(viewModelSendCodeEnabled != null ? viewModelSendCodeEnabled.get() : null);
            }
            // 0x1a0 reads captchaInput, which is bound to etPassword.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.captchaInput
                    viewModelCaptchaInput = viewModel.captchaInput;
                }
                updateRegistration(5, viewModelCaptchaInput);

                if (viewModelCaptchaInput != null) {
                    // read viewModel.captchaInput.get()
                    passwordViewModelCaptchaInputGet = viewModelCaptchaInput.get();
                }
            }
            // 0x1c4 also contains the phoneNumber bit 0x4, so the verify-code check is redone when
            // either input changes; both feed the login button below.
            if ((dirtyFlags & 0x1c4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.verifyCode;
                }
                updateRegistration(6, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.get()
                    checkCodeViewModelVerifyCodeGet = viewModelVerifyCode.get();
                }


                // A null code keeps the length at 0; the threshold below is 4, so "1234" passes
                // and "123" does not.
                if (checkCodeViewModelVerifyCodeGet != null) {
                    // read viewModel.verifyCode.get().length()
                    verifyCodeLength = checkCodeViewModelVerifyCodeGet.length();
                }


                // read (viewModel.verifyCode.get().length()) >= (4)
                verifyCodeLongEnough = (verifyCodeLength) >= (4);
                if ((dirtyFlags & 0x1c4L) != 0) {
                    if (verifyCodeLongEnough) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x182 reads captchaImage from slot 1 for ivCaptcha.
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.captchaImage
                    viewModelCaptchaImage = viewModel.captchaImage;
                }
                updateRegistration(1, viewModelCaptchaImage);

                if (viewModelCaptchaImage != null) {
                    // read viewModel.captchaImage.get()
                    captchaImageViewModelCaptchaImageGet = viewModelCaptchaImage.get();
                }
            }
        }

        // Second stage of the login check under the same mask: phoneNumber is read again only when
        // the verify code passed, so with a short code loginEnabled stays false and the phone
        // number is not examined.
        if ((dirtyFlags & 0x1c4L) != 0) {

            if (verifyCodeLongEnough) {
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateRegistration(2, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    phoneNumberViewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }


                // A null phone number counts as length 0; login is enabled only at exactly 13
                // characters, so a 13-character number with a 4-character code enables the button,
                // while 12 or 14 characters disable it.
                if (phoneNumberViewModelPhoneNumberGet != null) {
                    // read viewModel.phoneNumber.get().length()
                    phoneNumberLength = phoneNumberViewModelPhoneNumberGet.length();
                }


                // read (viewModel.phoneNumber.get().length()) == (13)
                loginEnabled = (phoneNumberLength) == (13);
            }
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            // Runs whenever the verify code, phone number, view model or invalidation bits are
            // set, so the button tracks both inputs.
            this.btnLogin.setEnabled(loginEnabled);
        }
        // Runs only after invalidateAll, from the constructor or a caller, attaching the click
        // listeners and text watchers; setViewModel alone does not re-attach them, and the
        // watchers look up the current view model when they fire.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnLogin.setOnClickListener(this.loginClickListener);
            this.btnGetCode.setOnClickListener(this.getCodeClickListener);
            // Only the InverseBindingListener is supplied, and the three null callbacks add no
            // other hooks. Text that the 0x188 block below sets on the button also passes through
            // this watcher into sendCodeText.
            TextViewBindingAdapter.setTextWatcher(this.btnGetCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, getCodeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etCheckCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, checkCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.phoneNumberWatcher);
            this.ivCaptcha.setOnClickListener(this.captchaClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The enabled state comes from sendCodeEnabled and is false when that field or its
            // value is null.
            this.btnGetCode.setEnabled(getCodeEnabledViewModelSendCodeEnabledGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Forward half of the two-way binding whose reverse half is getCodeTextWatcher.
            TextViewBindingAdapter.setText(this.btnGetCode, sendCodeTextViewModelSendCodeText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, passwordViewModelCaptchaInputGet);
        }
        // Uses 0x1c0 rather than 0x1c4, so a phone-only change recomputes the verify code for the
        // login check without rewriting etCheckCode.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.etCheckCode, checkCodeViewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.etPhoneNumber, phoneNumberViewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The bitmap goes through the app's ImageBindingAdapters.setBitmap, which decides how
            // a null bitmap is shown.
            com.alrivel.superemployee.mvvm.binding.ImageBindingAdapters.setBitmap(this.ivCaptcha, captchaImageViewModelCaptchaImageGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // GONE removes the captcha container from layout; it is VISIBLE only when showCaptcha
            // holds true.
            this.clCaptcha.setVisibility(captchaVisibleViewModelShowCaptchaGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids match the listeners built in the constructor: 1 the captcha image, 2 the
        // get-code button, 3 the login button. Each case does nothing while no view model is set.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.sendVerifyCode();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.login();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.fetchCaptcha();
                }
                break;
            }
        }
    }


    /**
     * Overloads without a DataBindingComponent use the default component; every path returns a
     * LoginFragmentBinding for fragment_login.
     */
    public static com.alrivel.superemployee.databinding.LoginFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding, attaching to root only when
     * attachToRoot is true.
     */
    public static com.alrivel.superemployee.databinding.LoginFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.alrivel.superemployee.databinding.LoginFragmentBinding)DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static com.alrivel.superemployee.databinding.LoginFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached view directly, so no parent layout params are
     * applied.
     */
    public static com.alrivel.superemployee.databinding.LoginFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alrivel.superemployee.R.layout.fragment_login, null, false), bindingComponent);
    }
    public static com.alrivel.superemployee.databinding.LoginFragmentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static com.alrivel.superemployee.databinding.LoginFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal "layout/fragment_login_0"; any other view, including one with
        // no tag, throws a RuntimeException that names the tag found.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.alrivel.superemployee.databinding.LoginFragmentBinding(bindingComponent, view);
    }
}
