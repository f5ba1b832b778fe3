/*
 * Keeps the my-invite fragment's views in step with a MyInviteViewModel, following the same flow
 * as the following-screen binding. Change callbacks set bits in mDirtyFlags under a lock, and
 * executeBindings takes and clears those bits and updates only the views tied to them. The invite
 * list decides whether the switcher shows its empty child or the list, and whether load-more is
 * on. The view model's loading, loadingMore and noMoreData fields drive the refresh layout. The
 * view model is also the refresh listener and gets the retry button's click through closeView. The
 * rows here receive no view model and no item ids.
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
import android.widget.Button;
import android.widget.ViewSwitcher;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.other.MyInviteViewModel;
import com.alrivel.superemployee.other.model.MyInviteModel;

/**
 * Binds fragment_my_invite to a MyInviteViewModel. The bit order differs from the following
 * screen: 0x1 isLoading, 0x2 noMoreData, 0x4 isRefreshing, 0x8 items, 0x10 the view model, 0x20 full
 * invalidate.
 */
public class FragmentMyInviteBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup, so mapBindings gets no id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private MyInviteViewModel viewModel;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x20, which every
     * mask below contains, so the first pass binds every view anyway.
     */
    private long mDirtyFlags = -1;
    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final ViewSwitcher viewSwitcher;
    private final Button retryButton;
    private final View.OnClickListener clickListener;

    public FragmentMyInviteBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // There are five observable slots: 0 isLoading, 1 noMoreData, 2 isRefreshing, 3 items, 4 the
        // view model. These must match onFieldChange.
        super(bindingComponent, root, 5);
        // The 4 counts views, indices 0 to 3, and is separate from the five observable slots given
        // to super.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Listener id 1 comes back as the first argument of _internalCallbackOnClick(int, View).
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // With no view model yet, this first pass treats the list as not empty. It shows child 1,
        // enables load-more and leaves refreshing and loading off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting pending bits loses nothing, since 0x20 alone forces every branch in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due; executeBindings clears all of them at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // id of the viewModel variable
            case 7:
                setViewModel((MyInviteViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(MyInviteViewModel viewModel) {
        // Registering slot 4 routes the view model's own change notices to onChangeViewModel,
        // which sets 0x10.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces that variable 7 changed, then schedules the pass that reads the new model's
        // fields.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public MyInviteViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a rebind is needed; slots without a case return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeNoMoreData((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeIsRefreshing((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeItems((android.databinding.ObservableList<MyInviteModel.MyInvite>) object, fieldId);
            case 4:
                return onChangeViewModel((MyInviteViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableField<Boolean> isLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNoMoreData(ObservableField<Boolean> noMoreData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(ObservableField<Boolean> isRefreshing, int fieldId) {
        // Here isRefreshing is bit 0x4 and items is 0x8, the reverse of the following screen, so
        // the masks below differ to match.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeItems(android.databinding.ObservableList<MyInviteModel.MyInvite> items, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts; any list change reported with that id marks items dirty so
            // the next pass rebinds the rows and rechecks emptiness.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MyInviteViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyInviteViewModel viewModel = this.viewModel;
        boolean viewModelIsRefreshingGet = false;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelIsEmpty = false;
        boolean viewModelNotEmpty = false;
        android.databinding.ObservableList<MyInviteModel.MyInvite> viewModelItems = null;
        ObservableField<Boolean> viewModelIsLoading = null;
        ObservableField<Boolean> viewModelNoMoreData = null;
        ObservableField<Boolean> viewModelIsRefreshing = null;
        boolean viewModelNoMoreDataGet = false;
        int displayedChild = 0;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 means invalidate, view model, noMoreData or isLoading.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.loadingMore;
                    viewModelNoMoreData = viewModel.noMoreData;
                }
                // Registering even null fields means a switch to no view model stops the old
                // fields from triggering passes.
                updateRegistration(0, viewModelIsLoading);
                updateRegistration(1, viewModelNoMoreData);

                // A null Boolean unboxes to false, so with no view model the screen shows no
                // loading, and noMoreData is false.
                viewModelIsLoadingGet = DynamicUtil.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                viewModelNoMoreDataGet = DynamicUtil.safeUnbox(viewModelNoMoreData != null ? viewModelNoMoreData.get() : null);
            }
            // 0x34 means invalidate, view model or isRefreshing. The value comes from the view
            // model's loading field, so setting loading to true sets 0x4, and only this read and
            // setRefreshing run again.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.loading;
                }
                updateRegistration(2, viewModelIsRefreshing);

                viewModelIsRefreshingGet = DynamicUtil.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            }
            // 0x38 means invalidate, view model or items.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.inviteList;
                }
                updateRegistration(3, viewModelItems);

                // A null list counts as not empty, so with no view model the list child and
                // load-more stay on.
                viewModelIsEmpty = viewModelItems != null ? viewModelItems.isEmpty() : false;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                viewModelNotEmpty = !viewModelIsEmpty;
                // An empty list shows child 0; otherwise child 1.
                displayedChild = viewModelIsEmpty ? 0 : 1;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout,
                    viewModelNotEmpty);
            this.viewSwitcher.setDisplayedChild(displayedChild);
            // Rows use item_my_invite with null for the last three arguments, so, unlike the
            // following screen, no view model or item ids reach them.
            RecyclerBindingAdapters.bindRecyclerData(this.recyclerView,
                    viewModelItems,
                    R.layout.item_my_invite,
                    null, null, null);
        }
        // The refresh and load-more listener is rebound only when the view model changes or on a full
        // invalidate.
        if ((dirtyFlags & 0x30L) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshLoadMoreListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // isLoading and noMoreData are always applied together, so a change to either sends
            // both.
            SmartRefreshBindingAdapters.setLoadingMore(this.refreshLayout,
                    viewModelIsLoadingGet, viewModelNoMoreDataGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The retry listener is attached only on a full invalidate; it reads this.viewModel
            // when clicked, so later view model changes need no reattach.
            this.retryButton.setOnClickListener(this.clickListener);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View view) {
        MyInviteViewModel viewModel = this.viewModel;
        // With no view model the click does nothing; otherwise closeView runs whatever sourceId
        // is, since listener 1 is the only one.
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closeView();
        }
    }

    public static FragmentMyInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return (FragmentMyInviteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_invite, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentMyInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyInviteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind means the tag check below also guards
        // this path.
        return bind(inflater.inflate(R.layout.fragment_my_invite, null, false), bindingComponent);
    }

    public static FragmentMyInviteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuse views that were not inflated from this layout.
        if (("layout/fragment_my_invite_0".equals(view.getTag()))) {
            return new FragmentMyInviteBinding(bindingComponent, view);
        }
        // Any other tag, null included, throws and reports the tag it found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
