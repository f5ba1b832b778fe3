/*
 * Binds a refresh layout, a view switcher, a container and a recycler view to a
 * TakeOutMoneyDetailViewModel that exposes observable loading, no-more-data, refreshing and
 * withdrawal-list fields. Changes reach the binding through setViewModel and onFieldChange, which
 * set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads and re-registers the affected view model fields, and pushes new values through the
 * refresh and recycler binding adapters only for views whose bits are set. The static inflate and
 * bind methods create instances, and bind first checks the root view's layout tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.BR;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.OnItemClickListener;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.profile.TakeOutMoneyDetailViewModel;
import com.alrivel.superemployee.profile.model.SalaryWithdrawListModel;

public class TakeOutMoneyDetailBinding extends ViewDataBinding  {


    public final RecyclerView recyclerView;
    private final ViewSwitcher viewSwitcher;
    private final LinearLayout container;
    private final SmartRefreshLayout refreshLayout;
    private TakeOutMoneyDetailViewModel viewModel;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x8 mark the loading-more, no-more-data, refreshing and list fields, 0x10 marks
     * the view model and 0x20 a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    public TakeOutMoneyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observed local fields, ids 0 to 4, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the layout's 4 views by position; indices 0 to 3 are cast below in that order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (SmartRefreshLayout)bindings[0];
        this.refreshLayout.setTag(null);
        this.viewSwitcher = (ViewSwitcher)bindings[1];
        this.viewSwitcher.setTag(null);
        this.container = (LinearLayout)bindings[2];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView)bindings[3];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags with 0x20, which every mask in executeBindings
            // includes, so the next pass reapplies every value.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 7 is the only variable this layout accepts; any other id returns false so the
            // caller knows nothing was set.
            case 7:
                this.setViewModel((TakeOutMoneyDetailViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(TakeOutMoneyDetailViewModel viewModel) {
        // Registering the view model as local field 4 routes its change notifications to
        // onChangeViewModel.
        this.updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new view model rebinds all views and re-registers
            // each of its fields.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public TakeOutMoneyDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 to 3 for fields read in executeBindings,
        // 4 for the view model itself.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelIsLoadingMore((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelNoMoreData((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelIsRefreshing((ObservableField)object, fieldId);
            case 3:
                return this.onChangeViewModelWithdrawList((ObservableList)object, fieldId);
            case 4:
                return this.onChangeViewModel((TakeOutMoneyDetailViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsLoadingMore(ObservableField<Boolean> ViewModelIsLoadingMore, int fieldId) {
        switch (fieldId) {
            // Only an all-properties notification marks the field dirty; any other field id
            // returns false and schedules no rebind. The four handlers below follow the same rule.
            case BR._all: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoMoreData(ObservableField<Boolean> ViewModelNoMoreData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> ViewModelIsRefreshing, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawList(ObservableList<SalaryWithdrawListModel.SalaryWithdraw> ViewModelWithdrawList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TakeOutMoneyDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean loadingMore;
        boolean refreshing;
        boolean loadEnable;
        boolean noMoreData;
        int displayedChild;
        ObservableList<SalaryWithdrawListModel.SalaryWithdraw> salaryWithdrawList;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change that arrives during this
            // pass sets bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TakeOutMoneyDetailViewModel viewModel = this.viewModel;
        // 63 covers all six change bits; if none is set, every value keeps its default and nothing
        // below is applied.
        if ((63L & dirtyFlags) != 0L) {
            // 51 is 0x20, 0x10, 0x2 and 0x1, so a change to either loading-more or no-more-data
            // re-reads both, since they are applied together.
            if ((51L & dirtyFlags) != 0L) {
                ObservableField<Boolean> viewModelLoadingMore = viewModel != null ? viewModel.isLoadingMore : null;
                ObservableField<Boolean> viewModelNoMoreData = viewModel != null ? viewModel.noMoreData : null;

                this.updateRegistration(0, viewModelLoadingMore);
                this.updateRegistration(1, viewModelNoMoreData);

                // safeUnbox turns a null value into false, so a missing view model or field stops
                // loading rather than failing.
                Boolean loadingMoreValue = viewModelLoadingMore != null ? viewModelLoadingMore.get() : null;
                Boolean noMoreDataValue = viewModelNoMoreData != null ? viewModelNoMoreData.get() : null;
                loadingMore = DynamicUtil.safeUnbox(loadingMoreValue);
                noMoreData = DynamicUtil.safeUnbox(noMoreDataValue);
            } else {
                noMoreData = false;
                loadingMore = false;
            }

            // 52 is 0x20, 0x10 and 0x4: only the refreshing field, a new view model or a full
            // invalidation re-reads it.
            if ((52L & dirtyFlags) != 0L) {
                ObservableField<Boolean> viewModelRefreshing = viewModel != null ? viewModel.isRefreshing : null;
                this.updateRegistration(2, viewModelRefreshing);
                Boolean refreshingValue = viewModelRefreshing != null ? viewModelRefreshing.get() : null;
                refreshing = DynamicUtil.safeUnbox(refreshingValue);
            } else {
                refreshing = false;
            }

            // 56 is 0x20, 0x10 and 0x8. For example, adding one row to an empty list sets only
            // 0x8: this block then finds the list non-empty, giving child 1 and enabling
            // load-more, and no other block applies.
            if ((56L & dirtyFlags) != 0L) {
                salaryWithdrawList = viewModel != null ? viewModel.salaryWithdrawList : null;
                this.updateRegistration(3, salaryWithdrawList);
                // A null list counts as non-empty, so it shows child 1, enables load-more and
                // hands null to the recycler adapter.
                boolean listEmpty = salaryWithdrawList != null ? salaryWithdrawList.isEmpty() : false;
                if ((56L & dirtyFlags) != 0L) {
                    if (listEmpty) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }

                }
                loadEnable = !listEmpty;
                // child 0 is shown while the list is empty, child 1 otherwise
                displayedChild = listEmpty ? 0 : 1;
            } else {
                loadEnable = false;
                salaryWithdrawList = null;
                displayedChild = 0;
            }
        } else {
            loadingMore = false;
            refreshing = false;
            loadEnable = false;
            noMoreData = false;
            displayedChild = 0;
            salaryWithdrawList = null;
        }

        // Load-more, the switcher page and the recycler data all depend on the list, so they are
        // updated together under the same mask.
        if ((56L & dirtyFlags) != 0L) {
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, loadEnable);
            this.viewSwitcher.setDisplayedChild(displayedChild);
            // Rows use the item_take_out_money_detail layout, with no extra view, no item click
            // listener and no extra int array.
            RecyclerBindingAdapters.bindRecyclerData(this.recyclerView, salaryWithdrawList, R.layout.item_take_out_money_detail, (View)null, (OnItemClickListener)null, (int[])null);
        }

        if ((48L & dirtyFlags) != 0L) {
            // The view model itself is passed as the refresh and load-more listener, so it is set
            // again only when the view model is replaced or everything is invalidated.
            SmartRefreshBindingAdapters.setOnRefreshLoadMoreListener(this.refreshLayout, viewModel);
        }

        if ((52L & dirtyFlags) != 0L) {
            // Uses the value read under the same 52 mask, so it is never the default from a
            // skipped branch.
            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, refreshing);
        }

        if ((51L & dirtyFlags) != 0L) {
            // Both values come from the 51 block, so a change to either one reapplies the pair.
            SmartRefreshBindingAdapters.setLoadingMore(this.refreshLayout, loadingMore, noMoreData);
        }

    }

    public static TakeOutMoneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TakeOutMoneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TakeOutMoneyDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_takeout_money_detail, root, attachToRoot, bindingComponent);
    }

    public static TakeOutMoneyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TakeOutMoneyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_takeout_money_detail, null, false), bindingComponent);
    }

    public static TakeOutMoneyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TakeOutMoneyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies which layout the view was inflated from; any other layout or a
        // missing tag throws instead of casting views at the wrong positions.
        if (!"layout/fragment_takeout_money_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TakeOutMoneyDetailBinding(bindingComponent, view);
    }

}
