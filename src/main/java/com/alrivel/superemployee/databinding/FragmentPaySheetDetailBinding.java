/*
 * Keeps the pay sheet detail screen in step with a PaySheetDetailViewModel. Its salaryDetail value
 * decides whether a ViewSwitcher shows a "nothing to list" view or a RecyclerView of salary bars,
 * and its loading field drives a SmartRefreshLayout along with the view model as refresh listener.
 * Setters and observable callbacks only record bits and request a rebind; executeBindings takes
 * and clears them and updates only the views their masks reach. The static inflate and bind
 * methods create the binding and reject a view lacking this layout's root tag.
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
import android.widget.ViewSwitcher;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.BR;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.profile.PaySheetDetailViewModel;
import com.alrivel.superemployee.profile.model.SalaryDetailModel;

/**
 * Binds a PaySheetDetailViewModel to the pay sheet detail layout. Dirty bits: 0x1 means the
 * salaryDetail field changed (local id 0), 0x2 means loading changed (local id 1), 0x4 means the
 * view model was replaced or notified (local id 2), and 0x8 means a full rebind.
 */
public class FragmentPaySheetDetailBinding extends ViewDataBinding {

    /**
     * Both tables are null, so the three views are found only by their binding tags: 0 refresh
     * layout, 1 switcher, 2 list.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final SmartRefreshLayout mboundView0;
    private final ViewSwitcher mboundView1;
    private final RecyclerView recyclerView;
    private PaySheetDetailViewModel viewModel;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    public FragmentPaySheetDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable local ids, 0 to 2, match the three onChange methods.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.mboundView0 = (SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewSwitcher) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first pass that fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 0x8 is in every mask.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a change that executeBindings has not yet applied.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 is the view model variable, the same id sent by notifyPropertyChanged(7). Other
            // ids return false.
            case 7:
                setViewModel((PaySheetDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PaySheetDetailViewModel viewModel) {
        // Local id 2 makes the view model's own notifications reach onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 sits in masks 0xd, 0xe and 0xc, so a new view model rereads the detail,
            // loading and refresh listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public PaySheetDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set, which is what makes a change schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSalary((ObservableField<SalaryDetailModel>) object, fieldId);
            case 1:
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((PaySheetDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSalary(ObservableField<SalaryDetailModel> salary, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) counts; other property ids leave the views as
            // they are.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(ObservableField<Boolean> loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(PaySheetDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during the pass is kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean salaryDetailNull = false;
        java.util.List<SalaryDetailModel.SalaryBar> salaryDetailSalaryBarList = null;
        ObservableField<SalaryDetailModel> salaryDetail = null;
        boolean loadingGet = false;
        boolean salaryDetailSalaryBarListIsEmpty = false;
        PaySheetDetailViewModel viewModel = this.viewModel;
        ObservableField<Boolean> loading = null;
        SalaryDetailModel salaryDetailGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full rebind, view model or salaryDetail.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.SalaryDetail
                    salaryDetail = viewModel.salaryDetail;
                }
                // Moves local id 0 onto the salaryDetail field of whichever view model is current.
                updateRegistration(0, salaryDetail);


                if (salaryDetail != null) {
                    // read viewModel.SalaryDetail.get()
                    salaryDetailGet = salaryDetail.get();
                }


                // read viewModel.SalaryDetail.get() == null
                salaryDetailNull = (salaryDetailGet) == (null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (salaryDetailNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // A null detail leaves the bar list null.
                if (salaryDetailGet != null) {
                    // read viewModel.SalaryDetail.get().salaryBarList
                    salaryDetailSalaryBarList = salaryDetailGet.getSalaryBarList();
                }


                // read viewModel.SalaryDetail.get().salaryBarList.isEmpty()
                salaryDetailSalaryBarListIsEmpty = (salaryDetailSalaryBarList) != (null) ? salaryDetailSalaryBarList.isEmpty() : false;
            }
            // 0xe is full rebind, view model or loading. A null field or value becomes false after
            // safeUnbox.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.loading;
                }
                updateRegistration(1, loading);


                if (loading != null) {
                    // read safeUnbox(viewModel.loading.get())
                    loadingGet = DynamicUtil.safeUnbox(loading.get());
                }
            }
        }
        // no detail, no salary bar list or an empty salary bar list
        boolean salaryDetailSalaryBarListIsEmptyOrSalaryDetailNull = false;
        if ((dirtyFlags & 0xdL) != 0) {


            // Examples: no detail gives true; a detail whose bar list is null gives true; an empty
            // list gives true; a list of 2 bars gives false. Only the last case shows the list.
            salaryDetailSalaryBarListIsEmptyOrSalaryDetailNull = salaryDetailNull || salaryDetailSalaryBarList == null || salaryDetailSalaryBarListIsEmpty;
        }
        boolean nothingToList = false;
        if ((dirtyFlags & 0xdL) != 0) {


            nothingToList = salaryDetailSalaryBarListIsEmptyOrSalaryDetailNull;
            if ((dirtyFlags & 0xdL) != 0) {
                if (nothingToList) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // The view model is the refresh listener, so it is set again only on a new view model or a
        // full rebind.
        if ((dirtyFlags & 0xcL) != 0) {



            SmartRefreshBindingAdapters.setOnRefreshListener(this.mboundView0, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            SmartRefreshBindingAdapters.setRefreshing(this.mboundView0, loadingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // the first child shows that there is nothing to list, the second one the list
            int displayedChild = ((nothingToList) ? (0) : (1));

            // Child 0 when nothing to list, child 1 for the list.
            this.mboundView1.setDisplayedChild(displayedChild);
            // Rows use item_pay_sheed_detail with null for every other argument. The list passed
            // can be null when there is nothing to list.
            RecyclerBindingAdapters.bindRecyclerData(this.recyclerView, salaryDetailSalaryBarList, R.layout.item_pay_sheed_detail, null, null, null);
        }
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static FragmentPaySheetDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaySheetDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPaySheetDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pay_sheet_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentPaySheetDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaySheetDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_pay_sheet_detail, null, false), bindingComponent);
    }

    public static FragmentPaySheetDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaySheetDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag and makes bind throw.
        if (!"layout/fragment_pay_sheet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaySheetDetailBinding(bindingComponent, view);
    }
}
