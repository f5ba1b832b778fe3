/*
 * Keeps the pay sheet screen in step with a PaySheetViewModel. The view model's salary field feeds
 * two things: a total amount label, and a ViewSwitcher that chooses between an empty view and a
 * RecyclerView of monthly entries. Its loading field drives a SmartRefreshLayout. Setters and
 * field-change callbacks only OR bits into dirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and redoes only the view updates whose masks they hit. Until
 * setViewModel is called, a pass runs against a null view model and shows a zero total.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.BR;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.main.model.SalaryModel;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.profile.PaySheetViewModel;

/**
 * Dirty bits: 0x1 is the salary field (local id 0), 0x2 is loading (local id 1), 0x4 is the view
 * model (local id 2), and 0x8 is a full rebind. The masks in executeBindings combine them; for
 * example, 0xd = 0x8 | 0x4 | 0x1 covers everything that changes the salary views.
 */
public class FragmentPaySheetBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null, so mapBindings finds the five views only through their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    public final RecyclerView recyclerView;
    public final TextView totalAmount;
    private final LinearLayout mboundView0;
    private final SmartRefreshLayout mboundView1;
    private final ViewSwitcher mboundView2;
    private PaySheetViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public FragmentPaySheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Index order of the mapped views: 0 is the root layout, 1 the refresh layout, 2 the
        // switcher, 3 the total label and 4 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ViewSwitcher) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.totalAmount = (TextView) bindings[3];
        this.totalAmount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 0x8 is in every mask and makes earlier bits
            // irrelevant.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 7 is the variable id that notifyPropertyChanged(7) also reports. Any other id
            // returns false, so the caller learns this layout has no such variable.
            case 7:
                setViewModel((PaySheetViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PaySheetViewModel viewModel) {
        // Listening to the view model under local id 2 routes its own change notifications to
        // onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new view model rereads salary, loading
            // and the refresh listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public PaySheetViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration. Unknown ids return false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSalary((ObservableField<SalaryModel.Salary>) object, fieldId);
            case 1:
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((PaySheetViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSalary(ObservableField<SalaryModel.Salary> salary, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all), as ObservableField.set reports, marks the
            // salary views dirty. Other field ids are ignored.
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

    private boolean onChangeViewModel(PaySheetViewModel viewModel, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<SalaryModel.Salary.SalaryBarMonthListBean> salaryBarMonthList = null;
        double accumTotalAmount = 0;
        ObservableField<SalaryModel.Salary> salary = null;
        boolean loadingGet = false;
        boolean salaryBarMonthListIsEmpty = false;
        java.lang.String totalAmounttotalAmountResourcesGetString = null;
        PaySheetViewModel viewModel = this.viewModel;
        ObservableField<Boolean> loading = null;
        SalaryModel.Salary salaryGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.salary
                    salary = viewModel.salary;
                }
                // Points local id 0 at the salary field of the current view model, so replacing
                // the view model moves the listener to the new field.
                updateRegistration(0, salary);


                if (salary != null) {
                    // read viewModel.salary.get()
                    salaryGet = salary.get();
                }


                // If the view model, its field or the value is null, the list stays null and the
                // amount stays 0. The label then reads the rmb_symbol text followed by 0.0, and
                // since a null list is not counted as empty, the list child is shown. A total of
                // 1500 is concatenated as a double, giving the symbol then 1500.0.
                if (salaryGet != null) {
                    // read viewModel.salary.get().salaryBarMonthList
                    salaryBarMonthList = salaryGet.getSalaryBarMonthList();
                    // read viewModel.salary.get().AccumTotalAmount
                    accumTotalAmount = salaryGet.getAccumTotalAmount();
                }


                // read viewModel.salary.get().salaryBarMonthList.isEmpty()
                salaryBarMonthListIsEmpty = (salaryBarMonthList) != (null) ? salaryBarMonthList.isEmpty() : false;
                // rmb symbol followed by viewModel.salary.get().AccumTotalAmount
                totalAmounttotalAmountResourcesGetString = ((totalAmount.getResources().getString(R.string.rmb_symbol)) + (accumTotalAmount));
            }
            // 0xe is full rebind, view model or loading. A missing field or value unboxes to
            // false, so the layout is not shown refreshing.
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
            if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    if (salaryBarMonthListIsEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // The refresh listener target is the view model itself, so it is reattached only on a new
        // view model or a full rebind, not on data changes.
        if ((dirtyFlags & 0xcL) != 0) {



            SmartRefreshBindingAdapters.setOnRefreshListener(this.mboundView1, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            SmartRefreshBindingAdapters.setRefreshing(this.mboundView1, loadingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // the first child shows an empty list, the second one the list
            int salaryBarMonthListIsEmptyInt1 = ((salaryBarMonthListIsEmpty) ? (0) : (1));

            // Child 0 for an empty list, child 1 otherwise.
            this.mboundView2.setDisplayedChild(salaryBarMonthListIsEmptyInt1);
            // Rows use item_pay_sheed, and the view model is handed to the adapter with the list.
            // This runs on every salary change even when the list reference is the same.
            RecyclerBindingAdapters.bindRecyclerData(this.recyclerView, salaryBarMonthList, R.layout.item_pay_sheed, null, viewModel, null);
            TextViewBindingAdapter.setText(this.totalAmount, totalAmounttotalAmountResourcesGetString);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default DataBindingComponent.
     */
    public static FragmentPaySheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaySheetBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPaySheetBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pay_sheet, root, attachToRoot, bindingComponent);
    }

    public static FragmentPaySheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaySheetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then bound directly.
        return bind(inflater.inflate(R.layout.fragment_pay_sheet, null, false), bindingComponent);
    }

    public static FragmentPaySheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaySheetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view inflated from fragment_pay_sheet carries this tag; any other view makes
        // bind throw.
        if (!"layout/fragment_pay_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaySheetBinding(bindingComponent, view);
    }
}
