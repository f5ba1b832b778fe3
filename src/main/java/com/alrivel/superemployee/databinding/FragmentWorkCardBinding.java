/*
 * Connects a work card screen to its view model. The screen has a name text, a subtitle, a tip, an
 * image loaded from the avatar string with two placeholder views, a round progress bar, a plain
 * ProgressBar, a status-dependent image and a button. Nine observation slots each OR one bit into
 * a shared dirty mask. executeBindings takes and clears the mask, evaluates only the expressions
 * whose inputs changed, and writes the affected views. Conditional expressions are evaluated
 * lazily through extra branch bits: busy is needed only when loading is false, and the avatar only
 * when status is not 4 but is 1. Two click callbacks forward to the view model's onImageClick and
 * submit.
 */
package com.alrivel.superemployee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.WorkCardViewModel;

public class FragmentWorkCardBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only iv_default is looked up by its id rather than by a tag. It lands at index 12 and
     * receives no bound values.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_default, 12);
    }
    /**
     * Bits 0x1 to 0x100 mark slots 0 to 8: status, subtitle, loading, progress, tip, busy, avatar,
     * view model and progressVisible. 0x200 is a full pass. Higher bits record which side of each
     * condition was taken during executeBindings.
     */
    private long dirtyFlags = -1;
    public final android.widget.ImageView ivDefault;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.support.constraint.ConstraintLayout mboundView2;
    private final android.widget.ImageView mboundView3;
    public final com.alrivel.superemployee.ui.widget.RoundImageView mboundView4;
    private final com.alrivel.superemployee.ui.widget.RoundProgressBar mboundView5;
    private final android.widget.ProgressBar mboundView6;
    public final android.widget.TextView mboundView7;
    private final android.widget.ImageView mboundView8;
    private final android.widget.Button mboundView9;
    private final android.widget.TextView tvSubtitle;
    private final android.widget.TextView tvTip;
    private WorkCardViewModel viewModel;
    /**
     * mCallback25 has source id 2 and is attached to the button for submit. mCallback24 has source
     * id 1 and is attached to the ConstraintLayout for onImageClick.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;

    public FragmentWorkCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine observable slots, ids 0 to 8. mapBindings collects 13 views, where index 10 is
        // tvSubtitle, 11 is tvTip and 12 is the id-only image.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.ivDefault = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[10];
        this.tvSubtitle.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[11];
        this.tvTip.setTag(null);
        this.mboundView2 = (android.support.constraint.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.alrivel.superemployee.ui.widget.RoundProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView4 = (com.alrivel.superemployee.ui.widget.RoundImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll so the first pass can attach them. Their
        // second argument is the source id switched on in _internalCallbackOnClick.
        this.mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view mask in executeBindings includes 0x200, so one full pass rewrites
                // every view and attaches the button listener.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setViewModel((WorkCardViewModel)  variable);
                break;
            default:
                variableSet = false;
                // Only variable id 7 is accepted and goes to setViewModel; any other id returns
                // false.
                break;
            }
        return variableSet;
    }

    public void setViewModel(WorkCardViewModel viewModel) {
        // Slot 7 watches the model object itself. Setting 0x80 re-reads every field, including the
        // plain name, which no other bit covers.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public WorkCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot to the matching handler. A true return makes the base class schedule a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTip((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBusy((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModel((WorkCardViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelProgressVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<Integer> ViewModelStatus, int fieldId) {
        // Only fieldId 0 sets this slot's bit; other ids return false and cause no rebind. The
        // eight handlers below follow the same rule for their own bits.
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
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelLoading(android.databinding.ObservableField<Boolean> ViewModelLoading, int fieldId) {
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
    private boolean onChangeViewModelProgress(android.databinding.ObservableField<Integer> ViewModelProgress, int fieldId) {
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
    private boolean onChangeViewModelTip(android.databinding.ObservableField<String> ViewModelTip, int fieldId) {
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
    private boolean onChangeViewModelBusy(android.databinding.ObservableField<Boolean> ViewModelBusy, int fieldId) {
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
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<String> ViewModelAvatar, int fieldId) {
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
    private boolean onChangeViewModel(WorkCardViewModel ViewModel, int fieldId) {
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
    private boolean onChangeViewModelProgressVisible(android.databinding.ObservableField<Boolean> ViewModelProgressVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for a later pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelStatus = null;
        java.lang.Integer viewModelStatusGet = null;
        int viewModelStatusUnboxed = 0;
        boolean viewModelStatusIsOne = false;
        boolean viewModelStatusIsFour = false;
        int viewModelStatusIsOneViewGONEViewVISIBLE = 0;
        int viewModelStatusIsOneViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        boolean viewModelLoadingUnboxed = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        java.lang.Integer viewModelProgressGet = null;
        int viewModelProgressUnboxed = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTip = null;
        java.lang.String viewModelTipGet = null;
        boolean viewModelTipIsEmpty = false;
        int viewModelTipIsEmptyViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelBusy = null;
        java.lang.Boolean viewModelBusyGet = null;
        boolean viewModelBusyUnboxed = false;
        boolean viewModelNotBusy = false;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        boolean viewModelAvatarIsEmpty = false;
        boolean viewModelAvatarIsNotEmpty = false;
        int viewModelAvatarIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelAvatarIsEmptyViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelName = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelProgressVisible = null;
        java.lang.Boolean viewModelProgressVisibleGet = null;
        boolean viewModelProgressVisibleUnboxed = false;
        int viewModelProgressVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingOrBusy = false;
        int viewModelLoadingOrBusyViewVISIBLEViewGONE = 0;
        boolean viewModelStatusIsOneWithAvatar = false;
        boolean viewModelShowStatusIcon = false;
        int viewModelShowStatusIconViewVISIBLEViewINVISIBLE = 0;
        com.alrivel.superemployee.account.WorkCardViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x2c1 covers status, avatar, model and full pass. The status-dependent image
            // needs both status and avatar, so status is read even when only the avatar changed.
            if ((dirtyFlags & 0x2c1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                    // read viewModel.status.get() ?? 0
                    viewModelStatusUnboxed = android.databinding.DynamicUtil.safeUnbox(viewModelStatusGet);
                // Mask 0x281 leaves out the avatar bit. A null status unboxes to 0, matching
                // neither 1 nor 4. For example, status 1 hides the subtitle and shows the button,
                // while status 3 does the reverse.
                if ((dirtyFlags & 0x281L) != 0) {

                        // read viewModel.status.get() == 1
                        viewModelStatusIsOne = viewModelStatusUnboxed == 1;
                    if((dirtyFlags & 0x4000000L) != 0) {
                        if(viewModelStatusIsOne) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x281L) != 0) {
                        if(viewModelStatusIsOne) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }

                        // read viewModel.status.get() == 1 ? View.GONE : View.VISIBLE
                        viewModelStatusIsOneViewGONEViewVISIBLE = ((viewModelStatusIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                        // read viewModel.status.get() == 1 ? View.VISIBLE : View.GONE
                        viewModelStatusIsOneViewVISIBLEViewGONE = ((viewModelStatusIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                    // read viewModel.status.get() == 4
                    viewModelStatusIsFour = viewModelStatusUnboxed == 4;
                // 0x8000000 marks status 4 and 0x4000000 marks any other status. The latter
                // triggers the status == 1 and avatar evaluation after the main batch.
                if((dirtyFlags & 0x2c1L) != 0) {
                    if(viewModelStatusIsFour) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(1, viewModelSubtitle);


                    // The subtitle is passed on as read, so a null value reaches setText
                    // unchanged.
                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x2a4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    // read viewModel.loading.get() ?? false
                    viewModelLoadingUnboxed = android.databinding.DynamicUtil.safeUnbox(viewModelLoadingGet);
                // 0x80000000 means loading is true and 0x40000000 means it is false. Only the
                // false case makes the code below read busy to form "loading or busy".
                if((dirtyFlags & 0x2a4L) != 0) {
                    if(viewModelLoadingUnboxed) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    updateRegistration(3, viewModelProgress);


                    // A null progress unboxes to 0 before it reaches setProgress.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }


                    // read viewModel.progress.get() ?? 0
                    viewModelProgressUnboxed = android.databinding.DynamicUtil.safeUnbox(viewModelProgressGet);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tip
                        viewModelTip = viewModel.tip;
                    }
                    updateRegistration(4, viewModelTip);


                    if (viewModelTip != null) {
                        // read viewModel.tip.get()
                        viewModelTipGet = viewModelTip.get();
                    }


                    // read TextUtils.isEmpty(viewModel.tip.get())
                    viewModelTipIsEmpty = android.text.TextUtils.isEmpty(viewModelTipGet);
                // TextUtils.isEmpty is true for null as well as for an empty string, so in both
                // cases the tip view is GONE.
                if((dirtyFlags & 0x290L) != 0) {
                    if(viewModelTipIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read TextUtils.isEmpty(viewModel.tip.get()) ? View.GONE : View.VISIBLE
                    viewModelTipIsEmptyViewGONEViewVISIBLE = ((viewModelTipIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busy
                        viewModelBusy = viewModel.busy;
                    }
                    updateRegistration(5, viewModelBusy);


                    if (viewModelBusy != null) {
                        // read viewModel.busy.get()
                        viewModelBusyGet = viewModelBusy.get();
                    }


                    // read viewModel.busy.get() ?? false
                    viewModelBusyUnboxed = android.databinding.DynamicUtil.safeUnbox(viewModelBusyGet);

                    // read !(viewModel.busy.get() ?? false)
                    viewModelNotBusy = !viewModelBusyUnboxed;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    updateRegistration(6, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }


                    // read TextUtils.isEmpty(viewModel.avatar.get())
                    viewModelAvatarIsEmpty = android.text.TextUtils.isEmpty(viewModelAvatarGet);
                // An empty or null avatar makes both placeholders VISIBLE. A present avatar makes
                // one GONE and the other INVISIBLE, so the second keeps its layout space.
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(viewModelAvatarIsEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read TextUtils.isEmpty(viewModel.avatar.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelAvatarIsEmptyViewVISIBLEViewINVISIBLE = ((viewModelAvatarIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                    // read TextUtils.isEmpty(viewModel.avatar.get()) ? View.VISIBLE : View.GONE
                    viewModelAvatarIsEmptyViewVISIBLEViewGONE = ((viewModelAvatarIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // name is read as a plain field and is never registered, so it is refreshed only when
            // the model is replaced or on a full pass.
            if ((dirtyFlags & 0x280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.progressVisible;
                    }
                    updateRegistration(8, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.get()
                        viewModelProgressVisibleGet = viewModelProgressVisible.get();
                    }


                    // read viewModel.progressVisible.get() ?? false
                    viewModelProgressVisibleUnboxed = android.databinding.DynamicUtil.safeUnbox(viewModelProgressVisibleGet);
                // Mask 0x380 covers the progress-visibility observable, the model and a full pass.
                // For example, true shows the round progress bar and false or null hides it with
                // GONE.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelProgressVisibleUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.progressVisible.get() ? View.VISIBLE : View.GONE
                    viewModelProgressVisibleViewVISIBLEViewGONE = ((viewModelProgressVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read viewModel.status.get() == 1
                viewModelStatusIsOne = viewModelStatusUnboxed == 1;
            // This block runs only for status other than 4. status == 1 is recomputed here because
            // the batch above skips it when only the avatar bit, and not 0x281, is set.
            if((dirtyFlags & 0x4000000L) != 0) {
                if(viewModelStatusIsOne) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x281L) != 0) {
                if(viewModelStatusIsOne) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // This block runs only when loading is false. busy is read here, possibly a second time,
        // so that a true loading value alone decides the result without touching busy.
        if ((dirtyFlags & 0x40000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.busy;
                }
                updateRegistration(5, viewModelBusy);


                if (viewModelBusy != null) {
                    // read viewModel.busy.get()
                    viewModelBusyGet = viewModelBusy.get();
                }


                // read viewModel.busy.get() ?? false
                viewModelBusyUnboxed = android.databinding.DynamicUtil.safeUnbox(viewModelBusyGet);
        }
        // Examples: loading true gives true; loading false and busy true gives true; both false or
        // null gives false. The result makes the plain ProgressBar VISIBLE or GONE.
        if ((dirtyFlags & 0x2a4L) != 0) {

                // read (viewModel.loading.get() ?? false) ? true : (viewModel.busy.get() ?? false)
                viewModelLoadingOrBusy = ((viewModelLoadingUnboxed) ? (true) : (viewModelBusyUnboxed));
            if((dirtyFlags & 0x2a4L) != 0) {
                if(viewModelLoadingOrBusy) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read loading or busy ? View.VISIBLE : View.GONE
                viewModelLoadingOrBusyViewVISIBLEViewGONE = ((viewModelLoadingOrBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x8000 is set only when status is not 4 and equals 1. That is the one case where the
        // avatar decides the image, so only then is avatar read and negated here.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                updateRegistration(6, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }


                // read TextUtils.isEmpty(viewModel.avatar.get())
                viewModelAvatarIsEmpty = android.text.TextUtils.isEmpty(viewModelAvatarGet);
            if((dirtyFlags & 0x2c0L) != 0) {
                if(viewModelAvatarIsEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // read !TextUtils.isEmpty(viewModel.avatar.get())
                viewModelAvatarIsNotEmpty = !viewModelAvatarIsEmpty;
        }

        // With status 1 this takes avatar-is-not-empty; with any other status other than 4 it is
        // false.
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read viewModel.status.get() == 1 ? !TextUtils.isEmpty(viewModel.avatar.get()) : false
                viewModelStatusIsOneWithAvatar = ((viewModelStatusIsOne) ? (viewModelAvatarIsNotEmpty) : (false));
        }
        // Examples: status 4 makes the image VISIBLE regardless of avatar. Status 1 with a
        // non-empty avatar makes it VISIBLE. Status 1 with an empty avatar, or status 2, makes it
        // INVISIBLE.
        if ((dirtyFlags & 0x2c1L) != 0) {

                // read viewModel.status.get() == 4 ? true : (status 1 with avatar)
                viewModelShowStatusIcon = ((viewModelStatusIsFour) ? (true) : (viewModelStatusIsOneWithAvatar));
            if((dirtyFlags & 0x2c1L) != 0) {
                if(viewModelShowStatusIcon) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read status icon shown ? View.VISIBLE : View.INVISIBLE
                viewModelShowStatusIconViewVISIBLEViewINVISIBLE = ((viewModelShowStatusIcon) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x280L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGet);
        }
        // Both views are driven by the same status == 1 test, so exactly one of subtitle and
        // button is shown at a time.
        if ((dirtyFlags & 0x281L) != 0) {

            this.tvSubtitle.setVisibility(viewModelStatusIsOneViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelStatusIsOneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipGet);
            this.tvTip.setVisibility(viewModelTipIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // ViewBindingAdapter.setOnClick attaches mCallback24 and sets the layout clickable
            // only while busy is false.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback24, viewModelNotBusy);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // setUrl receives the raw avatar string, which may be null or empty, in the same pass
            // that sets the placeholder visibilities.
            this.mboundView3.setVisibility(viewModelAvatarIsEmptyViewVISIBLEViewGONE);
            com.alrivel.superemployee.mvvm.binding.ImageBindingAdapters.setUrl(this.mboundView4, viewModelAvatarGet);
            this.mboundView7.setVisibility(viewModelAvatarIsEmptyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView5.setVisibility(viewModelProgressVisibleViewVISIBLEViewGONE);
        }
        // Progress value and progress visibility use separate masks, so a value change does not
        // rewrite visibility.
        if ((dirtyFlags & 0x288L) != 0) {

            this.mboundView5.setProgress(viewModelProgressUnboxed);
        }
        if ((dirtyFlags & 0x2a4L) != 0) {

            this.mboundView6.setVisibility(viewModelLoadingOrBusyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {

            this.mboundView8.setVisibility(viewModelShowStatusIconViewVISIBLEViewINVISIBLE);
        }
        // Only a full pass attaches the button listener. Replacing the model does not re-attach
        // it, because the callback looks up this.viewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView9.setOnClickListener(mCallback25);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alrivel.superemployee.account.WorkCardViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 2 calls submit and source 1 calls onImageClick with the clicked view. The field
        // is copied to a local first, and a click with no model does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submit();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onImageClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static FragmentWorkCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWorkCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_work_card, root, attachToRoot, bindingComponent);
    }
    public static FragmentWorkCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the layout is inflated on its own and then validated by bind.
        return bind(inflater.inflate(R.layout.fragment_work_card, null, false), bindingComponent);
    }
    public static FragmentWorkCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's binding tag exactly; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/fragment_work_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorkCardBinding(bindingComponent, view);
    }
}
