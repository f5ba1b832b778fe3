/*
 * Keeps the my-following fragment's views in step with a MyFollowingViewModel. Setting a view
 * model or changing one of its observables sets bits in mDirtyFlags under a lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views tied to
 * them. The item list decides which child the switcher shows, whether load-more is on and what the
 * RecyclerView rows hold, and the three Boolean fields drive the refresh layout. The view model
 * also serves as the refresh listener and handles the retry click. Each pass re-registers the view
 * model's current fields, so replacing a field object on the view model is picked up on the next
 * pass.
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
import com.alrivel.superemployee.recruit.MyFollowingViewModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

/**
 * Binds fragment_my_following to a MyFollowingViewModel. The mDirtyFlags bits are: 0x1 isLoading,
 * 0x2 noMoreData, 0x4 items, 0x8 isRefreshing, 0x10 the view model, 0x20 full invalidate. Bits 0x40
 * and 0x80 are only ever set inside executeBindings.
 */
public class FragmentMyFollowingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tv_no_data to binding index 4, so mapBindings finds that view by its id and it can be
     * exposed as noDataText; the other four indices are filled without this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private MyFollowingViewModel viewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x20, which
     * every mask in executeBindings includes, so the first pass still binds every view.
     */
    private long mDirtyFlags = -1;
    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    public final TextView noDataText;
    private final ViewSwitcher viewSwitcher;
    private final TextView retryText;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }

    public FragmentMyFollowingBinding(DataBindingComponent bindingComponent,
                                      View root) {
        // 5 is the number of observable slots: 0 isLoading, 1 noMoreData, 2 items, 3 isRefreshing, 4
        // the view model. The same numbers must be used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // The 5 here counts views, indices 0 to 4 as read below, and is separate from the five
        // observable slots passed to super.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.retryText = (TextView) bindings[2];
        this.retryText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.noDataText = (TextView) bindings[4];
        setRootTag(root);
        // Listener id 1 comes back as the first argument of _internalCallbackOnClick(int, View).
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The view model is still null at this point, so the first pass binds defaults: a null
        // list counts as not empty, which shows switcher child 1, turns load-more on and turns
        // refreshing off until setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits without loss, because 0x20 is
            // part of every mask and so forces every branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                setViewModel((MyFollowingViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(MyFollowingViewModel viewModel) {
        // Slot 4 holds the view model itself, so its own property changes reach onChangeViewModel
        // and set 0x10; this replaces any earlier view model's registration in that slot.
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

    public MyFollowingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeNoMoreData((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeItems((android.databinding.ObservableArrayList<RecruitInfoModel.RecruitInfo>) object, fieldId);
            case 3:
                return onChangeIsRefreshing((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((MyFollowingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableField<Boolean> isLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is treated as a change; any other id returns false and schedules
            // nothing.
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

    private boolean onChangeItems(android.databinding.ObservableArrayList<RecruitInfoModel.RecruitInfo> items, int fieldId) {
        switch (fieldId) {
            // Any change to the list arrives on slot 2, whether it is an add, a remove or a
            // replace. It sets 0x4 so the next pass recomputes emptiness and rebinds the rows.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(ObservableField<Boolean> isRefreshing, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MyFollowingViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // 0x10 reruns every branch that reads from the view model, including the listener
            // rebind that only 0x30 triggers.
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
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<RecruitInfoModel.RecruitInfo> viewModelRecruitInfos = null;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelIsEmpty = false;
        int[] viewModelItemIds = null;
        boolean viewModelNoMoreDataGet = false;
        ObservableField<Boolean> viewModelIsLoading = null;
        ObservableField<Boolean> viewModelIsRefreshing = null;
        boolean viewModelIsRefreshingGet = false;
        MyFollowingViewModel viewModel = this.viewModel;
        int displayedChild = 0;
        ObservableField<Boolean> viewModelNoMoreData = null;
        boolean viewModelNotEmpty = false;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 means invalidate, view model, noMoreData or isLoading.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.loadingMore;
                    viewModelNoMoreData = viewModel.noMoreData;
                }
                // Registration runs even when the fields are null, so moving to no view model
                // stops listening to the previous model's fields.
                updateRegistration(0, viewModelIsLoading);
                updateRegistration(1, viewModelNoMoreData);

                // safeUnbox turns a null Boolean into false. With no view model, the screen reads
                // as not loading, and noMoreData is false.
                viewModelIsLoadingGet = DynamicUtil.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                viewModelNoMoreDataGet = DynamicUtil.safeUnbox(viewModelNoMoreData != null ? viewModelNoMoreData.get() : null);
            }
            // 0x34 means invalidate, view model or items. For example, adding the first item sets
            // 0x4, isEmpty becomes false, displayedChild becomes 1 and load-more is enabled.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelRecruitInfos = viewModel.recruitInfos;
                    viewModelItemIds = viewModel.itemIds;
                }
                updateRegistration(2, viewModelRecruitInfos);

                // A null list counts as not empty, so with no view model the list child is shown
                // instead of the empty child.
                viewModelIsEmpty = viewModelRecruitInfos != null ? viewModelRecruitInfos.isEmpty() : false;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsEmpty) {
                        // These two bits are set only for this pass and are never read below.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                viewModelNotEmpty = !viewModelIsEmpty;
                // Child 0 is the empty state and child 1 the list.
                displayedChild = viewModelIsEmpty ? 0 : 1;
            }
            // 0x38 means invalidate, view model or isRefreshing; the value is read from the view
            // model's refreshing field.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.refreshing;
                }
                updateRegistration(3, viewModelIsRefreshing);

                viewModelIsRefreshingGet = DynamicUtil.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout,
                    viewModelNotEmpty);
            this.viewSwitcher.setDisplayedChild(displayedChild);
            // The rows are rebound with the item_my_following layout, the view model and its
            // itemIds array on every list change, not only when the list object is replaced.
            RecyclerBindingAdapters.bindRecyclerData(this.recyclerView,
                    viewModelRecruitInfos,
                    R.layout.item_my_following,
                    null,
                    viewModel,
                    viewModelItemIds);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Only a new view model or a full invalidate rebinds the listener, so item and flag
            // changes keep the current one.
            SmartRefreshBindingAdapters.setOnRefreshLoadMoreListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Loading and noMoreData are always passed together, so a change to either reapplies
            // both.
            SmartRefreshBindingAdapters.setLoadingMore(this.refreshLayout,
                    viewModelIsLoadingGet, viewModelNoMoreDataGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidate. The listener reads this.viewModel at click time,
            // so swapping view models needs no reattach.
            this.retryText.setOnClickListener(this.clickListener);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked, since listener 1 is the only one created; with no view model
        // the click does nothing.
        MyFollowingViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openFinishAll();
        }
    }

    public static FragmentMyFollowingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFollowingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        return (FragmentMyFollowingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_following, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentMyFollowingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFollowingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check below applies to this
        // path.
        return bind(inflater.inflate(R.layout.fragment_my_following, null, false), bindingComponent);
    }

    public static FragmentMyFollowingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFollowingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuse views that were not inflated from this layout.
        if (("layout/fragment_my_following_0".equals(view.getTag()))) {
            return new FragmentMyFollowingBinding(bindingComponent, view);
        }
        // Any other tag, null included, ends in this exception, which reports the tag it found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
