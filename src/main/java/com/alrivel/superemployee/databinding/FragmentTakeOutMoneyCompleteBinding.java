/*
 * Binds the withdrawal-complete layout to a TakeOutMoneyCompleteViewModel, showing the apply date
 * in the title text and R.string.before filled with the arrival date in the time text, while the
 * confirm button calls close() on the view model. setViewModel and the two observed date fields
 * set dirty bits through onFieldChange, invalidateAll sets the setup bit, and executeBindings
 * consumes the bits to update only the affected views. Until a view model is set, taps are ignored
 * and the date values read as null.
 */
package com.alrivel.superemployee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.profile.TakeOutMoneyCompleteViewModel;

/**
 * Binding for fragment_take_out_money_complete. Dirty bits: 0x1 applyDate, 0x2 arrivalDate, 0x4 view
 * model, 0x8 one-time setup.
 */
public class FragmentTakeOutMoneyCompleteBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding tag; mapBindings puts them at slots 4-7, and the constructor
     * reads them without clearing any tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_progress, 4);
        sViewsWithIds.put(R.id.iv_commit, 5);
        sViewsWithIds.put(R.id.tv_wait_for_bank_handle, 6);
        sViewsWithIds.put(R.id.tv_estimate_time_label, 7);
    }
    // views
    public final Button confirmButton;
    public final ImageView commitImage;
    public final LinearLayout progressLayout;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView estimateTimeLabelText;
    public final TextView waitForBankText;
    // variables
    private TakeOutMoneyCompleteViewModel viewModel;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener confirmClickListener;

    public FragmentTakeOutMoneyCompleteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 equals the count of local field ids (0-2) dispatched in onFieldChange. The 8
        // below covers slots 0-7.
        super(bindingComponent, root, 3);
        // Slots 1-3 are tagged views whose tags are cleared below; slot 0 is the root layout.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.commitImage = (ImageView) bindings[5];
        this.progressLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.estimateTimeLabelText = (TextView) bindings[7];
        this.waitForBankText = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        this.confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called last so that the setup pass finds confirmClickListener already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with the setup bit 0x8, which each mask in executeBindings
                // (0xf, 0xd, 0xe, 0x8) includes, so the next pass rewrites both texts and attaches
                // the listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            // A value of another type under id 7 fails this cast; other ids return false.
            setViewModel((TakeOutMoneyCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TakeOutMoneyCompleteViewModel ViewModel) {
        // Registers the view model at local id 2, so its own property changes arrive as
        // localFieldId 2 and set bit 0x4.
        this.updateRegistration(0x2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        // The rebind is requested rather than run, so several updates before the next frame share
        // one executeBindings pass.
        super.requestRebind();
    }
    public TakeOutMoneyCompleteViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1<<n: applyDate 0x1, arrivalDate 0x2, view model 0x4.
        // Only field id 0 marks anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApplyDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelArrivalDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((TakeOutMoneyCompleteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApplyDate(android.databinding.ObservableField<java.lang.String> ViewModelApplyDate, int fieldId) {
        // Only fieldId 0 marks the apply date dirty; other property ids return false and request
        // no rebind.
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
    private boolean onChangeViewModelArrivalDate(android.databinding.ObservableField<java.lang.String> ViewModelArrivalDate, int fieldId) {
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
    private boolean onChangeViewModel(TakeOutMoneyCompleteViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        java.lang.String beforeTimeText = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a change during this pass stay for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alrivel.superemployee.profile.TakeOutMoneyCompleteViewModel viewModel = this.viewModel;
        java.lang.String applyDate;
        // 0xf covers every bit; with none set, both texts stay null and neither setText below
        // runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = applyDate | view model | setup. titleText shows the apply date.
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.applyDate
                android.databinding.ObservableField<java.lang.String> viewModelApplyDate;
                if (viewModel != null) {
                    viewModelApplyDate = viewModel.applyDate;
                } else {
                    viewModelApplyDate = null;
                }
                // Re-registering slot 0 moves the observer to whichever applyDate field the
                // current view model holds, so after a view-model swap the new field is the one
                // watched.
                updateRegistration(0, viewModelApplyDate);
                if (viewModelApplyDate != null) {
                    applyDate = viewModelApplyDate.get();
                } else {
                    applyDate = null;
                }
            } else {
                applyDate = null;
            }
            // 0xe = arrivalDate | view model | setup; when this mask is clear beforeTimeText stays
            // null, but the matching setText below is skipped as well.
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.arrivalDate
                android.databinding.ObservableField<java.lang.String> viewModelArrivalDate;
                if (viewModel != null) {
                    viewModelArrivalDate = viewModel.arrivalDate;
                } else {
                    viewModelArrivalDate = null;
                }
                updateRegistration(1, viewModelArrivalDate);
                java.lang.String arrivalDate = viewModelArrivalDate != null ? viewModelArrivalDate.get() : null;
                // Formatted even when arrivalDate is null, so timeText always gets the
                // R.string.before text on these passes.
                beforeTimeText = timeText.getResources().getString(R.string.before, arrivalDate);
            }
        } else {
            applyDate = null;
        }
        // Only on the pass after invalidateAll(), so the listener is attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, applyDate);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, beforeTimeText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // The constructor builds only one click listener (id 1), so id is not checked; a tap
        // before setViewModel does nothing.
        com.alrivel.superemployee.profile.TakeOutMoneyCompleteViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.close();
        }
    }

    public static FragmentTakeOutMoneyCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTakeOutMoneyCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_take_out_money_complete and returns the binding for
        // it, which is cast to this class.
        return (FragmentTakeOutMoneyCompleteBinding)android.databinding.DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.fragment_take_out_money_complete, root, attachToRoot, bindingComponent);
    }
    public static FragmentTakeOutMoneyCompleteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTakeOutMoneyCompleteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given; the inflated view goes through bind, so the root-tag check applies.
        return bind(inflater.inflate(com.alrivel.superemployee.R.layout.fragment_take_out_money_complete, null, false), bindingComponent);
    }
    public static FragmentTakeOutMoneyCompleteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTakeOutMoneyCompleteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/fragment_take_out_money_complete_0 is accepted; any other tag,
        // or none, throws a RuntimeException naming the tag that was found.
        if (!"layout/fragment_take_out_money_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTakeOutMoneyCompleteBinding(bindingComponent, view);
    }
}
