/*
 * Keeps the views of the fragment_my_sign_up layout in step with a MySignUpViewModel. Change
 * listeners on the view model and its four observable fields set dirty bits and request a rebind.
 * executeBindings then takes those bits, re-reads only the affected fields and pushes the values
 * to the SmartRefreshLayout, the ViewSwitcher and the RecyclerView. A tap on the action text calls
 * openFinishAll on whichever view model is current. The static inflate and bind methods build the
 * binding from a LayoutInflater or from an already inflated view.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.recruit.MySignUpViewModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

/**
 * Binds the sign-up list screen to a MySignUpViewModel. Dirty bits: 0x1 loadingMore, 0x2 noMoreData,
 * 0x4 recruitInfos, 0x8 refreshing, 0x10 the view model itself, 0x20 full invalidation. Every mask
 * in executeBindings includes 0x20, so a full invalidation refreshes every view.
 */
public class MySignUpFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
/**
 * Only tv_no_data has an id entry, at index 4. The other four views, indexes 0 to 3, are found by
 * their binding tags, which the constructor then clears.
 */
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.tv_no_data, 4);
}

// views
private final SmartRefreshLayout refreshLayout;
private final ViewSwitcher viewSwitcher;
private final TextView actionText;
private final RecyclerView recyclerView;
public final TextView noDataText;

/**
 * A single click callback with source id 1 serves the action text, and its clicks reach
 * _internalCallbackOnClick.
 */
private final View.OnClickListener clickListener;
// variables
private MySignUpViewModel viewModel;
/**
 * Starts at -1, with all bits set, until the constructor narrows it to 0x20 through invalidateAll.
 * Every read and write of it happens under the lock on this.
 */
private long mDirtyFlags = -1;

