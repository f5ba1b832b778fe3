/*
 * Binds the invite screen's views to one InviteViewModel and sends user actions back to it. The
 * view model's inviteCount, inviteeName, inviteePhone and loading fields are observed. Each change
 * sets a bit in dirtyFlags, and executeBindings later copies only the flagged values into the
 * views. Edits typed into the name and mobile boxes flow the other way, through nameWatcher and
 * mobileWatcher into inviteeName and inviteePhone. Taps on the back icon, scan icon and submit
 * button reach _internalCallbackOnClick, which calls the view model. The static inflate and bind
 * methods are the ways to obtain an instance, and bind rejects a root view whose tag does not
 * match this layout.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.other.InviteViewModel;
import com.alrivel.superemployee.other.model.InviteCountModel;
import com.alrivel.superemployee.ui.widget.EditTextEx;
import com.alrivel.superemployee.util.AmountFormatter;

/**
 * Implementing the callback Listener lets the three OnClickListener objects built in the
 * constructor report taps here, each with its own source id.
 */
public class FragmentInviteBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    public final Button btnSubmit;
    public final ImageView ivBack;
    public final LinearLayout llCount;
    public final LinearLayout llMobile;
    public final LinearLayout llName;
    /**
     * Views that are private here are written only by executeBindings or by the watchers, while
     * the public ones are exposed for callers.
     */
    private final SmartRefreshLayout refreshLayout;
    private final TextView tvTotalReward;
    private final TextView tvRewardCount;
    private final TextView tvNotRewardCount;
    private final EditText etName;
    private final EditTextEx etMobile;
    private final ImageView ivScan;
    public final TextView tvRule;
    /**
     * Each listener wraps this binding and a fixed source id: scan is 2, submit is 3, back is 1.
     * _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener scanClickListener;
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener backClickListener;
    /**
     * The only binding variable, and it may be null. Every reader (watchers, click callback,
     * executeBindings) checks it for null before use.
     */
    private InviteViewModel viewModel;
    /**
     * Two-way binding for the name box. After the text changes, the current text of etName is
     * written into viewModel.inviteeName. If the view model or that field is null, the edit stays
     * only in the view.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(etName);
            com.alrivel.superemployee.other.InviteViewModel viewModel = FragmentInviteBinding.this.viewModel;
            
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                
                ObservableField<String> inviteeName = viewModel.inviteeName;


                boolean inviteeNameAndroidDatabindingObservableFieldParamStringNull = (inviteeName) != (null);
                if (inviteeNameAndroidDatabindingObservableFieldParamStringNull) {
                    
                    inviteeName.set(name);
                }
            }
        }
    };
    /**
     * Same as nameWatcher, but it copies etMobile's text into viewModel.inviteePhone.
     */
    private InverseBindingListener mobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobile = TextViewBindingAdapter.getTextString(etMobile);
            com.alrivel.superemployee.other.InviteViewModel viewModel = FragmentInviteBinding.this.viewModel;
            
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                
                ObservableField<String> inviteePhone = viewModel.inviteePhone;


                boolean inviteePhoneAndroidDatabindingObservableFieldParamStringNull = (inviteePhone) != (null);
                if (inviteePhoneAndroidDatabindingObservableFieldParamStringNull) {
                    
                    inviteePhone.set(mobile);
                }
            }
        }
    };
    /**
     * Bit flags for pending work: 0x1 inviteCount, 0x2 inviteeName, 0x4 inviteePhone, 0x8 loading,
     * 0x10 the view model itself, 0x20 a full rebind. The -1 start value is replaced by 0x20 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Views that carry no binding tag are found by resource id and stored in slots 9 to 12 of the
     * array from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_count, 9);
        sViewsWithIds.put(R.id.ll_name, 10);
        sViewsWithIds.put(R.id.ll_mobile, 11);
        sViewsWithIds.put(R.id.tv_rule, 12);
    }


    public FragmentInviteBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 5 covers the observable local field ids 0 to 4 used by updateRegistration
        // and handled in onFieldChange.
        super(bindingComponent, root, 5);
        // There are 13 slots in all. Slots 0 to 8 are views found through their binding tags, and
        // slots 9 to 12 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnSubmit = ((Button) bindings[8]);
        // Clearing the tag that mapBindings used to locate the view frees the view's tag for other
        // uses.
        this.btnSubmit.setTag(null);
        this.ivBack = ((ImageView) bindings[1]);
        this.ivBack.setTag(null);
        this.llCount = ((LinearLayout) bindings[9]);
        this.llMobile = ((LinearLayout) bindings[11]);
        this.llName = ((LinearLayout) bindings[10]);
        this.refreshLayout = ((SmartRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.tvTotalReward = ((TextView) bindings[2]);
        this.tvTotalReward.setTag(null);
        this.tvRewardCount = ((TextView) bindings[3]);
        this.tvRewardCount.setTag(null);
        this.tvNotRewardCount = ((TextView) bindings[4]);
        this.tvNotRewardCount.setTag(null);
        this.etName = ((EditText) bindings[5]);
        this.etName.setTag(null);
        this.etMobile = ((EditTextEx) bindings[6]);
        this.etMobile.setTag(null);
        this.ivScan = ((ImageView) bindings[7]);
        this.ivScan.setTag(null);
        // No setTag(null) here because tvRule was found by id through sViewsWithIds, not by a
        // binding tag.
        this.tvRule = ((TextView) bindings[12]);
        setRootTag(root);
        // listeners
        this.scanClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and also attaches
        // the click listeners and text watchers.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask tested in executeBindings includes 0x20, so
                // all views are rebound.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted, and it must be an InviteViewModel. Any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setViewModel((com.alrivel.superemployee.other.InviteViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(InviteViewModel viewModel) {
        // Moves the observer on local field 4 from the old view model to the new one, so later
        // notifications from it reach onChangeViewModel. Passing null just drops the observer.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is part of the masks 0x31, 0x32, 0x34 and 0x38, so a new view model rereads
            // all four of its fields and rebinds the refresh listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public InviteViewModel getViewModel() {
        return viewModel;
    }
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardCount((ObservableField<InviteCountModel>) object, fieldId);
            case 1 :
                return onChangeName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMobile((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoading((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.alrivel.superemployee.other.InviteViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, which data binding uses for a change of the whole object. Other
     * property ids return false and cause no rebind.
     */
    private boolean onChangeRewardCount(ObservableField<InviteCountModel> RewardCount, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Same rule as onChangeRewardCount, for inviteeName, setting bit 0x2.
     */
    private boolean onChangeName(ObservableField<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Same rule again, for inviteePhone, setting bit 0x4.
     */
    private boolean onChangeMobile(ObservableField<java.lang.String> Mobile, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Same rule, for loading, setting bit 0x8.
     */
    private boolean onChangeLoading(ObservableField<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Same rule, for the view model itself, setting bit 0x10.
     */
    private boolean onChangeViewModel(com.alrivel.superemployee.other.InviteViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets new bits, and those are handled by the next pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<InviteCountModel> viewModelRewardCount = null;
        ObservableField<java.lang.String> viewModelName = null;
        ObservableField<java.lang.String> viewModelMobile = null;
        ObservableField<java.lang.Boolean> viewModelLoading = null;
        double rewardCountTotalRewardAmount = 0.0;
        com.alrivel.superemployee.other.InviteViewModel viewModel = this.viewModel;
        boolean viewModelLoadingValue;
        java.lang.String viewModelMobileJavaLangString;
        java.lang.String tvTotalRewardText;
        java.lang.String tvRewardCountText;
        java.lang.String viewModelNameJavaLangString;
        java.lang.String tvNotRewardCountText;

        // 0x3f is every known bit. With none of them set, all outputs take their empty values and
        // no view is touched below.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 means inviteCount changed, the view model changed, or a full rebind is
                // running.
                if ((dirtyFlags & 0x31L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.inviteCount
                            viewModelRewardCount = viewModel.inviteCount;
                        }
                    // Observation of slot 0 is re-pointed at whatever inviteCount the current view
                    // model holds. With a null view model it is set to null, which stops
                    // observing.
                    updateRegistration(0, viewModelRewardCount);

                    InviteCountModel rewardCount;
                    if (viewModelRewardCount != null) {
                        // read viewModel.inviteCount.get()
                        rewardCount = viewModelRewardCount.get();
                    } else {
                        rewardCount = null;
                    }
                    int totalRewardCount;
                    int totalNotRewardCount;
                    // With no model, both counts fall back to 0 and the amount stays 0.0, so the
                    // three labels still show values instead of going blank.
                    if (rewardCount != null) {
                        totalRewardCount = rewardCount.getTotalRewardCount();
                        rewardCountTotalRewardAmount = rewardCount.getTotalRewardAmount();
                        totalNotRewardCount = rewardCount.getTotalNotRewardCount();
                    } else {
                        totalNotRewardCount = 0;
                        totalRewardCount = 0;
                    }
                    // A count is joined directly with the ren string resource. For example, a
                    // totalRewardCount of 3 gives "3" followed by that string.
                    tvRewardCountText = totalRewardCount + tvRewardCount.getResources().getString(R.string.ren);
                    // The amount goes through AmountFormatter before the yuan string resource is
                    // appended, unlike the two counts.
                    java.lang.String formattedAmount = AmountFormatter.format(rewardCountTotalRewardAmount);
                    tvNotRewardCountText = totalNotRewardCount + tvNotRewardCount.getResources().getString(R.string.ren);
                    tvTotalRewardText = formattedAmount + tvTotalReward.getResources().getString(R.string.yuan);
                } else {
                    // These nulls are never shown, because the three reward labels are written
                    // only when 0x31 is set.
                    tvNotRewardCountText = null;
                    tvTotalRewardText = null;
                    tvRewardCountText = null;
                }


                // 0x32 means inviteeName, the view model, or a full rebind. The field is
                // re-observed on slot 1 and its value read.
                if ((dirtyFlags & 0x32L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.inviteeName
                            viewModelName = viewModel.inviteeName;
                        }
                    updateRegistration(1, viewModelName);

                    if(viewModelName != null) {
                        // read viewModel.inviteeName.get()
                        viewModelNameJavaLangString = viewModelName.get();
                    } else {
                        viewModelNameJavaLangString = null;
                    }
                } else {
                    viewModelNameJavaLangString = null;
                }


                // 0x34 means inviteePhone, the view model, or a full rebind. The field is
                // re-observed on slot 2.
                if ((dirtyFlags & 0x34L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.inviteePhone
                            viewModelMobile = viewModel.inviteePhone;
                        }
                    updateRegistration(2, viewModelMobile);

                    if(viewModelMobile != null) {
                        // read viewModel.inviteePhone.get()
                        viewModelMobileJavaLangString = viewModelMobile.get();
                    } else {
                        viewModelMobileJavaLangString = null;
                    }
                } else {
                    viewModelMobileJavaLangString = null;
                }


                // 0x38 means loading, the view model, or a full rebind. The field is re-observed
                // on slot 3.
                if ((dirtyFlags & 0x38L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading;
                        }
                    updateRegistration(3, viewModelLoading);

                    // read viewModel.loading.get(), null counts as false
                    viewModelLoadingValue = DynamicUtil.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                } else {
                    viewModelLoadingValue = false;
                }
        } else {
            // Reached only when no bit was set. The values are placeholders, since each write
            // below is guarded by the same masks.
            viewModelMobileJavaLangString = null;
            tvNotRewardCountText = null;
            viewModelLoadingValue = false;
            viewModelNameJavaLangString = null;
            tvTotalRewardText = null;
            tvRewardCountText = null;
        }
        // batch finished


        if ((dirtyFlags & 0x20L) != 0) {
                // Listeners and watchers are attached only during a full rebind (0x20). They read
                // this.viewModel when they fire, so swapping the view model does not require
                // attaching them again.
                this.btnSubmit.setOnClickListener(this.submitClickListener);
                this.ivBack.setOnClickListener(this.backClickListener);
            // Only the after-change callback is supplied, and it is nameWatcher, so every edit to
            // etName is pushed into the view model.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            // The same wiring for the mobile box, using mobileWatcher.
            TextViewBindingAdapter.setTextWatcher(this.etMobile, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mobileWatcher);
                this.ivScan.setOnClickListener(this.scanClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Runs when the view model is replaced or on a full rebind. It hands the current
                // view model, which may be null, to the refresh layout's listener adapter.
                SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // A null loading field, or a null view model, counts as false here.
                SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // All three reward labels are updated together whenever any input to them is
                // dirty.
                TextViewBindingAdapter.setText(this.tvTotalReward, tvTotalRewardText);
                TextViewBindingAdapter.setText(this.tvRewardCount, tvRewardCountText);
                TextViewBindingAdapter.setText(this.tvNotRewardCount, tvNotRewardCountText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // This writes the model's name into the box. The box's own text watcher,
                // nameWatcher, then reports the text back to the same field.
                TextViewBindingAdapter.setText(this.etName, viewModelNameJavaLangString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // Same round trip for the mobile box and inviteePhone.
                TextViewBindingAdapter.setText(this.etMobile, viewModelMobileJavaLangString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.alrivel.superemployee.other.InviteViewModel viewModel;
        // The source ids are the ones given to the listeners in the constructor: 1 back icon →
        // openMyInvites, 2 scan icon → pickContact, 3 submit button → inviteFriend. With no view
        // model, a tap does nothing.
        switch (sourceId) {
            case 1: {
                viewModel = this.viewModel;
                
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    
                    viewModel.openMyInvites();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    
                    viewModel.pickContact();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    
                    viewModel.inviteFriend();
                }
                break;
            }
        }
    }

	/**
	 * This layout has no included sub-layouts, so mapBindings gets null for includes.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default DataBindingComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (FragmentInviteBinding)DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.fragment_invite, root, attachToRoot, bindingComponent);
	}
	public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and not attached, then goes through bind so the root tag is
		// still checked.
		return bind(inflater.inflate(com.alrivel.superemployee.R.layout.fragment_invite, null, false), bindingComponent);
	}
	public static FragmentInviteBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentInviteBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
		// The root's tag must be exactly the layout tag string. Any other tag, including null,
		// throws a RuntimeException instead of binding to the wrong layout.
		if (!"layout/fragment_invite_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	return new FragmentInviteBinding(bindingComponent, view);
	}
}