public MySignUpFragmentBinding(DataBindingComponent bindingComponent, View root) {

// 5 is the number of observable slots, one for each local field id from 0 to 4 used with
// updateRegistration.
super(bindingComponent, root, 5);

final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
this.refreshLayout = ((SmartRefreshLayout) bindings[0]);
this.refreshLayout.setTag(null);
this.viewSwitcher = ((ViewSwitcher) bindings[1]);
this.viewSwitcher.setTag(null);
this.actionText = ((TextView) bindings[2]);
this.actionText.setTag(null);
this.recyclerView = ((RecyclerView) bindings[3]);
this.recyclerView.setTag(null);
this.noDataText = ((TextView) bindings[4]);
// Ties this binding to the root view so that it can be found again from that view.
setRootTag(root);
// listeners
clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
// The full invalidation schedules the first executeBindings, so every view is set even before a
// view model arrives.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        mDirtyFlags = 0x20L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 7 goes to setViewModel. Unknown ids return false, telling the caller that this
            // layout does not use the variable.
            case 7 :
                setViewModel((MySignUpViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
        }

public void setViewModel(MySignUpViewModel viewModel) {
        // Registering first moves the slot-4 listener from the old view model to the new one, so
        // the old object can no longer mark bit 0x10.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so this makes the next pass re-read
            // every field of the new view model; notifyPropertyChanged(7) then informs observers
            // of this binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
        }
public MySignUpViewModel getViewModel() {
        return viewModel;
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is loadingMore, 1 noMoreData, 2
        // recruitInfos, 3 refreshing and 4 the view model. Returning true asks for a rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingMore((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelNoMoreData((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelRecruitInfos((android.databinding.ObservableArrayList) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModel((MySignUpViewModel) object, fieldId);
        }
        return false;
        }
private boolean onChangeViewModelLoadingMore(ObservableField<Boolean> ViewModelLoadingMore, int fieldId) {
        // Only fieldId 0, a change to the whole field, marks a bit; any other id returns false and
        // schedules nothing. The four handlers below follow the same rule.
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
private boolean onChangeViewModelNoMoreData(ObservableField<Boolean> ViewModelNoMoreData, int fieldId) {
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
private boolean onChangeViewModelRecruitInfos(android.databinding.ObservableArrayList<RecruitInfoModel.RecruitInfo> ViewModelRecruitInfos, int fieldId) {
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
private boolean onChangeViewModelRefreshing(ObservableField<Boolean> ViewModelRefreshing, int fieldId) {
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
private boolean onChangeViewModel(MySignUpViewModel ViewModel, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshingBoolean = false;
        ObservableField<Boolean> viewModelNoMoreData = null;
        android.databinding.ObservableArrayList<RecruitInfoModel.RecruitInfo> viewModelRecruitInfos = null;
        boolean viewModelRecruitInfosEmpty = false;
        ObservableField<Boolean> viewModelLoadingMore = null;
        int displayedChild = 0;
        boolean viewModelNoMoreDataBoolean = false;
        boolean enableLoadMore = false;
        MySignUpViewModel viewModel = this.viewModel;
        boolean viewModelLoadingMoreBoolean = false;
        ObservableField<Boolean> viewModelRefreshing = null;

        // Reading and writing are separate phases. Each group below reads its values first, and
        // the setters further down run under the same masks using those values.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: noMoreData changes and sets bit 0x2, so 0x33 matches. Both loadingMore and
            // noMoreData are then re-read and re-registered, and of the setters only
            // setLoadingMore runs.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingMore
                    viewModelLoadingMore = viewModel.loadingMore;
                    // read viewModel.noMoreData
                    viewModelNoMoreData = viewModel.noMoreData;
                }
                    // This runs even with a null view model, and passing null drops any listener
                    // that slots 0 and 1 still hold on an earlier view model's fields.
                    updateRegistration(0, viewModelLoadingMore);
                    updateRegistration(1, viewModelNoMoreData);

                        // safeUnbox turns a null field or a null value into false.
                        viewModelLoadingMoreBoolean = DynamicUtil.safeUnbox(viewModelLoadingMore != null ? viewModelLoadingMore.get() : null);
                        viewModelNoMoreDataBoolean = DynamicUtil.safeUnbox(viewModelNoMoreData != null ? viewModelNoMoreData.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.recruitInfos
                    viewModelRecruitInfos = viewModel.recruitInfos;
                }
                    updateRegistration(2, viewModelRecruitInfos);


                        // With a null view model or a null list, viewModelRecruitInfosEmpty stays
                        // false, so load-more is enabled and the list child is shown instead of
                        // the empty view.
                        if(viewModelRecruitInfos != null) {
                                // read viewModel.recruitInfos.isEmpty()
                                viewModelRecruitInfosEmpty = viewModelRecruitInfos.isEmpty();
                        }
                        if((dirtyFlags & 0x34L) != 0) {
                       	    if(viewModelRecruitInfosEmpty) {
                                    dirtyFlags |= 0x80L;
                                }
                            else {
                                    dirtyFlags |= 0x40L;
                                }
                        }


                    // read !viewModel.recruitInfos.isEmpty()
                    enableLoadMore = !viewModelRecruitInfosEmpty;
                        // the empty view is child 0, the list is child 1
                        displayedChild = viewModelRecruitInfosEmpty ?
                            0x0 :
                            0x1;

            }
            if ((dirtyFlags & 0x38L) != 0) {


                // Refreshing has its own mask, 0x38, so toggling it re-reads only this field.
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                    updateRegistration(3, viewModelRefreshing);

                        viewModelRefreshingBoolean = DynamicUtil.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.get() : null);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: recruitInfos has no items, so load-more is switched off and child 0 is
            // shown. Adding an item sets 0x4, and the next pass flips both.
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, enableLoadMore);
                this.viewSwitcher.setDisplayedChild(displayedChild);
                // Each row uses item_my_sign_up, and the view model is passed along with the list,
                // which may be null.
                RecyclerBindingAdapters.bindRecyclerData(this.recyclerView, viewModelRecruitInfos, R.layout.item_my_sign_up, (View) null, viewModel, (int[])null );
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30 matches only for a new view model or a full invalidation. The refresh and
            // load-more listener therefore follows the current view model without being reset on
            // every data change.
            SmartRefreshBindingAdapters.setOnRefreshLoadMoreListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, viewModelRefreshingBoolean);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Both loadingMore and noMoreData feed this call, so either bit (0x1 or 0x2) triggers it.
            SmartRefreshBindingAdapters.setLoadingMore(this.refreshLayout, viewModelLoadingMoreBoolean, viewModelNoMoreDataBoolean);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidation. The listener reads the view model when the
            // click happens, so replacing the view model needs no new listener.
            this.actionText.setOnClickListener(clickListener);
        }
}
// Listener Stub Implementations
@Override
public final void _internalCallbackOnClick(int sourceId, View view) {

    // localize variables for thread safety
    MySignUpViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = false;



    // Clicks made before any view model is set are dropped. sourceId is not checked because
    // callback 1 is the only one.
    viewModelNotNull = (viewModel) != (null);
    if (viewModelNotNull) {



        viewModel.openFinishAll();
    }
}
public static MySignUpFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component; the parent is joined only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
public static MySignUpFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MySignUpFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_sign_up, root, attachToRoot, bindingComponent);
}
public static MySignUpFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
public static MySignUpFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the resulting root view.
        return bind(inflater.inflate(R.layout.fragment_my_sign_up, null, false), bindingComponent);
}
public static MySignUpFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
}
public static MySignUpFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from fragment_my_sign_up, and a view with any other
        // tag fails here with a RuntimeException.
        if (!"layout/fragment_my_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MySignUpFragmentBinding(bindingComponent, view);
}
}
